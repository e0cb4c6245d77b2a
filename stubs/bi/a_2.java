// Compile-only stand-in for an ads-SDK marker interface under an R8 name (RewardEarnedListener implements it; no member is used).
package bi;

/** A marker. */
public interface a_2 {
}
