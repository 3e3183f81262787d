/*
 * Runs the screen shown when a course video finishes, keeping a portrait and a landscape layout
 * inside one root binding and showing only the one that matches the current orientation. Every
 * update writes to both layouts, so rotating without recreating the fragment shows the same state.
 * Data comes from the activity-scoped CourseViewModel: the course LiveData fills the cover
 * background, teacher, title, recommendations and like icon, appConfigs fills up to two option
 * buttons, courseEvent carries like results, and syncEvent opens the register dialog. A like tap
 * disables the button until courseEvent or syncEvent re-enables it.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import app.course.adapter.CourseRecommendAdapter
import app.course.adapter.EndingNonRecommendAdapter
import app.course.args.CourseMoreInfoArgs
import app.course.viewmodel2.CourseViewModel
import app.course.viewmodel2.ToggleCourseLikeCoroutine
import app.course.viewmodel2.SyncUserCoroutine
import app.register.dialog.RegisterDialog
import app.util.preventDoubleClick
import app.util.getStringByName
import app.util.glideWith
import app.util.openLink
import app.util.putArgs
import app.util.singleItemList
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.FragmentCourseEndBinding
import com.obletor.dancestudio.swipe.databinding.FragmentCourseEndLandBinding
import com.obletor.dancestudio.swipe.databinding.FragmentCourseEndPortBinding
import com.obletor.dancestudio.swipe.modules.common.data.app.ElementDto.Companion.ElementAction
import com.obletor.dancestudio.swipe.modules.common.data.app.EndingPageInfoDto
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseFragment
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener
import com.obletor.dancestudio.swipe.modules.course.data.PlayVideoType
import com.obletor.dancestudio.swipe.modules.home.ui.activity.CourseMoreInfoActivity
import com.obletor.dancestudio.swipe.modules.teacher.data.TeacherCourseListActivityArgs
import com.obletor.dancestudio.swipe.modules.teacher.ui.activity.TeacherCourseListActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * ### 課程播放結束後的頁面
 */
class CourseEndPageFragment : BaseFragment() {

    /**
     * Set only in onCreateView, together with the two child bindings below, so none of them may be
     * read before the view exists.
     */
    private lateinit var rootBinding: FragmentCourseEndBinding
    private lateinit var portraitBinding: FragmentCourseEndPortBinding
    private lateinit var landscapeBinding: FragmentCourseEndLandBinding

    private val gson by inject<Gson>()
    /**
     * sharedViewModel scopes the instance to the host activity, so this fragment sees the same
     * course and events as the activity's other fragments.
     */
    private val viewModel by sharedViewModel<CourseViewModel>()

    private var isLandscape: Boolean = false
    /**
     * Holds the dialog while it is open so repeated syncEvent emissions do not stack dialogs; the
     * dismiss listener clears it.
     */
    private var registerDialog: RegisterDialog? = null

