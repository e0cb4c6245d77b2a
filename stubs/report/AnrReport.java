// Compile-only stand-in for the Facebook SDK's InstrumentData (lorrarel).
package report;

/** A report: its file, validity and save. */
public final class AnrReport {
    public String fileName;

    /**
     * isValid is always false in this stub, unlike the Facebook SDK, which checks the report's
     * fields.
     */
    public boolean isValid() {
        return false;
    }

    public void save() {
    }
}
