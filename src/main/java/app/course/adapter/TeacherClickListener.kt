/*
 * Forwards a tap on a teacher cover to the adapter's teacherClickListener with the bound position
 * and teacher, after calling preventDoubleClick on the tapped view.
 */
package app.course.adapter

import android.view.View
import app.util.preventDoubleClick
import com.obletor.dancestudio.swipe.modules.common.data.teacher.TeacherDto

class TeacherClickListener(
    private val adapter: TeacherCoverAdapter,
    private val position: Int,
    private val dto: TeacherDto
) : View.OnClickListener {
    override fun onClick(view: View) {
        view.preventDoubleClick()
        adapter.teacherClickListener?.onItemClick(position, dto)
    }
}
