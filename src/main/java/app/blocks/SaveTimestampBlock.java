package app.blocks;

import app.db.TimestampDatabase;
import app.items.GalleryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The body of the picture repository's save transaction (kind 4): inserts the stamped picture. */
public final class SaveTimestampBlock implements Function1<Object, Object> {
    public final int kind;
    public final TimestampDatabase dao;
    public final GalleryItem item;

    public SaveTimestampBlock(int kind, TimestampDatabase dao, GalleryItem item) {
        this.kind = kind;
        this.dao = dao;
        this.item = item;
    }

    @Override
    public Object invoke(Object continuation) {
        // The continuation is ignored: the insert is a direct call on the calling thread, and the
        // block finishes with Unit.
        dao.insert(item);
        return Unit.INSTANCE;
    }
}
