// Compile-only stand-in for gRPC's ClientStream (CredentialHolder's GET unary stream, library only).
package stream;

import java.io.InputStream;

import rpc.StoreFragment;

/** A client call stream. */
public interface RequestStream {
    RequestStream setMessageCompression(boolean enable);

    RequestStream setDecompressorRegistry(StoreFragment registry);

    boolean isReady();

    void close();

    void request(int count);

    void writeMessage(InputStream message);

    void flush();
}
