/*
 * Refreshes the user and posts it to userLiveData; guests get no callback, so nothing is posted
 * for them.
 */
package app.journey.viewmodel

import app.util.syncUser as fetchUser

/**
 * As an extension it sees only public members; the user is posted from the background coroutine.
 */
fun NonLoginJourneyViewModel.syncUser() {
    launchIO {
        fetchUser(appCoreInteractor) { user ->
            userLiveData.postValue(user)
        }
    }
}
