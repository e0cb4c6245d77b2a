// Compile-only stand-in for Material's CutCornerTreatment (the dead kind 3 of ActivityPreviewBinding).
package values;

/** The cut corner treatment. */
public class ListenerHolder extends observe.Observable {
}
