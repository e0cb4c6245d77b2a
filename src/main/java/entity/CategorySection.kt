package entity

import android.content.Context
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
) : GallerySection(id, name, pictures) {
    /** The name in the device's language: Chinese locales (Taiwan and Hong Kong traditional) else English. */
    fun getName(context: Context): String = pick(context, name, nameZhCn, nameZhTw) ?: name

    /**
     * Unlike getName, this returns null when neither the chosen language nor English has a
     * description.
     */
    fun getDescription(context: Context): String? = pick(context, description, descriptionZhCn, descriptionZhTw)

    private fun pick(context: Context, en: String?, zhCn: String?, zhTw: String?): String? {
        val locale = context.resources.configuration.locales[0]
        if (!locale.language.startsWith("zh", true)) return en
        // Country TW or HK gets traditional Chinese; any other zh country, or none, gets
        // simplified.
        val traditional = locale.country.startsWith("tw", true) || locale.country.startsWith("hk", true)
        return (if (traditional) zhTw else zhCn) ?: en
    }
}
