/*
 * Strips deprecated events from a batch and loads the rules that say which events and parameters
 * are deprecated. loadDeprecatedEventRules fills the shared static collections from a JSON string
 * in a settings object. removeDeprecatedEvents reads only the name set, so it filters by whatever
 * earlier loads added, and it filters only while enabled is true. Both methods return at once when
 * h8.a_2.b reports true for their receiver, and they pass any escaped Throwable to h8.a_2.a.
 */
package app.analytics;

import com.facebook.appevents.e_2;
import com.facebook.internal.w_2;
import com.facebook.internal.y0_2;
import com.facebook.internal.y_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class DeprecatedEventManager {
    public static final DeprecatedEventManager instance = new DeprecatedEventManager();
    /**
     * Replaced on each successful parse, while deprecatedEventNames is only ever added to, so
     * names from earlier loads stay in effect.
     */
    public static final ArrayList<DeprecatedEventRule> deprecatedParamRules = new ArrayList<>();
    public static final HashSet<String> deprecatedEventNames = new HashSet<>();
    public static boolean enabled = false;

    public static final void removeDeprecatedEvents(ArrayList<e_2> arrayList) {
        if (h8.a_2.b(DeprecatedEventManager.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(arrayList, "events");
            if (enabled) {
                Iterator<e_2> it = arrayList.iterator();
                // Removing through the iterator avoids ConcurrentModificationException; each
                // event's d field is looked up in the name set.
                while (it.hasNext()) {
                    if (deprecatedEventNames.contains(it.next().d)) {
                        it.remove();
                    }
                }
            }
        } catch (Throwable th) {
            h8.a_2.a(DeprecatedEventManager.class, th);
        }
    }

    public final synchronized void loadDeprecatedEventRules() {
        if (h8.a_2.b(this)) {
            return;
        }
        try {
            y_2 settingsManager = y_2.a;
            w_2 settings = y_2.h(com.facebook.y_2.b(), false);
            if (settings == null) {
                return;
            }
            String str = settings.o;
            // A null or empty string leaves the existing rules and names untouched.
            if (str != null) {
                if (str.length() > 0) {
                    JSONObject jSONObject = new JSONObject(str);
                    // Cleared only after parsing succeeds, so malformed JSON keeps the old rules;
                    // a non-object value later makes getJSONObject throw and leaves the rules
                    // partly rebuilt.
                    deprecatedParamRules.clear();
                    Iterator keys = jSONObject.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        JSONObject eventConfig = jSONObject.getJSONObject(key);
                        if (eventConfig != null) {
                            if (eventConfig.optBoolean("is_deprecated_event")) {
                                HashSet<String> hashSet = deprecatedEventNames;
                                Intrinsics.checkNotNullExpressionValue(key, "key");
                                hashSet.add(key);
                            } else {
                                JSONArray optJSONArray = eventConfig.optJSONArray("deprecated_param");
                                Intrinsics.checkNotNullExpressionValue(key, "key");
                                ArrayList arrayList = new ArrayList();
                                DeprecatedEventRule deprecatedEventRule = new DeprecatedEventRule();
                                deprecatedEventRule.eventName = key;
                                deprecatedEventRule.deprecatedParams = arrayList;
                                if (optJSONArray != null) {
                                    deprecatedEventRule.deprecatedParams = y0_2.g(optJSONArray);
                                }
                                deprecatedParamRules.add(deprecatedEventRule);
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            // Only Errors and other non-Exception throwables get here; the catch above swallows
            // every Exception, JSON errors included.
            h8.a_2.a(this, th);
        }
    }
}
