/*
 * Abstract base for float properties; adds nothing to FloatAccessor.
 */
package app.anim2;

import property.FloatAccessor;

public abstract class PropertyBase extends FloatAccessor {
}
