// Stand-in for the Facebook login SDK's ToolTipPopup, the owner of a TooltipBubbleView (the SDK is not in this build; compile-only, library code only).
package app.devicelogin;

/** A tooltip popup. */
public class TooltipHost {
}
