/*
 * Builds the discover page's filter chips from course styles and traits fetched over the network,
 * then hands them to the view model. Both requests start in parallel in the caller's scope, and
 * each result is awaited and written to viewModel.styles or viewModel.traits, with an empty list
 * on error. The chips are then built from those fields as read back afterwards. showList holds, in
 * order, a style section, a trait section and a difficulty section, each opened by a title;
 * moreList holds the overflow chips. Both lists are posted together as one pair at the end.
 */
package app.course.viewmodel

import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.modules.home.data.CourseFilterDao
import com.obletor.dancestudio.swipe.modules.home.data.CourseFilterType
import com.obletor.dancestudio.swipe.modules.networkservice.data.doError
import com.obletor.dancestudio.swipe.modules.networkservice.data.doSuccess
import app.network.api.GetCourseStylesCall
import app.network.api.GetCourseTraitsCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SyncCourseFilter(private val viewModel: DiscoverCourseViewModel) {
    /**
     * Both async calls are children of the supplied scope, so they run at the same time; this
     * function suspends until both have been awaited.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val styleNetResult =
            scope.async { viewModel.courseApi.apiCall(GetCourseStylesCall(viewModel.courseApi)) }

        val traitNetResult =
            scope.async { viewModel.courseApi.apiCall(GetCourseTraitsCall(viewModel.courseApi)) }

        // The success and error branches both assign viewModel.styles, so a failed request
        // replaces any styles loaded earlier with an empty list.
        styleNetResult.await().doSuccess { viewModel.styles = it }
            .doError { _, _, _ ->
                viewModel.styles = emptyList()
            }
        traitNetResult.await().doSuccess { viewModel.traits = it }
            .doError { _, _, _ ->
                viewModel.traits = emptyList()
            }
        // The values are read back from the view model rather than from the results, and their
        // nullable type is why the loops below use ?.forEach.
        val styles = viewModel.styles
        val traits = viewModel.traits

        // Entries are appended in display order, so the title must be added before its section's
        // chips.
        var showList = ArrayList<CourseFilterDao>()
        var moreList = ArrayList<CourseFilterDao>()

        // The first five entries are shown directly; the rest go behind a "more" item.
        var indexStyle = 0
        showList.add(
            CourseFilterDao(
                type = CourseFilterType.TITLE,
                name = viewModel.application.getString(R.string.Discover_Page_Filter_Style),
                textColor = R.color.color_111216
            )
        )
        // With 7 styles, indexes 0–4 become TEXT_STYLE chips in showList. At index 5 a MORE_STYLE
        // toggle goes into showList and that sixth style goes into moreList. Index 6 also goes
        // into moreList. So showList gains 5 chips and 1 toggle, and moreList gains 2. With 5 or
        // fewer styles, no toggle is created.
        styles?.forEach {
            if (indexStyle < 5) {
                showList.add(
                    CourseFilterDao(
                        id = it.id,
                        type = CourseFilterType.TEXT_STYLE,
                        name = it.name,
                        textColor = R.color.color_111216,
                        selectedBackground = R.drawable.bg_circle_111216,
                        selectedTextColor = R.color.color_ffffff,
                        background = R.drawable.bg_circle_e7e7e8
                    )
                )

            } else if (indexStyle == 5) {
                // The toggle has no id or name, and it is added exactly once, when the sixth style
                // is reached.
                showList.add(
                    CourseFilterDao(
                        type = CourseFilterType.MORE_STYLE,
                        background = R.drawable.bg_halo_e7e7e8_in_2,
                        selectedBackground = R.drawable.bg_halo_e7e7e8_in_2,
                        moreImage = R.drawable.ic_svg_down_gray,
                        selectedMoreImage = R.drawable.ic_svg_up_gray,
                        textColor = R.color.color_616161,
                        selectedTextColor = R.color.color_616161
                    )
                )
                // The style that triggers the toggle is not lost: it becomes the first overflow
                // entry.
                moreList.add(
                    CourseFilterDao(
                        id = it.id,
                        name = it.name,
                        type = CourseFilterType.TEXT_MORE_STYLE,
                        textColor = R.color.color_111216,
                        selectedBackground = R.drawable.bg_circle_111216,
                        selectedTextColor = R.color.color_ffffff,
                        background = R.drawable.bg_circle_e7e7e8
                    )
                )

            } else {
                moreList.add(
                    CourseFilterDao(
                        id = it.id,
                        type = CourseFilterType.TEXT_MORE_STYLE,
                        name = it.name,
                        textColor = R.color.color_111216,
                        selectedBackground = R.drawable.bg_circle_111216,
                        selectedTextColor = R.color.color_ffffff,
                        background = R.drawable.bg_circle_e7e7e8
                    )
                )
            }
            // The counter advances for every style, so the index-5 branch cannot run twice.
            indexStyle++
        }


        // The trait section repeats the style logic with its own counter, starting again from
        // zero.
        var indexTrait = 0
        showList.add(
            CourseFilterDao(
                type = CourseFilterType.TITLE,
                name = viewModel.application.getString(R.string.Discover_Page_Filter_Trait),
                textColor = R.color.color_111216
            )
        )

        // Trait overflow goes into the same moreList as style overflow, so the two kinds are told
        // apart only by their TEXT_MORE_TRAIT and TEXT_MORE_STYLE types.
        traits?.forEach {
            if (indexTrait < 5) {
                showList.add(
                    CourseFilterDao(
                        id = it.id,
                        type = CourseFilterType.TEXT_TRAIT,
                        name = it.name,
                        textColor = R.color.color_111216,
                        selectedBackground = R.drawable.bg_circle_111216,
                        selectedTextColor = R.color.color_ffffff,
                        background = R.drawable.bg_circle_e7e7e8
                    )
                )

            } else if (indexTrait == 5) {
                // This is the MORE_TRAIT toggle, with the same styling as the style toggle; it is
                // added only when there are more than five traits.
                showList.add(
                    CourseFilterDao(
                        type = CourseFilterType.MORE_TRAIT,
                        background = R.drawable.bg_halo_e7e7e8_in_2,
                        selectedBackground = R.drawable.bg_halo_e7e7e8_in_2,
                        textColor = R.color.color_616161,
                        moreImage = R.drawable.ic_svg_down_gray,
                        selectedMoreImage = R.drawable.ic_svg_up_gray,
                        selectedTextColor = R.color.color_616161
                    )
                )
                moreList.add(
                    CourseFilterDao(
                        id = it.id,
                        type = CourseFilterType.TEXT_MORE_TRAIT,
                        name = it.name,
                        textColor = R.color.color_111216,
                        selectedBackground = R.drawable.bg_circle_111216,
                        selectedTextColor = R.color.color_ffffff,
                        background = R.drawable.bg_circle_e7e7e8
                    )
                )

            } else {
                moreList.add(
                    CourseFilterDao(
                        id = it.id,
                        type = CourseFilterType.TEXT_MORE_TRAIT,
                        name = it.name,
                        textColor = R.color.color_111216,
                        selectedBackground = R.drawable.bg_circle_111216,
                        selectedTextColor = R.color.color_ffffff,
                        background = R.drawable.bg_circle_e7e7e8
                    )
                )
            }
            indexTrait++

        }

        showList.add(
            CourseFilterDao(
                type = CourseFilterType.TITLE,
                name = viewModel.application.getString(R.string.Discover_Page_Filter_Difficulty),
                textColor = R.color.color_111216
            )
        )

        // The range 1 until 6 yields levels 1 to 5, so five TEXT_LEVEL chips are always added,
        // even when both requests fail. They carry no id or name and are identified only by level.
        for (level in 1 until 6) {
            showList.add(
                CourseFilterDao(
                    background = R.drawable.bg_circle_e7e7e8,
                    selectedBackground = R.drawable.bg_circle_111216,
                    level = level,
                    levelImage = R.drawable.ic_svg_level_diamond_black,
                    selectedLevelImage = R.drawable.ic_svg_level_diamond_white,
                    type = CourseFilterType.TEXT_LEVEL
                )
            )
        }
        // The shown list and the overflow list are posted together as one pair, so an observer
        // receives both at once.
        viewModel.filters.postValue(showList to moreList)
    }
}
