/*
 * Binds each course card in a discover list: the banner, a title broken at its first escaped line
 * break, five difficulty diamonds, a hashtag line, the first badge and the like heart. Taps on the
 * card and on the heart both go to CourseItemClickListener, which gets an action code, the row
 * position, this adapter and the course. Like states can be patched later by course id, and
 * load-more indexes from the base adapter are passed on to the render-index listener.
 */
package app.course.adapter

import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BaseBindingAdapter
import app.util.glideWith
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemCourseDiscoverBinding
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemRenderIndexListener
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemTypeClickListener
import com.obletor.dancestudio.swipe.modules.home.data.DiscoverCourseItemType
import unnamed.CourseItemClickListener

class CourseDiscoverAdapter(
    val typeClickListener: AdapterItemTypeClickListener<CourseDto, DiscoverCourseItemType>?,
    private val renderIndexListener: AdapterItemRenderIndexListener<CourseDto>?,
    renderIndexRange: Int,
) : BaseBindingAdapter<ItemCourseDiscoverBinding, CourseDto>(
    object : DiffUtil.ItemCallback<CourseDto>() {
        /**
         * Both checks use equality, so a course with any changed field is treated as a different
         * item rather than an updated one.
         */
        override fun areItemsTheSame(
            oldItem: CourseDto,
            newItem: CourseDto
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CourseDto,
            newItem: CourseDto
        ): Boolean {
            return oldItem == newItem
        }

    },
    prefetchDistance = renderIndexRange
) {

    override fun getLayoutId(): Int = R.layout.item_course_discover

    override fun bindItem(binding: ItemCourseDiscoverBinding, position: Int, item: CourseDto) {
        // The first argument selects the click action: 1 for the card area, 0 for the like icon
        binding.gradientView.setOnClickListener(
            CourseItemClickListener(
                1,
                position,
                this,
                item
            )
        )

        // The else branch cancels a pending load and clears a recycled view, so a course without a
        // banner does not show the previous row's image.
        if (item.bannerURL != null) {
            glideWith(binding.root.context).asDrawable()
                .load(item.bannerURL)
                .centerCrop()
                .apply(
                    bitmapTransform(RoundedCorners(binding.root.resources.getDimensionPixelSize(R.dimen.size_8)))
                )
                .into(binding.bgImgView)
        } else {
            glideWith(binding.root.context).clear(binding.bgImgView)
            binding.bgImgView.setImageBitmap(null)
        }

        item.title?.let {
            // The split is on the two-character text backslash-n, not on a real newline. Only the
            // first marker becomes a line break: a title A\nB\nC shows A above B\nC, because the
            // second line is the title with every "A\n" removed.
            val splitTitle = it.split("\\n")
            if (splitTitle.size>1) {
                binding.teachingTitleTextView.text = "${splitTitle.getOrNull(0)}"+
                        "\n${it.replace("${splitTitle.getOrNull(0)}"+"\\n","")}"
            }else if (splitTitle.size>0){
                binding.teachingTitleTextView.text = "${splitTitle.getOrNull(0)}"
            }
        }
        // Diamond i is lit when difficulty is greater than i. Difficulty 3 lights the first three
        // diamonds and dims the last two. Difficulty 0 or less dims all five, and 5 or more lights
        // all five.
        item.difficulty?.let { difficulty ->
            listOf(
                binding.courseLevel1ImgView,
                binding.courseLevel2ImgView,
                binding.courseLevel3ImgView,
                binding.courseLevel4ImgView,
                binding.courseLevel5ImgView
            ).forEachIndexed { index, imageView ->
                if (difficulty > index) {
                    imageView.setImageResource(R.drawable.ic_svg_level_diamond_white)
                } else {
                    imageView.setImageResource(R.drawable.ic_svg_level_diamond_alpha)
                }
            }
        }
        item.danceTraits?.let {
            var traits = ""
            // Each name is added after a space and a #, so traits Hip and Pop give " #Hip #Pop",
            // and an empty list gives "".
            it.forEach {
                traits = "$traits #${it.name}"
            }
            binding.hashTagTxtView.text = traits
        }

        // The badge is cleared first so a recycled row keeps no old badge when this course has
        // none.
        binding.courseBadgeImgView.setImageBitmap(null)
        item.badges?.takeIf { it.isNotEmpty() }?.let { badges ->
            badges.firstOrNull()?.let {
                glideWith(binding.root.context).load(it.imageURL)
                    .into(binding.courseBadgeImgView)
            }
        }

        binding.likeIcon.apply {
            isEnabled = true
            // Inside apply, this is the like view, so the adapter is passed by its qualified this.
            setOnClickListener(
                CourseItemClickListener(
                    0,
                    position,
                    this@CourseDiscoverAdapter,
                    item
                )
            )
            if (item.isLiked == true) {
                setImageResource(R.drawable.ic_svg_like_heart)
            } else {
                setImageResource(R.drawable.ic_svg_like_heart_empty)
            }
        }

    }

    // The map goes from course id to the new like state, and ids not in the current list are
    // ignored. Each course object is changed in place, so a diff would find nothing new. Each
    // matching row is redrawn with notifyItemChanged instead.
    fun updateLikes(changes: Map<String, Boolean>) {
        currentList.forEachIndexed { index, courseDto ->
            if (changes.containsKey(courseDto.id)==true){
                courseDto.isLiked = changes[courseDto.id]
                notifyItemChanged(index)
            }

        }
    }

    override fun onLoadMore(index: Int) {
        // Does nothing when no render-index listener was given.
        renderIndexListener?.onRenderIndex(index)
    }

}
