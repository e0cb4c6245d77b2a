// Compile-only stand-in for a library event holder (a library case of app.anim2.TaggedDelegate).
package events;

/** An event holder. */
public final class EventSink {
}
