package com.tornenix.tornenix.location

import android.app.Activity
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.tornenix.tornenix.model.LocationBean

/**
 * One-shot location: the last known fix (else one update) of the network or GPS provider, turned
 * into an address by the Geocoder off the UI thread. The callback runs on the UI thread, and only
 * when an address was found.
 */
class LocationHelper(private val activity: Activity, private val callback: LocationCallback) : LocationListener {

    interface LocationCallback {
        fun onLocation(location: LocationBean)
    }

    fun start() {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            // Network is preferred over GPS. If neither is enabled, this returns and the callback
            // never runs.
            val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
                    .firstOrNull { manager.isProviderEnabled(it) } ?: return
            val last = manager.getLastKnownLocation(provider)
            // A last known fix is used as is, however old it is.
            if (last != null) onLocationChanged(last)
            else manager.requestSingleUpdate(provider, this, Looper.getMainLooper())
        } catch (e: SecurityException) {
            // Without location permission this stops quietly, and the callback never runs.
            e.printStackTrace()
        }
    }

    override fun onLocationChanged(location: Location) {
        // The Geocoder lookup blocks, so it runs on its own thread.
        Thread {
            val address = try {
                Geocoder(activity).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            if (address != null) {
                val bean = LocationBean(address.thoroughfare, address.locality, address.adminArea, address.getAddressLine(0))
                bean.district = address.subLocality
                bean.fullAddress = address.getAddressLine(0)
                // Coordinates are kept as strings.
                bean.latitude = location.latitude.toString()
                bean.longitude = location.longitude.toString()
                activity.runOnUiThread { callback.onLocation(bean) }
            }
        }.start()
    }
}
