/*
 * Loads one page of the current user's roles. The first page (empty cursor) goes to roles, and
 * later pages go to moreRoles. Unlike course syncing, an empty page fires errorEvent even while
 * paging, and no error handler is attached.
 */
package app.role.viewmodel

import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess

class SyncUserRoles(private val viewModel: UserRoleListViewModel,
                    private val cursor: String) {
    suspend operator fun invoke(){
        viewModel.userApi
            .getUserRoles(viewModel.pageSize, cursor)
            .doSuccess { response ->
                // An empty page is reported like a failed load
                response?.roles?.takeIf { it.isNotEmpty() }?.let {
                    if(cursor.isNotEmpty())
                        viewModel.moreRoles.postValue(it)
                    else
                        viewModel.roles.postValue(it)
                } ?: viewModel.launchUI {
                    viewModel.errorEvent.value = null
                }
            }
    }
}
