package templates;

import java.util.List;

/** A colouring category: an asset folder under coloring/ and the templates found in it. */
public final class CategoryEntry {
    public String name;
    /**
     * May be null; StorageManager.find skips such categories.
     */
    public List<TemplateEntry> templates;
}
