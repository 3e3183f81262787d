/*
 * Turns a CourseState into its ordinal as a decimal string, so reordering the enum's constants
 * changes the output.
 */
package app.network.api

import com.obletor.dancestudio.swipe.modules.course.data.CourseState

object CourseStateOrdinalMapper : Function1<CourseState, String> {
    override fun invoke(state: CourseState): String {
        return state.ordinal.toString()
    }
}
