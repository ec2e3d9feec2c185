/*
 * Holds a wallet's money as a nullable Float and whether a password is set.
 */
package com.tornenix.tornenix.model

data class WalletDetail(val money: Float?,
                        val hasPassword: Boolean?)
