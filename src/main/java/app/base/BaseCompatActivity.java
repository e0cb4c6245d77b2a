package app.base;

import androidx.appcompat.app.AppCompatActivity;

/** The AppCompat activity that the component-holding screens build on. */
public abstract class BaseCompatActivity extends AppCompatActivity {
}
