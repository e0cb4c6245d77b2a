// Stand-in for androidx.appcompat's AppCompatActivity under its R8 name.
package g;

import androidx.appcompat.app.AppCompatActivity;

public class n_2 extends AppCompatActivity {
}
