/*
 * Tells DiffUtil how to compare role lists, using equals on the whole RoleDto for both checks, so
 * any unequal role counts as a different item.
 */
package app.role.adapter

import androidx.recyclerview.widget.DiffUtil
import com.obletor.dancestudio.swipe.modules.common.data.user.RoleDto

class RoleDiffCallback : DiffUtil.ItemCallback<RoleDto>() {
    override fun areItemsTheSame(oldItem: RoleDto, newItem: RoleDto): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: RoleDto, newItem: RoleDto): Boolean {
        return oldItem == newItem
    }
}
