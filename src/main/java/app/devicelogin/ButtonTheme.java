/*
 * Two fixed visual themes for a button, blue and black.
 */
package app.devicelogin;

public enum ButtonTheme {
    BLUE,
    BLACK;

    private ButtonTheme() {
    }
}
