// Compile-only stand-in for Navigation's NavDeepLink under an R8 name (library cases only).
package l3;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;

/** d path arguments, h query parameters, k fragment arguments. */
public final class y_2 {
    public List<String> d;
    public Lazy<Map<String, Object>> h;
    public Lazy<List<String>> k;
}
