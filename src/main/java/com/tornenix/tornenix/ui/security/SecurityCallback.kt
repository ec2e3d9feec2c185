/*
 * The click actions of the security screen: changing the password and opening the wallet.
 */
package com.tornenix.tornenix.ui.security

interface SecurityCallback {

    fun onPasswordClick()  // 点击修改密码

    fun onWalletClick()  // 点击钱包
}
