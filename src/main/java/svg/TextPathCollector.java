/*
 * Walks text runs for the SVG renderer and records their geometry instead of drawing them. Mode 0
 * appends glyph outlines to a caller's Path. Mode 1 grows a RectF to cover the text and the paths
 * of any referenced textPath. Each run starts at currentX on baseY, and currentX then advances by
 * the run's measured width whether or not the run is visible, so later runs keep their positions.
 */
package svg;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import svgpath.PathData;
import svgtext.TextProcessor;

/**
 *  Text processor that either collects the outlines of the text into a Path (mode 0, used for clip paths)
 *  or accumulates the bounds of the text into a RectF (mode 1).
 */
public final class TextPathCollector extends TextProcessor {
    public final SvgRenderer renderer;
    /**
     * This holds a Path in mode 0 and a RectF in mode 1; each branch casts it to match.
     */
    public final Object path;
    public final float baseY;
    public float currentX;
    public final int mode;

    public TextPathCollector(float currentX, float baseY, android.graphics.Path path, SvgRenderer renderer) {
        super(renderer);
        this.mode = 0;
        this.renderer = renderer;
        this.currentX = currentX;
        this.baseY = baseY;
        // The caller's Path is kept, not copied, so the glyphs are added directly to it.
        this.path = path;
    }

    public TextPathCollector(SvgRenderer renderer, float currentX, float baseY) {
        super(renderer);
        this.mode = 1;
        this.renderer = renderer;
        // The rectangle starts empty, so the first union simply takes the bounds of that run.
        this.path = new RectF();
        this.currentX = currentX;
        this.baseY = baseY;
    }

    @Override
    public boolean isClippable(SvgNode node) {
        boolean result;
        switch (this.mode) {
            case 0:
                if (node instanceof TextPathElement) {
                    // A textPath is refused with a warning, so its text adds no outline to the
                    // clip path.
                    Log.w("SVGAndroidRenderer", String.format("Using <textPath> elements in a clip path is not supported."));
                    result = false;
                } else {
                    result = true;
                }

                return result;
            default:
                if (node instanceof TextPathElement) {
                    TextPathElement textPath = (TextPathElement)node;
                    // This looks up the element named by href. A missing target is only logged,
                    // and false is returned either way.
                    StyledElement target = node.document.getSVGBaseById(textPath.href);
                    if (target == null) {
                        SvgRenderer.logError("TextPath path reference '%s' not found", textPath.href);
                    } else {
                        PathElement pathElement = (PathElement)target;
                        PathData pathData = pathElement.pathData;
                        // The outline is built from the path's data and moved by the path's own
                        // transform before its bounds are taken.
                        Path outline = (Path)(new PathBuilder(this.renderer, pathData)).path;

                        if (pathElement.transform != null) {
                            outline.transform(pathElement.transform);
                        }

                        RectF bounds = new RectF();
                        outline.computeBounds(bounds, true);
                        ((RectF)this.path).union(bounds);
                    }
                    result = false;
                } else {
                    result = true;
                }

                return result;
        }
    }

    @Override
    public void addText(String text) {
        int mode = this.mode;
        SvgRenderer renderer = this.renderer;
        switch (mode) {
            case 0:
                if (renderer.isVisible()) {
                    Path glyphs = new Path();
                    // The glyphs are placed with their baseline at baseY, starting at currentX.
                    renderer.state.fillPaint.getTextPath(text, 0, text.length(), this.currentX, this.baseY, glyphs);
                    ((Path)this.path).addPath(glyphs);
                }

                // currentX advances even for invisible runs: currentX 10 plus a measured width of
                // 24 puts the next run at 34.
                this.currentX = this.currentX + renderer.state.fillPaint.measureText(text);
                break;
            default:
                if (renderer.isVisible()) {
                    Rect textBounds = new Rect();
                    // getTextBounds is relative to the baseline origin, for example (0, -12, 30,
                    // 3). Offset by currentX 10 and baseY 50, it becomes (10, 38, 40, 53) before
                    // the union.
                    renderer.state.fillPaint.getTextBounds(text, 0, text.length(), textBounds);
                    RectF bounds = new RectF(textBounds);
                    bounds.offset(this.currentX, this.baseY);
                    ((RectF)this.path).union(bounds);
                }

                this.currentX = this.currentX + renderer.state.fillPaint.measureText(text);
        }

    }
}
