/*
 * Exposes the app-configuration fetch from ConfigService through apiCall, reading the service from
 * its Lazy holder on each call.
 */
package app.network.api

import app.network.base.BaseApiService
import app.util.createLazy
import com.obletor.dancestudio.swipe.modules.networkservice.api.ConfigService
import retrofit2.Retrofit

class ConfigApi (retrofit: Retrofit) : BaseApiService() {

    val service: Lazy<ConfigService> = createLazy { retrofit.create(ConfigService::class.java) }

    suspend fun getAppConfigs() = apiCall {
        service.value.getAppConfigs()
    }

}
