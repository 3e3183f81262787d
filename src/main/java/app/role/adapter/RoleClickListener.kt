/*
 * Forwards a tap on a role row, with the position and role captured when the row was bound, to the
 * adapter's click listener.
 */
package app.role.adapter

import android.view.View
import app.util.preventDoubleClick
import com.obletor.dancestudio.swipe.modules.common.data.user.RoleDto

class RoleClickListener(
    private val adapter: RoleItemAdapter, private val position: Int, private val role: RoleDto
) : View.OnClickListener {
    override fun onClick(view: View) {
        view.preventDoubleClick()
        adapter.clickListener?.onItemClick(position, role)
    }
}
