/*
 * Keeps the running Application in a static companion field, set in onCreate, for global access.
 */
package com.talrelin.fastkotlin

import android.app.Application

class IApplication : Application(){
    
    override fun onCreate() {
        super.onCreate()
        application = this
    }
    
    companion object {
        lateinit var application: Application
        
        fun instance() = application
    }
}
