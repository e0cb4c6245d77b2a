/*
 * Plain holder pairing an event name with its deprecated parameter names.
 */
package app.analytics;

import java.util.List;

public final class DeprecatedEventRule {

    public String eventName;
    public List<String> deprecatedParams;
}
