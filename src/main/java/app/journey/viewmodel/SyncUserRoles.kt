/*
 * Loads user roles and posts them to roles only when both the DTO and its role list are non-null.
 */
package app.journey.viewmodel

import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess

suspend fun MyJourneyViewModel.syncUserRoles() {
    userApi.getUserRoles(2, "").doSuccess { userRolesDto ->
        userRolesDto?.roles?.let { roles.postValue(it) }
    }
}
