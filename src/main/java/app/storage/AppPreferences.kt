/*
 * Offers typed reads and writes over the encrypted preferences store. writeValue serialises any
 * value to JSON with Gson. readValue parses the stored text back according to the class asked for,
 * falling back to a default.
 */
package app.storage

import android.app.Application
import app.storage.encrypt.EncryptedPrefsStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AppPreferences(val context: Application) {

    /**
     * The encrypted store is fetched only on the first read or write.
     */
    val prefsStore by lazy {
        EncryptedPrefsStore.getInstance(context)
    }

    private val gson = Gson()

    /**
     * Returns default when the key is absent or when parsing throws.
     */
    fun <T> readValue(key: String, classType: Class<T>, default: T? = null): T? {
        try {
            val value = prefsStore.readString(key)

            if (value != null) {
                return when (classType) {
                    String::class.java -> {
                        // Stored as JSON by writeValue, so quotes and backslashes inside come back.
                        gson.fromJson(value, String::class.java) as T
                    }
                    // Int is matched by its boxed class, while Float, Long, Double and Boolean are
                    // matched by their primitive classes. Any class that matches neither way falls
                    // through to the generic Gson branch.
                    Int::class.javaObjectType -> {
                        // writeValue(5) stores "5", which parses here; text such as "5.0" throws
                        // and yields default.
                        value.toInt() as T
                    }
                    Float::class.java -> {
                        value.toFloat() as T
                    }
                    Long::class.java -> {
                        value.toLong() as T
                    }
                    Double::class.java -> {
                        value.toDouble() as T
                    }
                    Boolean::class.java -> {
                        // Any text other than "true", in any case, reads as false.
                        value.toBoolean() as T
                    }
                    List::class.java, ArrayList::class.java -> {
                        // The type argument is the raw class's own type variable, so Gson decodes
                        // elements as plain JSON values, not as a concrete element class.
                        val listType = TypeToken.getParameterized(ArrayList::class.java, classType.typeParameters[0]).type
                        gson.fromJson<T>(value, listType)
                    }
                    Map::class.java, HashMap::class.java -> {
                        val mapType = TypeToken.getParameterized(HashMap::class.java, classType.typeParameters[0], classType.typeParameters[1]).type
                        gson.fromJson<T>(value, mapType)
                    }
                    else -> {
                        gson.fromJson(value, classType)
                    }
                }
            }
        }catch (ex: Exception){
            ex.printStackTrace()
        }
        return default
    }

    /**
     * A null value removes the key. Otherwise the value is stored as JSON, so the string a is
     * saved as "a" with its quotes, which readValue's String branch expects.
     */
    fun writeValue(key: String, value: Any?){
        value?.let {
            val strValue = gson.toJson(value)
            prefsStore.writeString(key, strValue)
        }?: run {
            prefsStore.writeString(key, null)
        }
    }
}
