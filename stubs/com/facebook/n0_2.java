// Compile-only stand-in for the Facebook SDK's GraphResponse under an R8 name (lorrarel).
package com.facebook;

import org.json.JSONObject;

/** d the JSON body, c the error. */
public final class n0_2 {
    public JSONObject d;
    public w_2 c;
}
