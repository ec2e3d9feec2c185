/*
 * Callback contract for the single change-password action on the security screen.
 */
package com.tornenix.tornenix.ui.security

interface SecurityClick {

    fun changePw()
}
