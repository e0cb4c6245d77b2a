// Compile-only stand-in for Compose ui-text's internal AndroidTextPaint under an R8 name.
package f1;

/** A text paint. */
public class a_2 extends android.text.TextPaint {
}
