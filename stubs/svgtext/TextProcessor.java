// Compile-only stand-in for AndroidSVG's SVGAndroidRenderer.TextProcessor (library copy).
package svgtext;

import svg.SvgNode;
import svg.SvgRenderer;

/** Walks a text element's children. */
public abstract class TextProcessor {
    protected TextProcessor(SvgRenderer renderer) {
    }

    public boolean isClippable(SvgNode node) {
        return true;
    }

    public abstract void addText(String text);
}
