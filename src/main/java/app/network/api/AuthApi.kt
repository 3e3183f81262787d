/*
 * Wraps the Retrofit-built AuthService for phone sign-in: one call requests an SMS verification
 * for a calling code and number, and the other logs in with a verification code. Both run inside
 * apiCall and reach the service through the shared Lazy holder.
 */
package app.network.api

import app.network.base.BaseApiService
import app.util.createLazy
import com.obletor.dancestudio.swipe.modules.networkservice.api.AuthService
import com.obletor.dancestudio.swipe.modules.register.data.LoginType
import retrofit2.Retrofit

class AuthApi(retrofit: Retrofit) : BaseApiService() {

    val service: Lazy<AuthService> = createLazy { retrofit.create(AuthService::class.java) }

    suspend fun loginByPhone(
        countryCallingCode: String, phoneNumber: String, verificationCode: String
    ) = apiCall {
        // The three inputs travel as one map under these exact keys, and the login type is fixed
        // to LoginType.PHONE rather than passed in.
        service.value.login(
            loginType = LoginType.PHONE.value,
            map = mapOf(
                "countryCallingCode" to countryCallingCode,
                "phoneNumber" to phoneNumber,
                "verificationCode" to verificationCode
            )
        )
    }

    suspend fun postSMSVerification(
        countryCallingCode: String, phoneNumber: String
    ) = apiCall {
        service.value.postSMSVerification(
            map = mapOf(
                "countryCallingCode" to countryCallingCode,
                "phoneNumber" to phoneNumber
            )
        )
    }
}
