package app.blocks

import com.dradenex.coloring.crossstitch.model.UserPicture
import db.PictureDao

/** Kind 4, the one built: the picture repository saves an imported picture (table UserPicture), run inside withTransaction. */
class SaveTimestampBlock(private val kind: Int, private val dao: PictureDao, private val picture: UserPicture) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        dao.database.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO UserPicture (id, src, workPath) VALUES (?, ?, ?)",
            arrayOf<Any?>(picture.id, picture.src, picture.workPath),
        )
        return Unit
    }
}
