/*
 * Shows course filter items as rows: titles, text chips, level chips drawn as rows of images, and
 * "more" toggles that expand or collapse extra chips. bindItem first resets every row to a text
 * chip, then changes only what the item's type needs. It styles the row from the item's isSelected
 * flag and its optional resource ids. Each bind attaches a CourseFilterClickListener, which flips
 * that flag, edits dataList with items from moreDataList and asks the adapter to redraw. Nothing
 * is rebuilt here, so the look of a row always follows from the item's fields at bind time.
 */
package app.course.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.BaseBindingAdapter
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ItemDiscoverFilterConditionBinding
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener
import com.obletor.dancestudio.swipe.modules.home.data.CourseFilterDao
import com.obletor.dancestudio.swipe.modules.home.data.CourseFilterType

/**
 * dataList is the list the click listener inserts into and removes from. moreDataList holds the
 * extra chips, which enter dataList only while their "more" toggle is selected. itemClickListener
 * may be null.
 */
class FilterConditionAdapter(
    val dataList: MutableList<CourseFilterDao>,
    val moreDataList: MutableList<CourseFilterDao>,
    val itemClickListener: AdapterItemClickListener<CourseFilterDao>?
) : BaseBindingAdapter<ItemDiscoverFilterConditionBinding, CourseFilterDao>(
    object : DiffUtil.ItemCallback<CourseFilterDao>() {
        /**
         * Both callbacks compare with equals, so CourseFilterDao's equals alone decides matches.
         * An item that differs under equals counts as a different item, not as the same item with
         * changed contents.
         */
        override fun areItemsTheSame(oldItem: CourseFilterDao, newItem: CourseFilterDao): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CourseFilterDao,
            newItem: CourseFilterDao
        ): Boolean {
            return oldItem == newItem
        }

    },
    -1
) {

    override fun getLayoutId(): Int = R.layout.item_discover_filter_condition

    override fun bindItem(binding: ItemDiscoverFilterConditionBinding, position: Int, item: CourseFilterDao) {
        // Rows are recycled, so these defaults undo whatever the last bind set. A view last bound
        // as TITLE would otherwise keep its full width and its hidden infoLayout.
        binding.root.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.titleTextView.visibility = View.GONE
        binding.infoLayout.visibility = View.VISIBLE
        binding.filterNameView.visibility = View.VISIBLE
        binding.levelLayout.visibility = View.GONE
        binding.moreImageView.visibility = View.GONE

        when (item.type) {
            CourseFilterType.TITLE -> {
                binding.infoLayout.visibility = View.GONE
                // Titles span the whole row, while chips wrap their content.
                binding.root.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.titleTextView.let {
                    it.visibility = View.VISIBLE
                    it.text = item.name
                    // The color id is resolved against a theme newly created from the resources.
                    // When textColor is null, no color is set and the view keeps the color from
                    // its last bind.
                    item.textColor?.let { textColor ->
                        it.setTextColor(
                            it.resources.getColor(
                                textColor,
                                it.resources.newTheme()
                            )
                        )
                    }
                }

            }
            CourseFilterType.TEXT_STYLE,
            CourseFilterType.TEXT_TRAIT,
            CourseFilterType.TEXT_MORE_STYLE,
            CourseFilterType.TEXT_MORE_TRAIT -> {
                // Selected chips use the selected background and text color. A missing background
                // id sets the background to null, so no drawable stays behind from a recycled row.
                if (item.isSelected) {
                    item.selectedBackground?.let { selectedBackground ->
                        binding.infoLayout.setBackgroundResource(selectedBackground)
                    } ?: let {
                        binding.infoLayout.background = null
                    }
                    binding.filterNameView.let {
                        it.text = item.name
                        item.selectedTextColor?.let { selectedTextColor ->
                            it.setTextColor(
                                it.resources.getColor(
                                    selectedTextColor,
                                    it.resources.newTheme()
                                )
                            )
                        }
                    }
                } else {
                    item.background?.let { background ->
                        binding.infoLayout.setBackgroundResource(background)
                    } ?: let {
                        binding.infoLayout.background = null
                    }
                    binding.filterNameView.let {
                        it.text = item.name
                        item.textColor?.let { textColor ->
                            it.setTextColor(
                                it.resources.getColor(
                                    textColor,
                                    it.resources.newTheme()
                                )
                            )
                        }
                    }
                }
            }
            // Level chips show no name; only the background and the row of level images change.
            CourseFilterType.TEXT_LEVEL -> {
                binding.filterNameView.visibility = View.GONE
                if (item.isSelected) {
                    item.selectedBackground?.let { selectedBackground ->
                        binding.infoLayout.setBackgroundResource(selectedBackground)
                    } ?: let {
                        binding.infoLayout.background = null
                    }
                } else {
                    item.background?.let { background ->
                        binding.infoLayout.setBackgroundResource(background)
                    } ?: let {
                        binding.infoLayout.background = null
                    }
                }

                // One image per level step; steps above the item's level are hidden
                binding.levelLayout.apply {
                    visibility = View.VISIBLE
                    // Every child of levelLayout is cast to ImageView, so any other child type
                    // throws. With five children and level 3, children 0 to 2 show the level image
                    // and children 3 and 4 are hidden and cleared.
                    for (index in 0 until this.childCount) {
                        (getChildAt(index) as ImageView).let { imageView ->
                            if (index < item.level) {
                                imageView.visibility = View.VISIBLE
                                if (item.isSelected) {
                                    item.selectedLevelImage?.let { selectedLevelImage ->
                                        imageView.setImageResource(selectedLevelImage)
                                    } ?: let {
                                        imageView.setImageBitmap(null)
                                    }
                                } else {
                                    item.levelImage?.let { levelImage ->
                                        imageView.setImageResource(levelImage)
                                    } ?: let {
                                        imageView.setImageBitmap(null)
                                    }
                                }
                            } else {
                                imageView.visibility = View.GONE
                                imageView.setImageBitmap(null)
                            }
                        }
                    }
                }
            }
            // For "more" toggles, the label comes from string resources rather than item.name. The
            // toggle shows "Show Less" while selected, when its extras are in the list, and "Show
            // More" otherwise.
            CourseFilterType.MORE_STYLE,
            CourseFilterType.MORE_TRAIT -> {
                binding.moreImageView.visibility = View.VISIBLE
                if (item.isSelected) {
                    item.selectedBackground?.let { selectedBackground ->
                        binding.infoLayout.setBackgroundResource(selectedBackground)
                    } ?: let {
                        binding.infoLayout.background = null
                    }
                    item.selectedMoreImage?.let { selectedMoreImage ->
                        binding.moreImageView.setImageResource(selectedMoreImage)
                    } ?: let {
                        binding.moreImageView.setImageBitmap(null)
                    }
                    binding.filterNameView.let { filterNameView ->
                        filterNameView.setText(R.string.Discover_Page_Filter_Show_Less)
                        item.selectedTextColor?.let { selectedTextColor ->
                            filterNameView.setTextColor(
                                filterNameView.resources.getColor(
                                    selectedTextColor, filterNameView.resources.newTheme()
                                )
                            )
                        }
                    }
                } else {
                    item.background?.let { background ->
                        binding.infoLayout.setBackgroundResource(background)
                    } ?: let {
                        binding.infoLayout.background = null
                    }
                    item.moreImage?.let { moreImage ->
                        binding.moreImageView.setImageResource(moreImage)
                    } ?: let {
                        binding.moreImageView.setImageBitmap(null)
                    }
                    binding.filterNameView.let { filterNameView ->
                        filterNameView.setText(R.string.Discover_Page_Filter_Show_More)
                        item.textColor?.let { textColor ->
                            filterNameView.setTextColor(
                                filterNameView.resources.getColor(
                                    textColor, filterNameView.resources.newTheme()
                                )
                            )
                        }
                    }
                }
            }
        }
        // A new listener is made on each bind and keeps this position. After the toggles insert or
        // remove items, notifyDataSetChanged rebinds the rows, so each listener gets the row's new
        // position.
        binding.root.setOnClickListener(CourseFilterClickListener(this, item, position))
    }
}
