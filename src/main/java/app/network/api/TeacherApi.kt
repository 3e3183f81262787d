/*
 * Requests teachers of courses in the ONLINE or FEATURE state. The two states go out as their
 * ordinals joined by commas, ONLINE first, inside a TeacherListCall that the inherited apiCall
 * runs.
 */
package app.network.api

import com.obletor.dancestudio.swipe.modules.networkservice.api.TeacherService
import app.network.base.BaseApiService
import com.obletor.dancestudio.swipe.modules.course.data.CourseState
import retrofit2.Retrofit

class TeacherApi(retrofit: Retrofit) : BaseApiService() {

    /**
     * Created from Retrofit on first access rather than at construction; internal so
     * TeacherListCall can reach it.
     */
    internal val service: TeacherService by lazy { retrofit.create(TeacherService::class.java) }

    /** The teachers of online and featured courses. */
    suspend fun teacherListWithState() = apiCall(
        TeacherListCall(
            this,
            mapOf("states" to listOf(CourseState.ONLINE, CourseState.FEATURE).joinToString(",", transform = CourseStateOrdinalMapper))
        )
    )
}
