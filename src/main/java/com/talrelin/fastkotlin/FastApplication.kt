/*
 * Stores the running Application in a lateinit companion field during onCreate; app, context,
 * instance() and getInstance() all read it and throw if used before onCreate.
 */
package com.talrelin.fastkotlin

import android.app.Application
import android.content.Context

open class FastApplication : Application(){

    companion object {
        lateinit var application: Application
        val app : Application
            get() = application

        val context: Context
            get() = application

        fun instance(): Application = application

        fun getInstance(): Application = application
    }

    override fun onCreate() {
        super.onCreate()
        application = this
    }
}
