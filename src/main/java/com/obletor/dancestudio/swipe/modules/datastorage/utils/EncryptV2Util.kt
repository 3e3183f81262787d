/*
 * Encrypts and decrypts strings with AES-GCM, using a key derived the same way as in EncryptUtil
 * and built once in init. Each encryption draws a fresh 12-byte IV and outputs the Base64 of the
 * IV followed by the ciphertext and the 16-byte tag; decryption splits that layout apart again.
 * Because the layouts differ, text written by EncryptUtil cannot be read here. Any failure,
 * including a tag mismatch from altered data or another key, prints a stack trace and returns
 * null.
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
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptV2Util(context: Context) : IEncrypt {

    private val secretKey: SecretKey
    /**
     * Shared across calls to supply the per-message IVs.
     */
    private val secureRandom = SecureRandom()

    init {
        val sha = sha(getDeviceSerialNumber(context) + "#$PRIVATE_KEY")
        // A null digest leaves an empty key, and SecretKeySpec rejects empty key bytes, so
        // construction fails.
        val key = sha?.substring(0, 16) ?: ""
        this.secretKey = SecretKeySpec(key.toByteArray(), "AES")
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
            // Input shorter than 12 bytes makes copyOfRange throw, which is caught below and
            // returns null.
            val iv = decode.copyOfRange(0, GCM_IV_LENGTH)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val gcmParamSpec = GCMParameterSpec(GCM_TAG_LENGTH * 8, iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmParamSpec)
            // The bytes after the IV are the ciphertext plus the tag, and doFinal checks the tag
            // before it returns the plaintext.
            val data = cipher.doFinal(decode, GCM_IV_LENGTH, decode.size - GCM_IV_LENGTH)
            String(data)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @SuppressLint("GetInstance")
    override fun encrypt(text: String): String? {
        return try {
            // A new IV on each call keeps the key and IV pair from repeating, which GCM requires,
            // so the same text encrypts differently each time.
            val iv = ByteArray(GCM_IV_LENGTH).also { secureRandom.nextBytes(it) }
            val instance = Cipher.getInstance("AES/GCM/NoPadding")
            val gcmParamSpec = GCMParameterSpec(GCM_TAG_LENGTH * 8, iv)
            instance.init(Cipher.ENCRYPT_MODE, secretKey, gcmParamSpec)
            val encrypt = instance.doFinal(text.toByteArray())
            // Example: a 5-byte text gives 5 cipher bytes plus 16 tag bytes, so 12 + 21 = 33
            // bytes, or 44 Base64 characters.
            val message = ByteArray(iv.size + encrypt.size).apply {
                System.arraycopy(iv, 0, this, 0, iv.size)
                System.arraycopy(encrypt, 0, this, iv.size, encrypt.size)
            }
            Base64.encodeToString(message, Base64.NO_WRAP)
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
        private const val GCM_TAG_LENGTH = 16 // 8 * 16 为 128 bit
        private const val GCM_IV_LENGTH = 12
    }

}
