// Compile-only stand-in for the Facebook SDK's instrument error report (library case).
package errorreport;

/** One error report of an app id. */
public class ErrorReport {
    public String message;
    public Long timestamp;
    public String fileName;

    public ErrorReport(String appId) {
    }
}
