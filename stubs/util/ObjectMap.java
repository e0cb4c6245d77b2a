// Compile-only stand-in for an R8 copy of androidx.collection's SimpleArrayMap (app.anim2's dynamicanimation copy).
package util;

/** A map. */
public class ObjectMap extends java.util.HashMap<Object, Object> {
}
