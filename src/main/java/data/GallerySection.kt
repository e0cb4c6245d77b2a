package data

/**
 * One row of Home's list: a strip of pictures or groups. The app's own rows have negative ids
 * (-1 editor picks, -2 free pictures, -3 a companion-app card whose name is its package).
 */
open class GallerySection(
    val id: Int,
    val name: String,
    open val pictures: List<Any>? = null
)
