/*
 * Base HTTP response whose status code 100 means success.
 */
package com.tornenix.tornenix.http

open class CommonResponse {

    var statusCode = 100

    var message = ""

    fun success(): Boolean {
        return statusCode == 100
    }

}
