package entity

import com.dradenex.coloring.crossstitch.model.Group
import data.GallerySection

/** A catalogue category on Home: its id, names and descriptions in three languages, and its groups. */
class CategorySection(
    id: Int,
    name: String,
    val nameZhCn: String?,
    val nameZhTw: String?,
    val description: String?,
    val descriptionZhCn: String?,
    val descriptionZhTw: String?,
    override val pictures: List<Group>?
) : GallerySection(id, name, pictures)
