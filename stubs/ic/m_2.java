// Compile-only stand-in for a library class known only by its R8 name ic.m_2: the type of
// KnittingActivity's lastProgress field, which nothing reads or sets.
package ic;

/** Compile-only stand-in: no member is called. */
public class m_2 {
}
