package com.talrelin.fastkotlin.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

/**
 * Runtime permissions of one activity; without a list, the storage permission.
 */
class PermissionHelper(private val activity: Activity?) {

    @JvmOverloads
    fun hasPermissions(permissions: List<String> = DEFAULT): Boolean {
        // Without an activity, nothing counts as granted.
        val a = activity ?: return false
        // An empty list counts as granted.
        return permissions.all { ContextCompat.checkSelfPermission(a, it) == PackageManager.PERMISSION_GRANTED }
    }

    /**
     * Asks for the ones not granted yet; the answer comes to onRequestPermissionsResult.
     */
    @JvmOverloads
    fun requestPermissions(permissions: List<String> = DEFAULT) {
        val a = activity ?: return
        val missing = permissions.filter { ContextCompat.checkSelfPermission(a, it) != PackageManager.PERMISSION_GRANTED }
        // Nothing is asked when all are granted, so no onRequestPermissionsResult follows.
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(a, missing.toTypedArray(), REQUEST_CODE)
        }
    }

    companion object {
        /**
         * The code to match in onRequestPermissionsResult.
         */
        const val REQUEST_CODE = 1101
        val DEFAULT = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
