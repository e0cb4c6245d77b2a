// Compile-only stand-in for a library holder type of BridgeBase's abstract createHolder (library code).
package model;

/** A holder. */
public class Holder {
}
