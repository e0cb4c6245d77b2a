// Compile-only stand-in for gRPC's Metadata (library only).
package rpc;

/** Request headers. */
public class RequestHeaders {
}
