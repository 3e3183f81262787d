/*
 * Glide lookups that return the app's GlideRequestManager, plus a Context extension that forwards
 * to the top-level function.
 */
package app.util

import android.content.Context
import app.glide.GlideRequestManager
import com.bumptech.glide.Glide

/** The generated Glide entry point (GlideApp.with): Glide hands out GlideRequestManagers. */
fun glideWith(context: Context): GlideRequestManager = Glide.with(context) as GlideRequestManager

@JvmName("glideWithContext")
fun Context.glideWith(): GlideRequestManager = glideWith(this)
