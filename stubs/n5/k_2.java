// Stands in for an R8 name of Coil's ImageRequest; holds the real request.
package n5;

import coil.request.ImageRequest;

/** A built image request. */
public final class k_2 {
    public final ImageRequest request;

    public k_2(ImageRequest request) {
        this.request = request;
    }
}
