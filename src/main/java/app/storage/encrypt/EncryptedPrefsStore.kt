package app.storage.encrypt

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.obletor.dancestudio.swipe.modules.datastorage.interfaces.IEncrypt
import unnamed.PreferencesProvider

class EncryptedPrefsStore private constructor(@JvmField val context: Context) {
    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: EncryptedPrefsStore? = null

        fun getInstance(context: Context): EncryptedPrefsStore {
            if (instance == null) {
                synchronized(this) {
                    instance = EncryptedPrefsStore(context)
                }
            }
            return instance!!
        }
    }

    private val sharedPrefs: SharedPreferences by lazy(PreferencesProvider(0, this))

    val preferenceOld = lazy(PreferencesProvider(1, this))

    private val encryptV2 by lazy(EncryptV2Factory(this))

    val encryptV1 = lazy(EncryptV1Factory(this))

    private fun encryptString(value: String, encrypt: IEncrypt = encryptV2): String {
        // A null result from encrypt becomes an empty string.
        return encrypt.encrypt(value) ?: ""
    }

    fun decryptValue(value: String?, encrypt: IEncrypt): String {
        return value?.let {
            encrypt.decrypt(it)
        } ?: ""
    }

    // Keys are stored encrypted as well, so lookups encrypt the key first.
    fun readString(key: String): String? {
        // Keys go through the deterministic encryptV1, so the same key always finds its entry.
        val encryptedValue: String? = sharedPrefs.getString(encryptString(key, encryptV1.value), null)

        // A stored empty string is reported as missing, the same as no entry.
        if(encryptedValue.isNullOrEmpty())
            return null

        return decryptValue(encryptedValue, encryptV2)
    }

    fun writeString(key: String, value: String?) {
        val editor = sharedPrefs.edit()

        if(value != null){
            // The key goes through encryptV1 and the value through encryptV2, the default of
            // encryptString.
            editor.putString(encryptString(key, encryptV1.value), encryptString(value))
        }else{
            editor.remove(encryptString(key, encryptV1.value))
        }
        // apply() writes to disk in the background; readString sees the change at once.
        editor.apply()
    }

}
