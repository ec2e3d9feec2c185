/*
 * Response envelope whose single payload of type T may be absent.
 */
package com.tornenix.tornenix.http

open class ResponseData<T> : CommonResponse(){
    var data:T? = null
}
