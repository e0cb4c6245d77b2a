package app.items

/**
 * A picture the player imported (table UserPicture): its file path, whether it was paid for
 * (GameState `pic_<id>`), and when it was saved.
 */
data class GalleryItem(
    @JvmField var path: String,
    @JvmField var id: Int = 0,
    @JvmField var unlocked: Boolean = false,
    @JvmField var timestamp: Long = 0
)
