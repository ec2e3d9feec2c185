package com.talrelin.fastkotlin.helper

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Re-formats the server's date texts ("2020-01-02T03:04:05", also with a space or without
 * seconds), e.g. with "yyyy-MM-dd HH:mm" to "2020-01-02 03:04".
 */
object TimeHelper {

    /**
     * Longest patterns first: parsing accepts text left over after a match, so "yyyy-MM-dd" first
     * would match every input and drop the time.
     */
    private val PATTERNS = arrayOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd HH:mm", "yyyy-MM-dd")

    /**
     * Null for null; text that matches no known pattern is returned unchanged.
     */
    fun format(date: String?, pattern: String): String? {
        if (date == null) return null
        for (p in PATTERNS) {
            try {
                // Parsed with Locale.US so the digits read the same on every device; the output
                // uses the device's locale.
                val parser = SimpleDateFormat(p, Locale.US)
                parser.isLenient = false
                val parsed = parser.parse(date) ?: continue
                return SimpleDateFormat(pattern, Locale.getDefault()).format(parsed)
            } catch (e: ParseException) {
            }
        }
        return date
    }
}
