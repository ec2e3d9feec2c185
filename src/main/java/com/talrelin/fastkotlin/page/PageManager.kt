package com.talrelin.fastkotlin.page

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Live pages by tag, held weakly; BaseActivity registers in onCreate and unregisters in onDestroy.
 */
object PageManager {

    /**
     * Weak values let a page be collected even if unregister is never reached; a reused tag
     * replaces the earlier page.
     */
    private val pages = LinkedHashMap<String, WeakReference<Activity>>()

    fun register(tag: String?, activity: Activity?) {
        // Null input is ignored and nothing is stored.
        if (tag == null || activity == null) return
        pages[tag] = WeakReference(activity)
    }

    fun unregister(tag: String?) {
        if (tag != null) pages.remove(tag)
    }
}
