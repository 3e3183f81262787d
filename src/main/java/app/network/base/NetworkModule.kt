/*
 * Provides the API wrappers, which all share one OkHttp client and one Retrofit instance per
 * module. Each piece is created lazily, so constructing the module does no network setup. The
 * first getter or property access builds the client, then Retrofit, then the requested wrapper,
 * and later accesses reuse them. Every request carries the headers from AuthHeaderInterceptor, and
 * bodies are converted by the GsonConverterFactory from app.network.gson.
 */
package app.network.base

import app.network.api.AuthApi
import app.network.api.ConfigApi
import app.network.api.CouponApi
import app.network.api.CourseRemoteSource
import app.network.api.TeacherApi
import app.network.api.UserApi
import app.storage.AppPreferences
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import app.network.gson.GsonConverterFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NetworkModule(
    private val dataStorage: AppPreferences,
) {
    /**
     * Retrofit requires the base URL to end with "/". The JVM system property swipe.api.baseUrl
     * points the app at another server.
     */
    private val baseUrl = System.getProperty("swipe.api.baseUrl", "https://api.backend.example/")
    /**
     * Application interceptors run in the order they are added, so the logging interceptor sees
     * requests after the auth and device headers are set.
     */
    private val okHttpClient: OkHttpClient by lazy {
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(AuthHeaderInterceptor(dataStorage))
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        clientBuilder.addInterceptor(httpLoggingInterceptor)
        clientBuilder.build()
    }
    /**
     * The base URL was read from the system property when the module was constructed. Changing
     * that property afterwards does not affect this instance.
     */
    private val retrofit: Retrofit by lazy {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(makeGsonConverterFactory())
        return@lazy builder.build()
    }

    private val executor: ExecutorService by lazy {
        Executors.newFixedThreadPool(1)
    }

    /**
     * Kept as a Lazy and unwrapped by getCourseApi, so the remote source is built on the first
     * call and the same instance is returned afterwards. authApi and userApi work the same way.
     */
    private val courseApi: Lazy<CourseRemoteSource> = lazy {
        CourseRemoteSource(retrofit)
    }

    fun getCourseApi(): CourseRemoteSource = courseApi.value

    private val appConfigApi by lazy {
        ConfigApi(retrofit)
    }

    fun getConfigApi(): ConfigApi = appConfigApi

    private val authApi = lazy {
        AuthApi(retrofit)
    }

    fun getAuthApi(): AuthApi = authApi.value

    private val userApi: Lazy<UserApi> = lazy {
        UserApi(retrofit)
    }

    fun getUserApi(): UserApi = userApi.value

    /**
     * Exposed as public delegated properties rather than through getters; each is built on first
     * read and then reused.
     */
    val couponApi by lazy {
        CouponApi(retrofit)
    }

    val teacherApi by lazy {
        TeacherApi(retrofit)
    }

    /**
     * A fresh Gson with default settings, separate from BaseApiService.gson, which parses error
     * bodies.
     */
    private fun makeGsonConverterFactory(): Converter.Factory {
        val gson = Gson()
        return GsonConverterFactory(gson)
    }
}
