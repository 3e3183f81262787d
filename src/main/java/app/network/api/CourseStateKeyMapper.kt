package app.network.api

import com.obletor.dancestudio.swipe.modules.course.data.CourseState

object CourseStateKeyMapper : Function1<CourseState, String> {
    /**
     * Same output as the ordinal mapper: the first constant yields "0".
     */
    override fun invoke(state: CourseState): String {
        return state.ordinal.toString()
    }
}
