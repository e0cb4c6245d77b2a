// Compile-only stand-in for androidx.core's KeyEventDispatcher.Component under another name; extends the real one.
package app.ui;

import androidx.core.view.KeyEventDispatcher;

/** Something that can dispatch a key event past the compat hooks. */
public interface KeyDispatcher extends KeyEventDispatcher.Component {
}
