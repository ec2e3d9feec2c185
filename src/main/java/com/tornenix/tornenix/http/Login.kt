/*
 * Response envelope that adds the logged-in user's info to generic data.
 */
package com.tornenix.tornenix.http

import com.tornenix.tornenix.model.UserInfo

open class Login<T> : ResponseData<T>() {

    var userInfo: UserInfo? = null
}
