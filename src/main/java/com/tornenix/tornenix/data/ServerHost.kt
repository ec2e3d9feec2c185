package com.tornenix.tornenix.data

import com.talrelin.fastkotlin.FastApplication
import com.tornenix.android.R

/**
 * Base URL of the app's server, ending in '/': the system property "tornenix.server" when set
 * (runs and tests point it at the stand-in server), else the string resource server_host.
 */
val SERVER_HOST: String
    get() = System.getProperty("tornenix.server") ?: FastApplication.application.getString(R.string.server_host)
