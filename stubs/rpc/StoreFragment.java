// Compile-only stand-in for gRPC's DecompressorRegistry (library only).
package rpc;

/** Decompressors by name. */
public class StoreFragment {
}
