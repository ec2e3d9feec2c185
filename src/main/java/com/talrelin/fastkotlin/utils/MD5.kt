package com.talrelin.fastkotlin.utils

import java.security.MessageDigest

object MD5 {

    /**
     * Lower-case 32-hex MD5 of the UTF-8 text; null counts as "".
     */
    fun encrypt32byte(text: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
        // %02x keeps leading zeros, so each of the 16 bytes gives two characters, 32 in all.
        return digest.joinToString("") { String.format("%02x", it) }
    }
}
