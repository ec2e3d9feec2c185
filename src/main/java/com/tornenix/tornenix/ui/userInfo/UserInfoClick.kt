/*
 * Declares six no-argument actions the user info screen can trigger.
 */
package com.tornenix.tornenix.ui.userInfo

interface UserInfoClick{

    fun editBirthday()
    fun editHeadImg()
    fun submit()
    fun back()
    fun selectGirl()
    fun selectBoy()
}
