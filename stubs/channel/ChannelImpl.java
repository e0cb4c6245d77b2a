// Compile-only stand-in for a gRPC channel with its transport (library only).
package channel;

import rpc.RequestHeaders;
import stream.ChannelWrapper;

/** The channel and the transport its unary GET requests go through. */
public class ChannelImpl implements ChannelWrapper {
    public Transport transport;

    /** Sends one request. */
    public interface Transport {
        void sendUnary(RequestHeaders headers, byte[] payload);
    }
}
