/*
 * Refreshes the user, then reloads the featured courses; guests get no callback, so nothing is
 * reloaded for them.
 */
package app.course.viewmodel

import app.util.syncUser as fetchUser

internal fun FeatureCourseViewModel.syncUser() = with(appCoreInteractor) {
    // Once fetchUser calls back, the featured course list is requested again.
    fetchUser({
        syncFeatureCourses()
    })
}
