// Compile-only stand-in for dynamicanimation's FloatPropertyCompat (app.anim2's copy).
package property;

/** Reads and writes a float property of an object. */
public abstract class FloatAccessor {
    public abstract float getValue(Object target);

    public abstract void setValue(Object target, float value);
}
