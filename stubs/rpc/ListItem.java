// Compile-only stand-in for gRPC's StreamTracer (library only).
package rpc;

/** Told the size of each outbound message. */
public class ListItem {
    public void outboundWireSize(long bytes) {
    }
}
