/*
 * Adds the same headers to every request that passes through the client it is installed on, then
 * passes the rewritten request down the chain. The headers are JSON content type, a bearer token
 * from AppPreferences, device and app details, and a language code from string resources.
 */
package app.network.base

import android.content.Context
import android.os.Build
import app.storage.AppPreferences
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.common.utils.DevUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.IOException

class AuthHeaderInterceptor constructor(private val storage: AppPreferences) : Interceptor,
        KoinComponent {
    /**
     * Resolved from Koin lazily on first access, so Koin must have a Context bound before the
     * first request goes through.
     */
    private val applicationContext: Context by inject()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every request rather than cached, so a token saved after login applies to the
        // next call without rebuilding the client.
        val token = storage.readValue("KEY_USER_TOKEN", String::class.java, "")

        // Request.Builder.header replaces any value already set under the same name, so these
        // headers override matching ones from the API method declarations.
        val requestBuilder: Request.Builder = chain.request()
                .newBuilder()
                .header("Content-Type", "application/json")
                .header("Authorization", "Bearer $token")
                .header("deviceID", DevUtils.getDeviceId())
                .header("devicePlatform", "android")
                .header("deviceName", DevUtils.getDevInfo())
                .header("OSVersion", Build.VERSION.SDK_INT.toString())
                .header("AppVersion", DevUtils.getAppVersion())
                .header("language", applicationContext.getString(R.string.Language_Code))

        return chain.proceed(requestBuilder.build())
    }

}
