/*
 * Each user refresh event re-syncs the current course, with recommendations included, by its id;
 * nothing happens when no course is loaded or its id is null.
 */
package app.course.viewmodel

import kotlinx.coroutines.flow.collect

internal class FetchRefreshUserCoroutine(private val viewModel: CourseMoreInfoViewModel) {

    internal suspend operator fun invoke() {
        viewModel.appCoreInteractor.userRefresh.collect {
            viewModel.currentCourse.value?.let {
                it.id?.let { id -> viewModel.syncCourseIncludeRecommend(id) }
            }
        }
    }
}
