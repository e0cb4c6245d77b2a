// Compile-only stand-in for Material's CornerTreatment (the dead shape-model kind 3 of ActivityPreviewBinding).
package observe;

/** A corner treatment slot of the shape model. */
public class Observable {
}
