package app.storage;

import java.util.Comparator;

import templates.FilePaths;

/** Orders saved works; kind 1: the most recently saved first. */
public final class RecentComparator implements Comparator<FilePaths> {
    public final int kind;

    public RecentComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(FilePaths a, FilePaths b) {
        return Long.compare(b.colorMapFile().lastModified(), a.colorMapFile().lastModified());
    }
}
