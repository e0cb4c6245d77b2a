/*
 * Loads the native quant library on class initialization; pngnq is implemented there.
 */
package com.dradenex.coloring.crossstitch;

public class Quantizer {
    public native int pngnq(String input, String output, int colorsLimit);

    static {
        System.loadLibrary("quant");
    }
}
