// Compile-only stand-in for a Firebase Remote Config internal (not served here); reached only by dead library code.
package com.google.firebase.remoteconfig.internal;

/** Type only. */
public class ConfigContainer {}
