package com.talrelin.fastkotlin

import android.app.Application

class FastApplication : Application(){

    companion object {
        lateinit var application: Application
        /**
         * Reading app before onCreate has run throws, because application is lateinit.
         */
        val app : Application
            get() = application
    }

    override fun onCreate() {
        super.onCreate()
        application = this
    }
}
