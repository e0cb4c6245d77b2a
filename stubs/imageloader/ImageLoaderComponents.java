// Stands in for Coil's ComponentRegistry as R8 left it, built from its five lists (the real constructor is
// private); the lists go into a real coil.ComponentRegistry.
package imageloader;

import java.util.List;

import coil.ComponentRegistry;
import coil.decode.Decoder;
import coil.fetch.Fetcher;
import coil.intercept.Interceptor;
import coil.key.Keyer;
import coil.map.Mapper;

import kotlin.Pair;

/** An image loader's interceptors, mappers, keyers, fetcher factories (each with its data class) and decoders. */
public final class ImageLoaderComponents {
    public final ComponentRegistry registry;

    public ImageLoaderComponents(List interceptors, List mappers, List keyers, List fetchers, List decoders) {
        ComponentRegistry.Builder builder = new ComponentRegistry.Builder();
        for (Object o : interceptors) builder.add((Interceptor) o);
        for (Object o : mappers) builder.add((Mapper) ((Pair) o).getFirst(), (Class) ((Pair) o).getSecond());
        for (Object o : keyers) builder.add((Keyer) ((Pair) o).getFirst(), (Class) ((Pair) o).getSecond());
        for (Object o : fetchers) builder.add((Fetcher.Factory) ((Pair) o).getFirst(), (Class) ((Pair) o).getSecond());
        for (Object o : decoders) builder.add((Decoder.Factory) o);
        registry = builder.build();
    }
}
