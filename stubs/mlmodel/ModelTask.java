// Compile-only stand-in for the Facebook SDK's model task (library case).
package mlmodel;

/** One model task: its name, version and rule file url. */
public class ModelTask {
    public String name;
    public int version;
    public String ruleUrl;
}
