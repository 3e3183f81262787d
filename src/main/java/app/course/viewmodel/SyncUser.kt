/*
 * Runs syncUser with the app core interactor, and in its callback refetches the current course and
 * recommendations if one is loaded.
 */
package app.course.viewmodel

import app.util.syncUser

class SyncUser(private val viewModel: CourseMoreInfoViewModel) : BaseRunnable() {

    override fun run() {
        syncUser(
            viewModel.appCoreInteractor
        ) {
            viewModel.currentCourse.value?.id?.let {
                viewModel.syncCourseIncludeRecommend(it)
            }
        }
    }
}
