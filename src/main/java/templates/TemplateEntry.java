package templates;

import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.util.ArrayList;

import app.callback.TemplateCheckFunction;

/**
 * A colouring template: an outline picture (name.png) and its gzip region-index map (name.idx),
 * either packaged under assets coloring/category/ or downloaded into templatesDir/name/.
 */
public final class TemplateEntry {
    /** Where downloaded templates are kept; set by KnittingApp.initStorage. */
    public static String templatesDir;
    /** Names of all packaged templates. */
    public static final ArrayList<String> allNames = new ArrayList<>();

    public final String name;
    public final boolean downloaded;
    /**
     * Packaged templates need it, because base() reads it on every path call.
     */
    public String category;

    public TemplateEntry(String name, boolean downloaded) {
        this.name = name;
        this.downloaded = downloaded;
    }

    private String base() {
        // For example, name "rose" gives templatesDir/rose/rose when downloaded, and
        // coloring/category/rose when packaged.
        return downloaded ? templatesDir + "/" + name + "/" + name : "coloring/" + category + "/" + name;
    }

    /** The outline picture: a file path for a downloaded template, an asset path otherwise. */
    public String title() {
        return base() + ".png";
    }

    /** The gzip region-index map, a file path or an asset path as for {@link #title()}. */
    public String path() {
        return base() + ".idx";
    }

    /**
     * Makes the template's files available: packaged ones are, a downloaded one is fetched from
     * Storage templates/name/ unless already on disk. Blocks; call off the main thread.
     */
    public boolean load(TemplateCheckFunction check) {
        if (!downloaded) return true;
        File outline = new File(title());
        File index = new File(path());
        // If either file is missing, both are fetched again.
        if (outline.exists() && index.exists()) return true;
        try {
            // Creates templatesDir/name/ before downloading into it.
            outline.getParentFile().mkdirs();
            for (File file : new File[]{outline, index}) {
                // Downloads go to .tmp and are renamed only when complete, so a half-written file
                // never passes the check above.
                File tmp = new File(file.getPath() + ".tmp");
                Tasks.await(FirebaseStorage.getInstance().getReference()
                        .child("templates/" + name + "/" + file.getName()).getFile(tmp));
                // A failed rename stops the load, and the outline may already be in place without
                // the index.
                if (!tmp.renameTo(file)) return false;
            }
            StorageManager manager = StorageManager.instance;
            // Adds the template only once, so find resolves it afterwards.
            if (manager != null && manager.find(name) == null) manager.entries.add(this);
            return true;
        } catch (Exception e) {
            Log.d("Knitting", "template download failed " + name + " " + e);
            return false;
        }
    }

    @Override
    public String toString() {
        return "TemplateEntry(" + name + ", " + category + ", " + downloaded + ")";
    }
}
