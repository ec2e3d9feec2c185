package com.talrelin.fastkotlin.util

import com.google.gson.Gson

/**
 * The app's one Gson instance (HTTP converter, push payloads, WeChat answers).
 */
object JsonHelper {

    /**
     * Gson is thread-safe once built, so this one instance serves every caller.
     */
    private val gson = Gson()

    fun gson(): Gson = gson

    /**
     * Null for null text or text that does not parse.
     */
    fun <T> fromJson(json: String?, cls: Class<T>): T? {
        if (json == null) return null
        return try {
            gson.fromJson(json, cls)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
