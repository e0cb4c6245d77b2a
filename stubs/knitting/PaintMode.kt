// Compile-only stand-in: the fill modes named by ClickHandler's kind 2, a case nothing constructs.
package knitting

/** How a fill was paid for. */
enum class PaintMode { STANDARD, PREMIUM }
