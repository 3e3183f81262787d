/*
 * Exposes UserService through the inherited apiCall. getUserRoles puts the cursor and count into
 * one query map and passes a lambda straight to apiCall instead of a call object.
 */
package app.network.api

import com.obletor.dancestudio.swipe.modules.common.data.user.RoleListDto
import com.obletor.dancestudio.swipe.modules.networkservice.api.UserService
import com.obletor.dancestudio.swipe.modules.networkservice.data.ApiResult
import app.network.base.BaseApiService
import retrofit2.Retrofit

class UserApi(retrofit: Retrofit) : BaseApiService() {
    /**
     * Created lazily from Retrofit on first access; internal so UserCall and UserUpdateCall can
     * use it.
     */
    internal val service: UserService by lazy { retrofit.create(UserService::class.java) }

    suspend fun getUserRoles(count: Int, cursor: String): ApiResult<RoleListDto> = apiCall {
        service.getUserRoles(
            mapOf("cursor" to cursor, "count" to count)
        )
    }
}
