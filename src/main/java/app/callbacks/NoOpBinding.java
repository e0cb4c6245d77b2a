/*
 * Empty class implementing CustomViewInjector and jf.a_2, adding no members.
 */
package app.callbacks;

import app.widget.CustomViewInjector;

public final class NoOpBinding implements CustomViewInjector, jf.a_2 {}
