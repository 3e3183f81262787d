/*
 * Binds user-role rows, each showing a cover image, a course count with a singular or plural
 * label, and the role name, with taps passed through RoleClickListener to clickListener. Every
 * view a row shows is set or cleared on each bind, so a recycled row keeps nothing from an earlier
 * role. onLoadMore hands its index to the optional render-index listener.
 */
package app.role.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.adapter.BaseBindingAdapter
import app.util.glideWith
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemJourneyUserRoleBinding
import com.obletor.dancestudio.swipe.modules.common.data.user.RoleDto
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemRenderIndexListener

class RoleItemAdapter(
    private val renderIndexListener: AdapterItemRenderIndexListener<RoleDto>? = null,
    entries: Int = -1
) : BaseBindingAdapter<ViewDataBinding, RoleDto>(RoleDiffCallback(), entries) {

    /**
     * Null means taps do nothing; the value is read on each tap, not at bind time.
     */
    var clickListener: AdapterItemClickListener<RoleDto>? = null

    override fun getLayoutId() = R.layout.item_journey_user_role

    override fun bindItem(holder: ViewDataBinding, index: Int, item: RoleDto) {
        // The cast throws if the binding is not the one made from item_journey_user_role.
        val binding = holder as ItemJourneyUserRoleBinding
        binding.root.setOnClickListener(RoleClickListener(this, index, item))
        val coverURL = item.imageURL
        if (coverURL != null) {
            (glideWith(binding.root.context)).asDrawable().apply {
                setStringModel(coverURL)
            }.crossFade().into(binding.coverImageView)
        } else {
            binding.coverImageView.setImageBitmap(null)
        }

        // Cleared on each bind so a recycled row shows no badge.
        binding.courseBadgeView.setImageBitmap(null)

        // The cover background is only shown for roles with more than one course
        item.courseCount?.let {
            val intval = it.toInt()
            // A count of 0 or 1 uses the singular label and hides the background; any other value,
            // negatives included, goes to the plural label, e.g. 3 fills "3" into
            // UserRole_CourseCount.
            binding.courseCountView.text = if (intval == 0 || intval == 1) {
                binding.coverBgView.visibility = View.GONE
                binding.root.context.getString(R.string.UserRole_CourseCount_One)
            } else {
                binding.coverBgView.visibility = View.VISIBLE
                binding.root.context.getString(R.string.UserRole_CourseCount, it.toInt().toString())
            }
        } ?: run {
            // A null count hides the background and blanks the label.
            binding.coverBgView.visibility = View.GONE
            binding.courseCountView.text = ""
        }

        item.name?.let {
            binding.courseTitleTextView.text = it
        } ?: run {
            // Set to empty instead of left alone, so a recycled row never shows a previous role's
            // name.
            binding.courseTitleTextView.text = ""
        }
    }

    override fun onLoadMore(index: Int) {
        renderIndexListener?.onRenderIndex(index)
    }
}
