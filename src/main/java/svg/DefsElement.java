/*
 * Container node that reports its SVG element name as "defs".
 */
package svg;

/**
 *  Defines a &lt;defs&gt; element.
 */
public final class DefsElement extends ContainerElement implements DefinableElement{

    @Override
    public final String getElementName() {
        return "defs";
    }
}
