/*
 * Holds a notification's title and body text, both nullable and mutable.
 */
package com.tornenix.tornenix.model

data class NotifyInfo(var body: String?, var title: String?)