    /**
     * Builds the notice buttons from app config. Both slots in each layout are hidden first, then
     * element i shows slot i, so a null or empty list leaves all hidden and a third element is
     * ignored. For example, with elements [close, link, close], slot 0 closes, slot 1 opens a link
     * and the last one is dropped.
     */
    private fun setEndingPageInfo(dto: EndingPageInfoDto?) {
        val portraitViews = listOf(
            portraitBinding.optionBtn1,
            portraitBinding.optionBtn2
        )
        portraitViews.forEach { it.isVisible = false }

        val landscapeViews = listOf(
            landscapeBinding.optionBtn1,
            landscapeBinding.optionBtn2
        )
        landscapeViews.forEach { it.isVisible = false }

        dto?.elements?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, el ->
            if (index < portraitViews.size) {
                portraitViews[index].apply {
                    isVisible = true
                    text = context?.getStringByName(el.title.key)
                    // The action is compared to enum ordinals as an Int; only CLOSE and LINK
                    // attach a listener here.
                    when (el.action) {
                        ElementAction.CLOSE.ordinal -> {
                            setOnClickListener {
                                it.preventDoubleClick()
                                // Assigning a value, even null, dispatches to closeEvent
                                // observers, so this works as a close signal.
                                viewModel.closeEvent.value = null
                            }
                        }
                        ElementAction.LINK.ordinal -> {
                            setOnClickListener {
                                it.preventDoubleClick()
                                // The link is a string-resource name resolved at click time; a
                                // null link or an empty resolved string opens nothing.
                                el.linkURL?.let {
                                    requireContext().getStringByName(it.key)
                                }?.takeIf { it.isNotEmpty() }?.let {
                                    this@CourseEndPageFragment.context?.openLink(it)
                                }
                            }
                        }
                    }
                }
            }

            // Mirrors the portrait block so the landscape buttons carry the same text and actions.
            if (index < landscapeViews.size) {
                landscapeViews[index].apply {
                    isVisible = true
                    text = context?.getStringByName(el.title.key)
                    when (el.action) {
                        ElementAction.CLOSE.ordinal -> {
                            setOnClickListener {
                                it.preventDoubleClick()
                                viewModel.closeEvent.value = null
                            }
                        }
                        ElementAction.LINK.ordinal -> {
                            setOnClickListener {
                                it.preventDoubleClick()
                                el.linkURL?.let {
                                    requireContext().getStringByName(it.key)
                                }?.takeIf { it.isNotEmpty() }?.let {
                                    this@CourseEndPageFragment.context?.openLink(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the filled icon when liked and the empty outline otherwise; callers pass isLiked ==
     * true, so null counts as not liked.
     */
    private fun ImageView.setLikeIcon(isLiked: Boolean) {

        if (isLiked) {
            this.setImageResource(R.drawable.ic_svg_ending_like)
        } else {
            this.setImageResource(R.drawable.ic_svg_ending_like_empty)
        }
    }

    //*** Overrides Functions

    override fun onConfigurationChanged(newConfig: Configuration) {
        // This runs only when the activity handles orientation changes itself; otherwise the
        // fragment is recreated and onViewCreated applies the same switch.
        super.onConfigurationChanged(newConfig)

        // Orientations other than portrait or landscape leave the current visibility unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                isLandscape = false
                portraitBinding.root.visibility = View.VISIBLE
                landscapeBinding.root.visibility = View.GONE
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                isLandscape = true
                portraitBinding.root.visibility = View.GONE
                landscapeBinding.root.visibility = View.VISIBLE
            }
        }//end when
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment attaches the returned root itself; the two
        // child bindings are included sub-layouts of this root.
        rootBinding = FragmentCourseEndBinding.inflate(inflater, container, false)
        landscapeBinding = rootBinding.landscapeView
        portraitBinding = rootBinding.portraitView
        return rootBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same visibility switch as onConfigurationChanged, applied once for the orientation the
        // view is created in.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                isLandscape = false
                portraitBinding.root.visibility = View.VISIBLE
                landscapeBinding.root.visibility = View.GONE
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                isLandscape = true
                portraitBinding.root.visibility = View.GONE
                landscapeBinding.root.visibility = View.VISIBLE
            }
        }//end when

        // Fires on every course emission, so each section overwrites what the previous course set
        // in both layouts.
        viewModel.course.observe(viewLifecycleOwner) { dto ->

            //*** 本影片封面作為半透明背景
            portraitBinding.excellentRootLayout.run {
                // Loads the cover at the portrait layout's current width in both dimensions,
                // giving a square, rounded-corner drawable; one load serves both layouts.
                glideWith(requireContext()).asDrawable()
                    .load(dto.coverURL)
                    .crossFade()
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(this@CourseEndPageFragment.resources.getDimensionPixelSize(R.dimen.size_4))))
                    .apply(RequestOptions().override(this.width, this.width))
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable,
                                                     transition: Transition<in Drawable>?) {
                            // Alpha runs from 0 to 255, so 75 gives roughly 29% opacity behind the
                            // content.
                            resource.alpha = 75
                            portraitBinding.excellentRootLayout.background = resource
                            landscapeBinding.excellentRootLayout.background = resource
                        }

                        // Glide calls this when it releases the resource, so both backgrounds drop
                        // the shared drawable rather than keep drawing it.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            portraitBinding.excellentRootLayout.background = null
                            landscapeBinding.excellentRootLayout.background = null
                        }
                    })
            }//end run

