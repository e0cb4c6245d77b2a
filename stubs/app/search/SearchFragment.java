// Compile-only stand-in: a search screen R8 merged into ObserverCallback's default kind, which the app never builds.
package app.search;

import android.widget.EditText;

public class SearchFragment {
    public EditText searchText;
}
