/*
 * Binds each CourseDto to a discover card showing its banner, title, difficulty diamonds, first
 * badge and like heart. Taps on the card and on the heart reach clickListener, each tagged with
 * its own DiscoverCourseItemType. DiscoverDiffCallback compares items by equality. onLoadMore
 * passes the position to renderIndexListener, which only the two-argument constructor sets.
 */
package app.course.discover

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BaseBindingAdapter
import app.util.glideWith
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemCourseDiscoverBinding
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemRenderIndexListener
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemTypeClickListener
import com.obletor.dancestudio.swipe.modules.home.data.DiscoverCourseItemType

class DiscoverCourseAdapter : BaseBindingAdapter<ItemCourseDiscoverBinding, CourseDto> {

    var clickListener: AdapterItemTypeClickListener<CourseDto, DiscoverCourseItemType>? = null

    private val renderIndexListener: AdapterItemRenderIndexListener<CourseDto>?

    constructor() : super(diffCallback = DiscoverDiffCallback(), prefetchDistance = -1) {
        renderIndexListener = null
    }

    constructor(
        renderIndexListener: AdapterItemRenderIndexListener<CourseDto>?,
        prefetchDistance: Int,
    ) : super(diffCallback = DiscoverDiffCallback(), prefetchDistance = prefetchDistance) {
        this.renderIndexListener = renderIndexListener
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(binding: ItemCourseDiscoverBinding, position: Int, item: CourseDto) {

        // The lambda captures the position from bind time, so the listener gets the index the row
        // had when it was last bound.
        binding.root.setOnClickListener {
            clickListener?.onItemClick(
                position,
                item,
                DiscoverCourseItemType.OPEN_COURSE_PLAYER
            )
        }
        // A null bannerURL clears the image, so a recycled row does not keep showing the previous
        // course's banner.
        item.bannerURL?.let {
            binding.root.context.glideWith().asDrawable()
                .load(it)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(RoundedCorners(
                    binding.root.resources.getDimensionPixelSize(R.dimen.size_8),
                )))
                .into(binding.bgImgView)
        } ?: binding.bgImgView.setImageBitmap(null)
        // The title is split on the two-character sequence backslash followed by n, not on a real
        // newline. For "Salsa\nBasics" the parts are "Salsa" and "Basics", and the text becomes
        // "Salsa", a line break, then "Basics". With three parts the remainder keeps the later
        // literal sequences.
        item.title?.let { title ->
            title.split("\\n").let {
                if (it.size > 1) {
                    binding.teachingTitleTextView.text =
                        "${it[0]}\n${title.replace("${it[0]}\\n", "")}"
                } else if (it.isNotEmpty()) {
                    binding.teachingTitleTextView.text = "${it[0]}"
                }
            }

        }
        // Difficulty is the number of filled diamonds: 3 makes views 0 to 2 white and views 3 and
        // 4 faded. Any value of 5 or more fills all five.
        item.difficulty?.let { difficulty ->
            val courseLevels = listOf(
                binding.courseLevel1ImgView,
                binding.courseLevel2ImgView,
                binding.courseLevel3ImgView,
                binding.courseLevel4ImgView,
                binding.courseLevel5ImgView,
            )
            courseLevels.forEachIndexed { index, imageView ->
                if (difficulty > index) {
                    imageView.setImageResource(R.drawable.ic_svg_level_diamond_white)
                } else {
                    imageView.setImageResource(R.drawable.ic_svg_level_diamond_alpha)
                }

            }
        }

        // The badge is cleared first, so a recycled row whose course has no badges shows none.
        // Only the first badge is loaded.
        binding.courseBadgeImgView.setImageBitmap(null)
        item.badges?.firstOrNull()?.let {
            binding.root.context.glideWith().load(it.imageURL).into(binding.courseBadgeImgView)

        }


        binding.likeIcon.apply {
            isEnabled = true
            setOnClickListener {
                item.also {
                    // This toggles the like flag on the bound item in place, and a null flag
                    // counts as not liked.
                    it.isLiked = it.isLiked != true
                    clickListener?.onItemClick(
                        position,
                        item.copy(isLiked = it.isLiked != true),
                        DiscoverCourseItemType.PRESS_COURSE_LIKE
                    )
                }
            }

            // The heart icon reflects the flag at bind time and changes only when the row is bound
            // again.
            if (item.isLiked == true) {
                setImageResource(R.drawable.ic_svg_like_heart)
            } else {
                setImageResource(R.drawable.ic_svg_like_heart_empty)
            }
        }


    }

    override fun onLoadMore(position: Int) {
        renderIndexListener?.onRenderIndex(position)
    }

    /**
     * areItemsTheSame and areContentsTheSame both use full equality, so any change to a field
     * makes DiffUtil treat the course as a different item.
     */
    class DiscoverDiffCallback : DiffUtil.ItemCallback<CourseDto>() {
        override fun areItemsTheSame(oldItem: CourseDto, newItem: CourseDto): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CourseDto, newItem: CourseDto): Boolean {
            return oldItem == newItem
        }
    }

    override fun getLayoutId(): Int = R.layout.item_course_discover

}
