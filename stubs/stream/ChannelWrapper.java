// Compile-only stand-in for a gRPC stream's owning channel type (library only).
package stream;

/** Marker for the channel a stream belongs to. */
public interface ChannelWrapper {
}
