package templates;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * The index of colouring templates (packaged categories plus downloaded entries) and of the saved
 * works found under FilePaths.worksDir, newest first. Built once by KnittingApp.initStorage.
 */
public final class StorageManager {
    public static StorageManager instance;
    /** Category folder name to its shown title. */
    public static final HashMap<String, String> categoryTitles = new HashMap<>();

    public ExecutorService executor;
    public List<TemplateEntry> entries = new ArrayList<>();
    public LinkedList<CategoryEntry> categories = new LinkedList<>();
    /**
     * flush swaps in a whole new list, so readers see either the old or the new one. Adding to it
     * in place would bypass this.
     */
    public volatile List<FilePaths> works = new ArrayList<>();

    /** Reads the saved works. */
    public void prepare() {
        // Scans the disk on the calling thread.
        flush();
    }

    /** Rescans worksDir: each drawing folder holds one workId.colors file per work. */
    public synchronized void flush() {
        ArrayList<FilePaths> found = new ArrayList<>();
        // A null worksDir or an unreadable folder gives an empty list, not an error.
        File[] drawings = FilePaths.worksDir == null ? null : new File(FilePaths.worksDir).listFiles();
        if (drawings != null) {
            for (File drawing : drawings) {
                File[] files = drawing.listFiles();
                // Plain files at this level have no listing and are skipped.
                if (files == null) continue;
                for (File file : files) {
                    String fileName = file.getName();
                    if (fileName.endsWith(".colors")) {
                        // Strips the 7-character ".colors" suffix, so "42.colors" gives workId
                        // "42".
                        found.add(new FilePaths(fileName.substring(0, fileName.length() - 7), drawing.getName()));
                    }
                }
            }
        }
        // Newest first by colour-map modification time; a file that has vanished reads as 0 and
        // sorts last.
        found.sort((a, b) -> Long.compare(b.colorMapFile().lastModified(), a.colorMapFile().lastModified()));
        works = found;
    }

    /** The template of this name, packaged or downloaded; null when unknown. */
    public TemplateEntry find(String name) {
        // Packaged categories are searched first, so a packaged template wins when a name is also
        // downloaded.
        for (CategoryEntry category : categories) {
            if (category.templates == null) continue;
            for (TemplateEntry entry : category.templates) {
                if (entry.name.equals(name)) return entry;
            }
        }
        for (TemplateEntry entry : entries) {
            if (entry.name.equals(name)) return entry;
        }
        return null;
    }
}