            //*** 顯示老師
            dto.teacher?.let { teacher ->
                val colon = getString(R.string.Course_Info_Teacher_Conjunction)
                // Text is the conjunction string, a space, then the name; tapping opens the
                // teacher's course list with the teacher passed as arguments.
                portraitBinding.endNameView.run {
                    this.text = "$colon ${teacher.name}"
                    this.setOnClickListener {
                        it.preventDoubleClick()
                        Intent(context, TeacherCourseListActivity::class.java).also {
                            putArgs(it, TeacherCourseListActivityArgs(teacher))
                            this@CourseEndPageFragment.startActivity(it)
                        }
                    }//end setOnClickListener
                }
                landscapeBinding.endNameView.run {
                    this.text = "$colon ${teacher.name}"
                    this.setOnClickListener {
                        it.preventDoubleClick()
                        Intent(context, TeacherCourseListActivity::class.java).also {
                            putArgs(it, TeacherCourseListActivityArgs(teacher))
                            this@CourseEndPageFragment.startActivity(it)
                        }
                    }//end setOnClickListener
                }
            }

            //*** 顯示課程
            dto.title?.let { fullTitle ->
                val titleAndSubTitleList = fullTitle.split("\\n")

                // The separator is the two characters backslash and n, not a newline. For
                // "Basics\nPart 2" the title becomes "Basics" and the subtitle "Part 2", which is
                // the full title with the leading "Basics\n" removed, so any later separators stay
                // in the subtitle.
                if (titleAndSubTitleList.size > 1) {
                    val title = titleAndSubTitleList[0]

                    portraitBinding.endTitleView.text = title
                    landscapeBinding.endTitleView.text = title

                    val subTitle = fullTitle.replace("${titleAndSubTitleList[0]}\\n", "")

                    portraitBinding.endSubtitleView.text = subTitle
                    landscapeBinding.endSubtitleView.text = subTitle

                } else if (titleAndSubTitleList.size > 0) {
                    // split always returns at least one piece, so a title without the separator
                    // lands here and only the title views change.
                    val title = titleAndSubTitleList[0]

                    portraitBinding.endTitleView.text = title
                    landscapeBinding.endTitleView.text = title
                }
            }//end title

            //*** 推薦課程, 並顯示佈局
            dto.recommendedCourses?.let { courses ->

                portraitBinding.nextCourseView.run {
                    this.isVisible = true
                    // A tap opens the course's detail page with its id, or an empty string when
                    // the id is null, plus the whole course as JSON, then finishes the host
                    // activity.
                    this.adapter = CourseRecommendAdapter(object :
                        AdapterItemClickListener<CourseDto> {
                        override fun onItemClick(pos: Int, dto: CourseDto) {
                            Intent(context, CourseMoreInfoActivity::class.java).also {
                                putArgs(
                                    it,
                                    CourseMoreInfoArgs(
                                        dto.id.orEmpty(),
                                        gson.toJson(dto)
                                    )
                                )
                                this@CourseEndPageFragment.startActivity(it)
                                this@CourseEndPageFragment.activity?.run {
                                    this.finish()
                                }
                            }
                        }
                    }).apply { submitList(courses) }
                }
                // Same adapter setup for landscape; each layout needs its own adapter instance
                // because one adapter cannot serve two RecyclerViews.
                landscapeBinding.nextCourseView.run {
                    isVisible = true
                    adapter = CourseRecommendAdapter(object :
                        AdapterItemClickListener<CourseDto> {
                        override fun onItemClick(pos: Int, dto: CourseDto) {
                            Intent(context, CourseMoreInfoActivity::class.java).also {
                                putArgs(
                                    it,
                                    CourseMoreInfoArgs(
                                        dto.id.orEmpty(),
                                        gson.toJson(dto)
                                    )
                                )
                                this@CourseEndPageFragment.startActivity(it)
                                this@CourseEndPageFragment.activity?.run {
                                    this.finish()
                                }
                            }
                        }
                    }).apply { submitList(courses) }
                }
            } ?: portraitBinding.nextCourseView.run {
                // Reached only when recommendedCourses is null; an empty list still takes the
                // branch above and shows an empty recommendation list. The fallback adapter gets a
                // one-item list so it draws a single placeholder row.
                this.isVisible = true
                this.adapter = EndingNonRecommendAdapter().apply { submitList("".singleItemList()) }
            }.also {
                // Chained with also so the landscape list gets the same fallback in the same
                // branch.
                landscapeBinding.nextCourseView.run {
                    isVisible = true
                    adapter =
                        EndingNonRecommendAdapter().apply { submitList("".singleItemList()) }
                }
            }

