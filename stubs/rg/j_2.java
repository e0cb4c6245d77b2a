// Compile-only stand-in for kotlin.sequences.SequencesKt.generateSequence under an R8 name.
package rg;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** D0 = generateSequence(seed, next). */
public final class j_2 {
    public static Sequence<Object> D0(Object seed, Function1<Object, Object> next) {
        return SequencesKt.generateSequence(seed, next);
    }
}
