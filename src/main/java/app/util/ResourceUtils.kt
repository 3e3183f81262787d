/*
 * Looks up a string resource by its name at run time, with one entry point for Kotlin callers and
 * one for Java callers.
 */
package app.util

import android.content.Context

/**
 * The string resource named [name] (a key sent by the server), or "" when there is none, so
 * callers can fall back to their bundled text.
 */
fun Context.getStringByName(name: String?, defType: String = "string"): String {
    if (name.isNullOrEmpty()) return ""
    val id = resources.getIdentifier(name, defType, packageName)
    return if (id == 0) "" else resources.getString(id)
}

/**
 * Both functions would compile to the same static signature, so this one gets a different JVM
 * name.
 */
@JvmName("getStringByNameOf")
fun getStringByName(context: Context, name: String?, defType: String = "string"): String =
    context.getStringByName(name, defType)
