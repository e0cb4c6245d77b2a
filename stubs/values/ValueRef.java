// Compile-only stand-in for Material's EdgeTreatment (the dead kind 3 of ActivityPreviewBinding).
package values;

/** An edge treatment slot of the shape model. */
public class ValueRef {
}
