/*
 * On each userRefresh emission, syncs user data inline, then launches separate role and
 * liked-course syncs for non-guests.
 */
package app.journey.viewmodel

import kotlinx.coroutines.flow.collect

suspend fun MyJourneyViewModel.fetchRefreshUser() {
    appCoreInteractor.userRefresh.collect {
        syncUserData()
        if (!checkGuest()) {
            launchIO { syncUserRoles() }
        }
        if (!checkGuest()) {
            launchIO { syncLiked() }
        }
    }
}
