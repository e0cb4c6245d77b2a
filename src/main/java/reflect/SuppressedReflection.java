/*
 * Looks up Throwable's public addSuppressed(Throwable) method once, when the class loads, and
 * keeps it in a static field that is null if no match exists.
 */
package reflect;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;


public abstract class SuppressedReflection {
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);

        Method found;
        // The first match ends the scan, and reaching n without a match leaves found null.
        for (int i = 0, n = methods.length; ; i++) {
            if (i >= n) {
                found = null;
                break;
            } else {
                Method m = methods[i];
                if (Intrinsics.areEqual(m.getName(), "addSuppressed")) {
                    Class[] parameterTypes = m.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // Only a single parameter of exactly Throwable counts, so an overload with the
                    // same name but other parameters is skipped.
                    if (parameterTypes.length == 1 && Intrinsics.areEqual(parameterTypes[0], Throwable.class)) {
                        found = m;
                        break;
                    }
                }
            }
        }
        addSuppressedMethod = found;

        // Scans for getSuppressed; the position found is not used.
        int i = 0;
        int n = methods.length;
        while (true) {
            if (i < n) {
                Method m = methods[i];
                if (!Intrinsics.areEqual(m.getName(), "getSuppressed")) {
                    i++;
                    continue;
                }
            }
            break;
        }
    }

}
