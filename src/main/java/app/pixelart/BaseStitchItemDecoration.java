package app.pixelart;

import androidx.recyclerview.widget.y0_2;

/**
 * Abstract and empty. Subclasses supply all behaviour.
 */
public abstract class BaseStitchItemDecoration extends y0_2 {
}
