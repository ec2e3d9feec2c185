/*
 * Address parts come through the constructor. District, full address and coordinates start null,
 * are set afterwards as strings, and stay outside equals.
 */
package com.tornenix.tornenix.model

data class LocationBean(
        var street: String?,
        var city: String?,
        var province: String?,
        var address: String?) {

    var district: String? = null

    var fullAddress: String? = null

    var latitude: String? = null

    var longitude: String? = null
}
