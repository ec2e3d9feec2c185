package com.talrelin.fastkotlin.util

import java.net.URLDecoder

/**
 * Helpers for the common request params of HeaderInterceptor.
 */
object ParamUtil {

    /**
     * A blank key is never stored or sent.
     */
    fun isIgnored(key: String?): Boolean = key == null || key.isBlank()

    /**
     * Parses an url-encoded "a=1&b=2" string into a map; a key without '=' maps to "".
     */
    fun parse(text: String?): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        if (text.isNullOrEmpty()) return map
        for (pair in text.split("&")) {
            // Empty pieces are skipped, so "a=1&&b=2" and a trailing '&' add nothing.
            if (pair.isEmpty()) continue
            // Splits at the first '=' only: "a=b=c" maps a to "b=c".
            val i = pair.indexOf('=')
            val key = if (i < 0) pair else pair.substring(0, i)
            val value = if (i < 0) "" else pair.substring(i + 1)
            // Decoded after splitting, so an encoded %26 or %3D stays inside its key or value. A
            // repeated key keeps its last value.
            map[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
        }
        return map
    }
}
