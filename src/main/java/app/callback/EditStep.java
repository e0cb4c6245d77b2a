/*
 * Plain holder for a count of edits with a start and end time.
 */
package app.callback;

public final class EditStep {
    public long endTime;
    public int count;
    public long startTime;
}
