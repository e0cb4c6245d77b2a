package app.filters

import com.google.gson.JsonElement
import com.google.gson.JsonParser

/** The filter looks as a JSON array: one object per look (title, icon, fsh, textures, premium/lock). */
typealias FilterSpecs = com.google.gson.JsonArray

/** Reads the JSON text of a filter list. */
class FilterSpecBuilder {
    /**
     * Returns a parser, not built specs; the caller then calls build().
     */
    fun fromJson(json: String): Any = FilterSpecParser(JsonParser.parseString(json))
}

/** Holds a parsed filter list until it is built into [FilterSpecs]. */
class FilterSpecParser(private val element: JsonElement) {
    /**
     * asJsonArray throws IllegalStateException when the parsed JSON is not an array.
     */
    fun build(): FilterSpecs = element.asJsonArray
}
