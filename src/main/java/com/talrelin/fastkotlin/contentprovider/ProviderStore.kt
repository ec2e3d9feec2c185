package com.talrelin.fastkotlin.contentprovider

import android.content.Context
import com.talrelin.fastkotlin.FastApplication

/**
 * Small persisted key-value store; values are kept as text.
 */
object ProviderStore {

    private const val NAME = "provider_store"

    private fun prefs() = FastApplication.application.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        // Null values are stored as text "null"? No: toString is skipped, and a null string
        // removes the key, so get then gives null.
        prefs().edit().putString(key, value?.toString()).apply()
    }

    /**
     * The stored text, or null when nothing is stored under [key].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? = prefs().getString(key, null) as T?
}
