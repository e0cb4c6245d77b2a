// Compile-only stand-in for a Compose lookahead resolver (library only).
package app.auth;

import java.util.HashMap;
import java.util.Map;

/** Resolves segments; cache keeps earlier results. */
public class Resolver {
    public final Map<Object, Object> cache = new HashMap<>();

    public SuccessState resolve(InputBatch input, PositionCalculator positions) {
        return new SuccessState();
    }
}
