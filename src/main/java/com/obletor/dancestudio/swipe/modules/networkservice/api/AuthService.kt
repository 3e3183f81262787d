/*
 * Declares Retrofit suspend endpoints for logging in through a provider named in the path and for
 * requesting an SMS verification code. Both send a free-form body map, and @JvmSuppressWildcards
 * keeps its value type as plain Any for Retrofit.
 */
package com.obletor.dancestudio.swipe.modules.networkservice.api

import com.obletor.dancestudio.swipe.modules.register.data.LoginDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthService {
    // 登入
    @POST("v1/auth/login/{provider}")
    suspend fun login(
        @Path("provider") loginType: String,
        @Body map: Map<String, @JvmSuppressWildcards Any>
    ): Response<LoginDto>

    // 申請簡訊驗證碼
    @POST("v1/auth/sms/verifications")
    suspend fun postSMSVerification(
        @Body map: Map<String, @JvmSuppressWildcards Any>
    ): Response<Void>
}
