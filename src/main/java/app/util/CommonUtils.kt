/*
 * Small shared helpers: Koin lookups, user syncing through the app-core interactor, flow
 * collection, link opening, image tinting, hashing, and a few string and list conversions.
 */
package app.util

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.obletor.dancestudio.swipe.modules.appcore.intefaces.IAppCoreInteractor
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.scope.Scope
import java.security.MessageDigest
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel as koinGetViewModel

/**
 * A thin alias of lazy, so its default synchronized mode applies.
 */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

/** Syncs the user through [IAppCoreInteractor.syncUserInfo]; [onSynced] gets the synced user. */
fun IAppCoreInteractor.syncUser(onSynced: (UserDto?) -> Unit = {}) = syncUserInfo(onSynced)

@JvmName("syncUserOf")
fun syncUser(interactor: IAppCoreInteractor, onSynced: (UserDto?) -> Unit = {}) =
    interactor.syncUser(onSynced)

suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }

/**
 * FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-activity context such as the
 * application.
 */
fun Context.openLink(url: String?) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (_: ActivityNotFoundException) {
        // no app can open the link
    }
}

/**
 * colorHex must be a form that Color.parseColor accepts, such as "#RRGGBB"; anything else throws
 * IllegalArgumentException.
 */
fun ImageView.setColorHex(colorHex: String) = setColorFilter(Color.parseColor(colorHex))

/** SHA-256 of the text as lower-case hex; null stays null. */
fun String?.digest(): String? = this?.let {
    // Each byte becomes two padded hex digits, for example 10 becomes "0a", so a non-null result
    // is always 64 characters.
    MessageDigest.getInstance("SHA-256").digest(it.toByteArray())
        .joinToString("") { byte -> "%02x".format(byte) }
}

/**
 * An empty string gives a list holding one empty string, and spaces around ids are kept.
 */
fun String.splitIds(): List<String> = split(",")

/**
 * null sorts before any number, so compareSequence(null, 3) is negative.
 */
fun compareSequence(first: Int?, second: Int?): Int = compareValues(first, second)

fun Any.singleItemList(): MutableList<Any> = mutableListOf(this)

fun normalizeText(text: String): CharSequence = text.trim()

fun Scope.getApplication(): Application = androidApplication()

inline fun <reified T : ViewModel> Fragment.getViewModel(noinline ownerProducer: () -> ViewModelOwner): T =
    getKoin().koinGetViewModel(owner = ownerProducer, clazz = T::class)
