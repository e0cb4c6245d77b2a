/*
 * Supplies identity and content comparisons for group, picture, work and file-path items, with
 * kind picking a branch in each method. Only groupContentsEqual (kind 7) and pictureContentsEqual
 * (kind 8) change with kind: those kinds demand full equality, while other kinds also accept
 * matching key fields. The same* methods give the same result for every kind.
 */
package app.ui2;

import androidx.recyclerview.widget.y_2;

import com.dradenex.coloring.crossstitch.model.Group;
import com.dradenex.coloring.crossstitch.model.Picture;
import com.dradenex.coloring.crossstitch.model.Work;

import templates.FilePaths;
import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback extends y_2 {
    public final int kind;

    public DiffCallback(int i) {
        this.kind = i;
    }

    public final boolean groupContentsEqual(Group group, Group group2) {
        switch (kind) {
            case 7:
                return Intrinsics.areEqual(group, group2);
            default:
                // Example: two Groups with an equal id and an equal cover but different other
                // fields count as unchanged here, yet not under kind 7.
                return Intrinsics.areEqual(group, group2) || (group.getId() == group2.getId() && Intrinsics.areEqual(group.getCover(), group2.getCover()));
        }
    }

    public final boolean pictureContentsEqual(Picture picture, Picture picture2) {
        switch (kind) {
            case 8:
                return Intrinsics.areEqual(picture, picture2);
            default:
                // Pictures with a matching id and src differ if either one has a work path, unless
                // the two are fully equal.
                return Intrinsics.areEqual(picture, picture2) || (picture.getId() == picture2.getId() && Intrinsics.areEqual(picture.getSrc(), picture2.getSrc()) && picture.getWorkPath() == null && picture2.getWorkPath() == null);
        }
    }

    public final boolean sameGroup(Group group, Group group2) {
        switch (kind) {
            case 7:
                return group.getId() == group2.getId();
            default:
                return group.getId() == group2.getId();
        }
    }

    public final boolean samePicture(Picture picture, Picture picture2) {
        switch (kind) {
            case 8:
                return picture.getId() == picture2.getId();
            default:
                return picture.getId() == picture2.getId();
        }
    }

    public final boolean sameWork(Work work, Work work2) {
        switch (kind) {
            case 6:
                return Intrinsics.areEqual(work.getWid(), work2.getWid());
            default:
                return Intrinsics.areEqual(work.getWid(), work2.getWid());
        }
    }

    public final boolean sameEntry(FilePaths filePaths, FilePaths filePaths2) {
        switch (kind) {
            case 13:
                // File entries are the same item when their path strings are equal, including when
                // both are null.
                return Intrinsics.areEqual(filePaths.path, filePaths2.path);
            default:
                return Intrinsics.areEqual(filePaths.path, filePaths2.path);
        }
    }
}
