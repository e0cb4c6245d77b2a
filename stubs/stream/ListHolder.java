// Compile-only stand-in for gRPC's StatsTraceContext (library only).
package stream;

import rpc.ListItem;

/** The stream tracers. */
public class ListHolder {
    public ListItem[] items = new ListItem[0];
}
