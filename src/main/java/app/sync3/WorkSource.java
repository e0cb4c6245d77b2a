/*
 * Holds a WorkPictureDao in a single final field and defines no methods.
 */
package app.sync3;

import app.db.WorkPictureDao;

public final class WorkSource {

    public final WorkPictureDao source;

    public WorkSource(WorkPictureDao workPictureDao) {
        this.source = workPictureDao;
    }

}
