// Compile-only stand-in for Material's RoundedCornerTreatment (the dead kind 3 of ActivityPreviewBinding).
package values;

/** The rounded corner treatment. */
public class AnimatedValue extends observe.Observable {
}
