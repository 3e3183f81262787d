/*
 * Turns course filters, paging values and ids into request parameters and runs each request
 * through the inherited apiCall helper, which yields an ApiResult. The Retrofit CourseService is
 * built on first use and is also reached directly by the small call classes in this package. The
 * filter method joins each list into one comma-separated string, and the paging methods pass
 * cursor and count through unchanged.
 */
package app.network.api

import app.network.base.BaseApiService
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseListDto
import com.obletor.dancestudio.swipe.modules.course.data.CourseState
import com.obletor.dancestudio.swipe.modules.networkservice.api.CourseService
import com.obletor.dancestudio.swipe.modules.networkservice.data.ApiResult
import com.obletor.dancestudio.swipe.modules.networkservice.utils.WatchingHistoryStatus
import retrofit2.Retrofit

class CourseRemoteSource constructor(retrofit: Retrofit): BaseApiService() {

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    /**
     * Built on first access, so constructing this source does not create the service until a
     * request needs it; it is internal so the call classes can invoke it directly.
     */
    internal val service : CourseService by lazy{retrofit.create(CourseService::class.java)}

    suspend fun getCoursesByFilters(styles: List<Long>, traits: List<Long>,
        difficulties: List<Int>, states: List<CourseState>, count: Int, cursor: String
    ): ApiResult<CourseListDto> {
        // A linked map keeps entries in insertion order: states, then any filters present, then
        // cursor and count.
        val map = linkedMapOf<String, Any>()
        var stateString = ""
        for ((i, currentState) in states.withIndex()) {
            // States are sent as enum ordinals joined by commas with no trailing comma; for
            // example, states at ordinals 0 and 2 give "0,2".
            stateString = if (i < states.size - 1) {
                "$stateString${currentState.ordinal},"
            } else {
                "$stateString${currentState.ordinal}"
            }
        }
        // Unlike the other filters, states is set even when the list is empty, and it is then sent
        // as an empty string.
        map["states"] = stateString

        var stylesString = ""
        for ((i, currentStyle) in styles.withIndex()) {
            stylesString = if (i < styles.size - 1) {
                "$stylesString$currentStyle,"
            } else {
                "$stylesString$currentStyle"
            }
        }
        // An empty styles list leaves the key out entirely, and traits and difficulties follow the
        // same rule below.
        if (stylesString.isNotEmpty()) {
            map["styles"] = stylesString
        }

        var traitsString = ""
        for ((i, currentTrait) in traits.withIndex()) {
            traitsString = if (i < traits.size - 1) {
                "$traitsString$currentTrait,"
            } else {
                "$traitsString$currentTrait"
            }
        }
        if (traitsString.isNotEmpty()) {
            map["traits"] = traitsString
        }

        var difficultiesString = ""
        for ((i, difficulty) in difficulties.withIndex()) {
            difficultiesString = if (i < difficulties.size - 1) {
                "$difficultiesString$difficulty,"
            } else {
                "$difficultiesString$difficulty"
            }
        }
        if (difficultiesString.isNotEmpty()) {
            map["difficulties"] = difficultiesString
        }

        // Cursor and count are always sent, so the caller must pass the cursor returned for the
        // previous page.
        map["cursor"] = cursor
        map["count"] = count
        return apiCall(call = { service.getCoursesWithCursor(map) })
    }

    suspend fun getCourseIncludeRecommend(courseId: String): ApiResult<CourseDto> {
        val params: MutableMap<String, String> = LinkedHashMap()
        // This fixed include parameter asks for the course together with its recommended courses.
        params["include"] = "recommendedCourses"
        return apiCall(call = { service.getCourse(courseId, params)})
    }

    suspend fun getLikedCourses(count: Int, cursor: String): ApiResult<CourseListDto> {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["cursor"] = cursor
        params["count"] = count
        return apiCall(call = { service.getCoursesLikedWithCursor(params)})
    }

    suspend fun getWatchingHistory(status: WatchingHistoryStatus, count: Int, cursor: String): ApiResult<CourseListDto> {
        val params: MutableMap<String, Any> = LinkedHashMap()
        // Only the status property of the given value is sent.
        params["status"] = status.status
        params["cursor"] = cursor
        params["count"] = count
        return apiCall(call = { service.getWatchingHistoryWithCursor(params)})
    }

    suspend fun setCourseLike(courseId: String, like: Boolean): ApiResult<Void> {
        // Liking sends a POST and unliking sends a DELETE for the same course id, and neither
        // returns a body.
        return if (like) {
            apiCall(call = { service.postCourseLike(courseId) })
        } else {
            apiCall(call = { service.deleteCourseLike(courseId) })
        }
    }

}
