/*
 * Reloads the course with recommendations, using the given dto's id or else the current course's
 * id; with neither, it does nothing.
 */
package app.course.viewmodel2

import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess

class FetchCourseCoroutine(private val viewModel: CourseViewModel, private val dto: CourseDto?) {

    suspend fun invoke() {
        val id = dto?.id ?: viewModel.course.value?.id ?: return

        viewModel.courseApi.getCourseIncludeRecommend(id).doSuccess {
            viewModel.course.postValue(it)
        }
    }
}
