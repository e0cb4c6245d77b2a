// Stands in for an R8 name of Coil's ImageLoader interface.
package app.imageloader;

/** An image loader. */
public interface i_2 {
}
