package app.listener;

/** What a picker hands its picked image to (ScopedProvider: the crop launcher of an activity). */
public interface ActivityListener {
}