            //*** 按讚
            portraitBinding.likeView.setLikeIcon(dto.isLiked == true)
            // Sets the initial like state from the course; later toggles arrive through
            // courseEvent.
            landscapeBinding.likeView.setLikeIcon(dto.isLiked == true)

        }//end viewModel

        // Emitted after a like toggle completes: re-enables both buttons, which the click handler
        // disabled, and redraws the icon from the returned state.
        viewModel.courseEvent.observe(viewLifecycleOwner) { course ->
            portraitBinding.likeView.isEnabled = true
            landscapeBinding.likeView.isEnabled = true

            //*** 顯示課程按讚
            portraitBinding.likeView.setLikeIcon(course.isLiked == true)
            landscapeBinding.likeView.setLikeIcon(course.isLiked == true)
        }

        //*** 告示
        viewModel.appConfigs.observe(viewLifecycleOwner) { config ->
            setEndingPageInfo(config.endingPageInfo)
        }

        //*** 分享
        portraitBinding.shareView.isVisible = false
        // Sharing is hidden in both layouts and its listeners do nothing.
        landscapeBinding.shareView.isVisible = false

        portraitBinding.shareView.setOnClickListener {  }
        landscapeBinding.shareView.setOnClickListener {  }

        //*** 按讚
        portraitBinding.likeView.setOnClickListener {
            it.preventDoubleClick()
            viewModel.launchIO { ToggleCourseLikeCoroutine(viewModel)() }
            // Disabled after launching the toggle so it cannot be sent again until courseEvent or
            // syncEvent turns it back on.
            it.isEnabled = false
        }

        landscapeBinding.likeView.setOnClickListener {
            it.preventDoubleClick()
            // Disables only the tapped view; the other layout's button is hidden, and both are
            // re-enabled together.
            viewModel.launchIO { ToggleCourseLikeCoroutine(viewModel)() }
            it.isEnabled = false
        }

        //*** 重播
        portraitBinding.replayView.setOnClickListener {
            it.preventDoubleClick()
            // Requests playback of the main video through the shared view model, which replays the
            // course.
            viewModel.publishPlayVideo(event = PlayVideoType.MAIN)
        }

        landscapeBinding.replayView.setOnClickListener {
            it.preventDoubleClick()
            viewModel.publishPlayVideo(event = PlayVideoType.MAIN)
        }

        //*** 未登入需要先註冊或登入
        viewModel.syncEvent.observe(viewLifecycleOwner) {
            // Reached when an action needs a signed-in user, so the like buttons are re-enabled
            // instead of waiting for a courseEvent.
            portraitBinding.likeView.isEnabled = true
            landscapeBinding.likeView.isEnabled = true

            // A dialog is created only when none is held; while one is showing, further emissions
            // only re-enable the buttons.
            registerDialog ?: RegisterDialog().also {
                registerDialog = it
                // A true result starts the user sync coroutine on the view model's IO scope; a
                // false result does nothing.
                registerDialog!!.onResult = { if (it) viewModel.launchIO { SyncUserCoroutine(viewModel)() } }
                registerDialog!!.onDismissListener = DialogInterface.OnDismissListener {
                    // Clearing the field on dismiss lets the next syncEvent open a fresh dialog.
                    registerDialog = null
                }//end onDismissListener
                it.show(requireContext())
            }//end register
        }//end sync
    }

}
