/*
 * Computes an HMAC-SHA1 over a text with a string key and returns the raw digest bytes, not hex or
 * Base64.
 */
package com.talrelin.fastkotlin.utils

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object SecurityUtils {

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun HmacSHA1Encrypt(/*待加密文本*/encryptText: String, /*密钥字串*/encryptKey: String): ByteArray {
        // Kotlin's toByteArray encodes key and text as UTF-8, and an empty key makes SecretKeySpec
        // throw IllegalArgumentException.
        val signingKey = SecretKeySpec(encryptKey.toByteArray(), "HmacSHA1")
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(signingKey)
        val rawHmac = mac.doFinal(encryptText.toByteArray())
        return rawHmac
    }
}
