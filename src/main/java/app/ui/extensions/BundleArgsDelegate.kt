/*
 * Provides an Activity property backed by the Parcelable stored in the intent extras under the
 * args class's name, and caches the first value it loads or is assigned. When the extras are
 * missing or hold no such entry, it uses the default factory's result instead. The original lookup
 * error is rethrown only if that factory also throws.
 */
package app.ui.extensions

import android.app.Activity
import com.obletor.dancestudio.swipe.extensions.BundleArgs
import java.util.NoSuchElementException
import kotlin.reflect.KProperty

class BundleArgsDelegate<ARGS: BundleArgs>(
    private val clazz: Class<ARGS>,
    private val defaultBlock: () -> ARGS = BundleArgsFactory(clazz)
) {
    /**
     * Null until the first read or assignment; after that, getValue returns this value and never
     * reads the intent again.
     */
    private var cachedArgs: ARGS? = null

    private fun loadArgs(activity: Activity): ARGS {
        val bundle = activity.intent.extras
        return try {
             val key = clazz.name
             require(bundle != null) { "bundle should not be empty" }
             bundle.getParcelable(key) ?: throw NoSuchElementException("Can not find parcelable by key:$key in bundle")
         } catch (it: Exception) {
             it.message
             // Fall back to the default args when the bundle has none
             try {
                 defaultBlock()
             } catch (e: Exception) {
                 e.message
                 // This rethrows the lookup error rather than the factory's, so the caller sees
                 // why the bundle had no args.
                 throw it
             }
         }
    }

    operator fun getValue(activity: Activity, property: KProperty<*>): ARGS {
        try{
            return cachedArgs ?: loadArgs(activity).also { cachedArgs = it }
        } catch (e: Exception)
        {
            throw e
        }
    }

    operator fun setValue(activity: Activity, property: KProperty<*>, value: ARGS) {
        cachedArgs = value
    }
}
