/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, giving Base64 output
 * without line breaks. The key is built once in init from the device serial, or from the
 * Settings.Secure android_id when the serial is empty or cannot be read. That value is joined with
 * a fixed constant and hashed through the digest extension. A failure in either direction prints a
 * stack trace and returns null.
 */
package com.obletor.dancestudio.swipe.modules.datastorage.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import app.util.digest
import com.obletor.dancestudio.swipe.modules.datastorage.interfaces.IEncrypt
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class EncryptUtil(context: Context) : IEncrypt {

    private val key: String

    init {
        val sha = sha(getDeviceSerialNumber(context) + "#$PRIVATE_KEY")
        // The first 16 characters of the digest become the key bytes, and substring throws here if
        // the digest is shorter. A null digest leaves an empty key, which makes SecretKeySpec
        // throw on every call, so encrypt and decrypt then return null.
        key = sha?.substring(0, 16) ?: ""
    }

    @SuppressLint("HardwareIds")
    private fun getDeviceSerialNumber(context: Context): String {
        return try {
            val deviceSerial = Build::class.java.getField("SERIAL")[null] as String
            if (TextUtils.isEmpty(deviceSerial)) {
                Settings.Secure.getString(context.contentResolver, "android_id")
            } else {
                deviceSerial
            }

        } catch (e: Exception) {
            Settings.Secure.getString(context.contentResolver, "android_id")
        }
    }

    @SuppressLint("GetInstance")
    override fun decrypt(text: String?): String? {
        return try {
            val decode: ByteArray = Base64.decode(text, Base64.NO_WRAP)
            val instance = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val secretKeySpec = SecretKeySpec(key.toByteArray(), "AES")
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec)
            String(instance.doFinal(decode))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @SuppressLint("GetInstance")
    override fun encrypt(text: String): String? {
        return try {
            val instance = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val secretKeySpec = SecretKeySpec(key.toByteArray(), "AES")
            instance.init(Cipher.ENCRYPT_MODE, secretKeySpec)
            // Padding rounds up to whole 16-byte blocks: a 5-byte text gives 16 bytes, or 24
            // Base64 characters.
            val bytes = instance.doFinal(text.toByteArray())
            Base64.encodeToString(bytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun sha(str: String?): String? {
        return str.digest()
    }

    companion object {
        private const val PRIVATE_KEY = "YOUR_PRIVATE_KEY"
    }

}
