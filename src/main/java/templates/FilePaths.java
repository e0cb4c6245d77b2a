package templates;

import java.io.File;
import java.util.Objects;

/**
 * The files of one colouring work: worksDir/drawingName/workId.colors (its colour map, see
 * m1.ColorMapCodec) and worksDir/drawingName/workId.png (its rendered picture).
 */
public final class FilePaths {
    /** filesDir/dradenex6/works, share and pics; set by KnittingApp.initStorage. */
    public static String worksDir;
    public static String shareDir;
    public static String picsDir;

    public final String workId;
    public final String drawingName;
    /** The template name, as drawingName. */
    public final String name;
    /** The colour map's path, the work's identity in lists. */
    public final String path;

    public FilePaths(String workId, String drawingName) {
        this.workId = workId;
        this.drawingName = drawingName;
        this.name = drawingName;
        // The path is fixed here, so a later change of worksDir neither moves this work nor
        // changes its equality.
        this.path = colorMapFile().getPath();
    }

    public String directory() {
        return worksDir + "/" + drawingName;
    }

    public File colorMapFile() {
        // For example, workId "42" and drawingName "rose" give worksDir/rose/42.colors.
        return new File(directory(), workId + ".colors");
    }

    public File file() {
        return colorMapFile();
    }

    /** The colour map: a work exists once it has one. */
    public File getResultFile() {
        return colorMapFile();
    }

    public String getPath() {
        return path;
    }

    /** The rendered picture's path. */
    public String crossStitchFile() {
        // For example, worksDir/rose/42.png for the same work.
        return directory() + "/" + workId + ".png";
    }

    public String getFilePath() {
        return crossStitchFile();
    }

    public String cachePath() {
        return crossStitchFile();
    }

    public String imagePath() {
        return crossStitchFile();
    }

    public File getCacheFile() {
        return new File(crossStitchFile());
    }

    /** The rendered picture's path, which the work lists load as each row's image. */
    public String getTitle() {
        return crossStitchFile();
    }

    /**
     * Equal by colour-map path only, so two objects for the same work match in lists and sets.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof FilePaths && Objects.equals(path, ((FilePaths) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
