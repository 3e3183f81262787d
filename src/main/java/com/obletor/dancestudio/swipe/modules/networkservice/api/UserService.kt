/*
 * Declares Retrofit endpoints to read the member profile, list the member's roles with query
 * filters, and update the profile through PATCH.
 */
package com.obletor.dancestudio.swipe.modules.networkservice.api

import com.obletor.dancestudio.swipe.modules.common.data.user.RoleListDto
import com.obletor.dancestudio.swipe.modules.common.data.user.UserDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.QueryMap

interface UserService {
    // 取得會員資料
    @GET(
        "v1/user",
    )
    suspend fun getUser(
    ): Response<UserDto>

    // 查詢會員角色列表
    @GET(
        "v1/user/roles",
    )
    /**
     * Unlike the other query maps in these services, its values are non-null Any.
     */
    suspend fun getUserRoles(
        @QueryMap payload: Map<String, @JvmSuppressWildcards Any>
    ): Response<RoleListDto>

    // 更新會員資料
    @PATCH(
        "v1/user",
    )
    /**
     * The PATCH body holds only the fields in the map, and Response<Void> gives a status but no
     * body.
     */
    suspend fun updateUser(
        @Body payload: Map<String, @JvmSuppressWildcards Any>?
    ): Response<Void>
}
