package app.util

import android.content.Context
import app.glide.GlideRequestManager
import com.bumptech.glide.Glide
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener

private var appRequestManager: GlideRequestManager? = null

/** The app-wide Glide request manager (app/glide's GlideRequestManager), made once. */
fun glideWith(context: Context): GlideRequestManager {
    val appContext = context.applicationContext
    return appRequestManager ?: GlideRequestManager(
        Glide.get(appContext), ApplicationLifecycle, { emptySet() }, appContext
    ).also { appRequestManager = it }
}

@JvmName("glideWithContext")
fun Context.glideWith(): GlideRequestManager = glideWith(this)

/** Application scope: requests start at once and are never paused. */
private object ApplicationLifecycle : Lifecycle {
    override fun addListener(listener: LifecycleListener) = listener.onStart()
    override fun removeListener(listener: LifecycleListener) {}
}
