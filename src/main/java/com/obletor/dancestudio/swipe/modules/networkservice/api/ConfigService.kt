/*
 * Declares a Retrofit endpoint that fetches the app configuration as a raw Response, so callers
 * check the status before reading the body.
 */
package com.obletor.dancestudio.swipe.modules.networkservice.api

import com.obletor.dancestudio.swipe.modules.common.data.app.AppConfigsDto
import retrofit2.Response
import retrofit2.http.GET

interface ConfigService {
    // 取得 app 設定
    @GET(
        "v1/configs"
    )
    suspend fun getAppConfigs(): Response<AppConfigsDto>
}
