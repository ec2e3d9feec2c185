package com.talrelin.fastkotlin.utils

/**
 * Lenient text parsing: what does not parse gives the default.
 */
object StringUtils {

    @JvmOverloads
    fun toInt(text: String?, default: Int = 0): Int = text?.trim()?.toIntOrNull() ?: default

    /**
     * Returns null, not 0, when the text does not parse.
     */
    fun toFloat(text: String?): Float? = text?.trim()?.toFloatOrNull()

    fun parseDouble(text: String?): Double = text?.trim()?.toDoubleOrNull() ?: 0.0

    /**
     * Unlike UrlChecker.isEmpty, blank text and "null" count as content here.
     */
    fun isEmpty(text: String?): Boolean = text == null || text.isEmpty()
}
