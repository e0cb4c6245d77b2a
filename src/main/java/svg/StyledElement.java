package svg;

import java.util.ArrayList;

/**
 *  A superclass for all "styled" SVG objects (which is most of them).
 */
public abstract class StyledElement extends ElementBase{
    public String id = null;
    public Boolean display = null;
    public StyleSpec fill = null;
    public StyleSpec stroke = null;
    public ArrayList children = null;

    /**
     * Prints only the element name, not id or style.
     */
    @Override
    public final String toString() {
        return this.getElementName();
    }
}
