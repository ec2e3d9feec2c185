package com.talrelin.fastkotlin.util

import java.util.regex.Pattern

/**
 * Text checks: urls, mobile numbers, e-mail addresses.
 */
object UrlChecker {

    /**
     * The host is required; path, query and fragment are optional, and no whitespace is allowed
     * anywhere.
     */
    private val URL = Pattern.compile("^https?://[^\\s/?#]+([/?#]\\S*)?$", Pattern.CASE_INSENSITIVE)
    private val MOBILE = Pattern.compile("^1\\d{10}$")
    private val EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")

    /**
     * True for an http or https url.
     */
    fun isValid(url: String?): Boolean = url != null && URL.matcher(url).matches()

    /**
     * True for an 11-digit mainland mobile number starting with 1.
     */
    fun isMobile(text: String?): Boolean = text != null && MOBILE.matcher(text).matches()

    fun isEmail(text: String?): Boolean = text != null && EMAIL.matcher(text).matches()

    /**
     * Null, empty, blank or the literal text "null".
     */
    fun isEmpty(text: String?): Boolean = text == null || text.isBlank() || text == "null"
}
