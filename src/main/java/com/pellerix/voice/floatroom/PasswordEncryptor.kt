package com.pellerix.voice.floatroom

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts a password before it is sent: AES (ECB, PKCS5 padding) under the first 16 bytes of the
 * key (zero-padded when shorter), as Base64 without line breaks. The same input always gives the
 * same output, so the server can compare the values of register and login.
 */
object PasswordEncryptor {

    @JvmStatic
    fun encrypt(password: String, key: String): String {
        val keyBytes = key.toByteArray(Charsets.UTF_8).copyOf(16)
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"))
        return Base64.encodeToString(cipher.doFinal(password.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
