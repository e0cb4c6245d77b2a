/*
 * Holds a three-argument click callback in a public field that can be replaced at any time.
 */
package app.ui.picklist;

public final class CallbackHolder extends we.a_2 {
    public kotlin.jvm.functions.Function3 itemClickCallback;
}
