package app.network.api

import com.obletor.dancestudio.swipe.modules.course.data.CourseState

object CourseStateIndexMapper : Function1<CourseState, String> {
    /**
     * Ordinal-based like the other two mappers, so constant order must stay stable.
     */
    override fun invoke(state: CourseState): String {
        return state.ordinal.toString()
    }
}
