// Compile-only stand-in: the search screen's state read by ObserverCallback's default kind, which the app never builds.
package app.model;

public class SearchState {
    public int status;
}
