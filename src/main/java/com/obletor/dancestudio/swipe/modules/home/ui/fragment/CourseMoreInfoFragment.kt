/*
 * Shows one course's details with a looping trailer, recommended courses and a like button.
 * onCreateView reads the fragment arguments, posts any JSON-encoded course to
 * viewModel.currentCourse and calls syncCourseIncludeRecommend with the course id. onViewCreated
 * observes currentCourse, and each non-null emission stores the course in model and runs
 * initCourseInfo, which fills the views and re-registers the like and guest-mode observers. Like
 * taps go to the view model, which answers through likeStatus or guestModeEvent. Trailer playback
 * follows the lifecycle and window focus: onResume plays when hasFocus is set, onPause stops, and
 * focus changes toggle playback only while resumed.
 */
package com.obletor.dancestudio.swipe.modules.home.ui.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.FragmentCourseMoreInfoBinding
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseFragment
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener
import com.obletor.dancestudio.swipe.modules.course.ui.activity.CourseActivity
import com.obletor.dancestudio.swipe.modules.home.ui.activity.CourseMoreInfoActivity
import com.obletor.dancestudio.swipe.modules.teacher.data.TeacherCourseListActivityArgs
import com.obletor.dancestudio.swipe.modules.teacher.ui.activity.TeacherCourseListActivity
import app.course.adapter.CourseHashTagAdapter
import app.course.adapter.CourseRecommendAdapter
import app.course.args.CourseMoreInfoArgs
import app.course.subtitle.SubtitleMoreInfoDialog
import app.course.viewmodel.CourseMoreInfoViewModel
import app.course.viewmodel.SetCourseLikeCoroutine
import app.course.viewmodel.SyncUser
import app.register.dialog.RegisterDialog
import app.ui.extensions.applyClickEffect
import app.util.glideWith
import app.util.preventDoubleClick
import app.util.putArgs
import kotlin.math.ceil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("InflateParams")
class CourseMoreInfoFragment : BaseFragment() {
    val gson: Gson by inject()

    /**
     * Read back from the arguments, where newInstance also uses -1 when no position is passed.
     */
    private var position: Int = -1

    val viewModel: CourseMoreInfoViewModel by viewModel()
    /**
     * Set only when arguments exist; becomes "" when the key is missing, and a parsed course's id
     * takes its place.
     */
    private lateinit var courseID: String

    /**
     * Last window focus seen while resumed; it starts true so the first onResume plays the
     * trailer.
     */
    private var hasFocus: Boolean = true

    /**
     * Non-null while a register dialog is open, so repeated guestModeEvent emissions don't stack
     * dialogs; the dismiss listener clears it.
     */
    var registerDialog: RegisterDialog? = null
    /**
     * The course on screen, replaced on every currentCourse emission; like results update its
     * isLiked in place.
     */
    var model: CourseDto? = null
    private lateinit var binding: FragmentCourseMoreInfoBinding

    /**
     * Tracks the player's mute state for the sound toggle; play() always resets it to false.
     */
    private var isMute: Boolean = false

    companion object {
        /**
         * model is a Gson-encoded CourseDto; when it is null the key is left out, so
         * getString("model") later returns null.
         */
        fun newInstance(
            position: Int = -1, courseID: String, model: String? = null
        ): CourseMoreInfoFragment {
            val fragment = CourseMoreInfoFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("courseID", courseID)
            model?.let {
                bundle.putString("model", model)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_course_more_info, container, false
        )

        arguments?.let {
            position = it.getInt("position")
            courseID = it.getString("courseID") ?: ""
            val jsonModel = it.getString("model")

            jsonModel?.let { json ->
                try {
                    // A parsed course wins over the courseID argument: its id (or "" when null)
                    // replaces courseID, and posting it lets the screen render before the sync. A
                    // parse exception is swallowed and keeps the argument id.
                    gson.fromJson(json, CourseDto::class.java)?.let { courseDto ->
                        courseID = courseDto.id ?: ""
                        viewModel.currentCourse.postValue(courseDto)
                    }
                } catch (e: Exception) { }
            }


            // An empty id, from a missing argument or a course without an id, skips the sync.
            if (courseID.isNotEmpty()){
                viewModel.syncCourseIncludeRecommend(courseID)
            }
        }

        return binding.root
    }

    private fun initCourseInfo() {
        // Hands the course to the layout's data-binding expressions.
        binding.model = model

        model?.coverURL?.let {
            glideWith(requireContext()).load(it).crossFade().into(binding.coverImageView)
        }

        model?.title?.let {
            // Splits on the two characters backslash and n, not a newline. For example, the text
            // Salsa\nBasics gives the title "Salsa" and the subtitle "Basics". With three or more
            // parts, the subtitle keeps everything after the first separator, including any later
            // separators.
            val title = it.split("\\n")
            if (title.size > 1) {
                binding.teachingTitleTextView.text = title[0]
                binding.teachingSubTitleTextView.text = it.replaceFirst("${title[0]}\\n", "")
                binding.teachingSubTitleTextView.visibility = View.VISIBLE
            } else if (title.isNotEmpty()) {
                binding.teachingTitleTextView.text = title[0]
                binding.teachingSubTitleTextView.visibility = View.GONE
            }

        }

        model?.teacher?.let {
            binding.teacherNameTextView.setOnClickListener { view ->
                view.preventDoubleClick()

                // The click opens the teacher's course list for the teacher captured when this
                // course was bound.
                val intent = Intent(context, TeacherCourseListActivity::class.java)
                intent.putArgs(TeacherCourseListActivityArgs(it))
                startActivity(intent)
            }

            val text = getString(R.string.Course_Info_Teacher_Conjunction) + " " + it.name
            binding.teacherNameTextView.text = text
        }

        model?.difficulty?.let {
            // Highlights the first n level icons, where n is the integer part of difficulty. For
            // example, 3 lights level 1 to 3, 0 or less lights none, and values above 5 still
            // light only five.
            for (i in 0 until it.toInt()) {
                when (i) {
                    0 -> setHighLight(binding.courseLevel1ImgView)
                    1 -> setHighLight(binding.courseLevel2ImgView)
                    2 -> setHighLight(binding.courseLevel3ImgView)
                    3 -> setHighLight(binding.courseLevel4ImgView)
                    4 -> setHighLight(binding.courseLevel5ImgView)
                }
            }
        }

        model?.badges?.let {
            // Only the first badge is shown; an empty list leaves the badge image as it is.
            it.firstOrNull()?.let { badge ->
                glideWith(requireContext()).load(badge.imageURL).into(binding.courseBadgeImgView)
            }
        }

        model?.main?.let { main ->
            val videoLength = main.duration
            // Rounds the duration divided by 60 up, with a floor of 1. For example, 125 gives
            // ceil(2.08) = 3, and 0 gives 0, which becomes 1.
            val min = ceil(videoLength / 60f).toInt().takeIf { it > 0 } ?: 1
            val courseTime = getString(R.string.Course_Info_Course_Minute, min.toString())
            binding.courseTimeTextView.text = courseTime
        }

        model?.danceTraits?.let {
            val flexBoxLayoutManager = FlexboxLayoutManager(binding.hashTagListView.context)
            flexBoxLayoutManager.flexDirection = FlexDirection.ROW
            flexBoxLayoutManager.justifyContent = JustifyContent.FLEX_START
            binding.hashTagListView.layoutManager = flexBoxLayoutManager
            val hashTagAdapter = CourseHashTagAdapter()
            hashTagAdapter.submitList(it)
            binding.hashTagListView.adapter = hashTagAdapter
        }

        // Reset on every bind so that a course without subtitles hides a view shown for the
        // previous one.
        binding.subtitleView.visibility = View.GONE
        model?.main?.localization?.subtitles?.let {
            if (it.isNotEmpty()) {
                binding.subtitleView.visibility = View.VISIBLE
            }
        }


        val isLike = model?.isLiked ?: false

        setLikeIcon(binding.likeImgView, isLike)

        binding.likeImgView.setOnClickListener { view ->
            view.preventDoubleClick()

            // With an id it stays disabled until a likeStatus or guestModeEvent emission enables it
            // again, so only one like request runs at a time; without one no request is sent.
            view.isEnabled = model?.id == null

            // Requests the opposite of the current isLiked; model.isLiked only changes when
            // likeStatus reports back.
            model?.id?.let { id ->
                val isLiked = model?.isLiked ?: false

                viewModel.launchIO { SetCourseLikeCoroutine(viewModel, id, !isLiked)() }
            }
        }

        // initCourseInfo runs on every course emission, so the observers of the one before go.
        viewModel.likeStatus.removeObservers(viewLifecycleOwner)
        viewModel.guestModeEvent.removeObservers(viewLifecycleOwner)
        // Any emission re-enables the button, but only an entry keyed by this course's id changes
        // the icon; entries for other ids are ignored.
        viewModel.likeStatus.observe(viewLifecycleOwner, { result ->
            binding.likeImgView.isEnabled = true

            val id = model?.id ?: return@observe

            if (result.containsKey(id)) {
                model?.isLiked = result[id]

                setLikeIcon(binding.likeImgView, result[id] ?: false)
            }
        })


        // Means a guest tried to like. It re-enables the button and opens the register dialog
        // unless one is already showing; a successful registration then runs SyncUser.
        viewModel.guestModeEvent.observe(viewLifecycleOwner, {
            binding.likeImgView.isEnabled = true

            if (registerDialog == null) {
                registerDialog = RegisterDialog().apply {
                    onResult = { result ->
                        if (result) this@CourseMoreInfoFragment.viewModel.launchIO { SyncUser(this@CourseMoreInfoFragment.viewModel).run() }
                    }

                    // Clearing the reference lets the next guest event open a fresh dialog.
                    onDismissListener = DialogInterface.OnDismissListener {
                        registerDialog = null
                    }
                }
                registerDialog!!.show(requireContext())
            }

        })
    }

    private fun setHighLight(view: ImageView) {
        view.setImageResource(R.drawable.ic_svg_level_diamond_white)
    }

    private fun setLikeIcon(view: ImageView, isLike: Boolean) {
        if (isLike) {
            view.setImageResource(R.drawable.ic_svg_like_heart)
        } else {
            view.setImageResource(R.drawable.ic_svg_like_heart_empty)
        }
    }

    /**
     * Keeps isMute, the sound icon and the player's mute flag in step.
     */
    private fun setVideoMute(value: Boolean) {
        isMute = value
        if (value) {
            binding.soundImgView.setImageResource(R.drawable.ic_svg_sound_off)
            binding.playerView.setMute(true)
        } else {
            binding.soundImgView.setImageResource(R.drawable.ic_svg_sound_on)
            binding.playerView.setMute(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Releasing the player here means onResume must start playback from scratch through
        // play().
        stop()
    }

    override fun onResume() {
        super.onResume()
        if (hasFocus) play()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null emission shows the loading layout instead of binding a course.
        viewModel.currentCourse.observe(viewLifecycleOwner, Observer { courseDto ->
            courseDto?.let {
                model = it
                initCourseInfo()
            } ?: kotlin.run {
                binding.loadingLayout.visibility = View.VISIBLE
            }
        })

        // Builds a new adapter on each emission. A tap opens another details screen, passing that
        // course's id and JSON, and finishes the current activity.
        viewModel.recommendedCourses.observe(viewLifecycleOwner, Observer {
            binding.courseRecommendListView.visibility = View.VISIBLE

            val adapter = CourseRecommendAdapter(object : AdapterItemClickListener<CourseDto> {
                override fun onItemClick(position: Int, dto: CourseDto) {
                    val intent = Intent(
                        binding.courseRecommendListView.context, CourseMoreInfoActivity::class.java
                    )
                    intent.putArgs(CourseMoreInfoArgs(dto.id ?: "", gson.toJson(dto)))
                    startActivity(intent)

                    activity?.finish()
                }
            })
            adapter.submitList(it)
            binding.courseRecommendListView.adapter = adapter
        })

        binding.goBackImgView.applyClickEffect()
        binding.goBackImgView.setOnClickListener {
            activity?.finish()
        }

        binding.soundImgView.applyClickEffect()
        binding.soundImgView.setOnClickListener {
            setVideoMute(!isMute)
        }

        binding.learnNowImgView.setOnClickListener {
            binding.learnNowImgView.applyClickEffect(0x75000000)

            val intent = Intent(binding.learnNowImgView.context, CourseActivity::class.java)
            intent.putExtra(CourseActivity.BUNDLE_TEACHING_MATERIAL_MODEL, Gson().toJson(model))
            startActivity(intent)
        }

        binding.subtitleView.setOnClickListener {
            val localization = model?.main?.localization

            // The localization may be null when the course has no main video data; it is passed on
            // to the dialog as it is.
            SubtitleMoreInfoDialog().also {
                val bundle = Bundle()
                bundle.putParcelable("BUNDLE_LOCALIZATION", localization)
                it.arguments = bundle
            }.addToManager(childFragmentManager)
        }


        binding.goBackImgView.visibility = View.VISIBLE
        binding.hashTagListView.visibility = View.VISIBLE
        // The description is never truncated on this screen.
        binding.descriptionTextView.maxLines = Int.MAX_VALUE

        // Forward touches to the scroll view and treat a release over the button as a click on it
        binding.root.setOnTouchListener { _, event ->
            binding.courseInfoScrollView.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP) {
                // Both getGlobalVisibleRect and rawX/rawY use screen coordinates, so the hit test
                // matches even though the event arrived at the root. Because the listener always
                // returns true, the root consumes every touch.
                val hitRect = Rect()
                binding.learnNowImgView.getGlobalVisibleRect(hitRect)
                if (hitRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    binding.learnNowImgView.performClick()
                }
            }
            return@setOnTouchListener true
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Ignored unless resumed. Otherwise onResume would lose the stored focus state, and a
        // stopped player could be restarted while paused.
        if (isResumed) {
            this.hasFocus = hasFocus


            if (hasFocus) {
                play()
            } else {
                stop()
            }
        }
    }

    /**
     * Always unmutes first. Only trailer URLs ending in .m3u8 or .mp4 play; any other URL leaves
     * the cover image visible. The trailer loops with REPEAT_MODE_ALL, and the first rendered
     * frame reveals the sound button and hides the cover.
     */
    private fun play() {
        setVideoMute(false)

        model?.trailer?.let {
            if (it.url.endsWith(".m3u8") || (it.url.endsWith(".mp4"))) {
                binding.playerView.playUrl(it.url, null, object : Player.Listener {
                    override fun onRenderedFirstFrame() {
                        binding.soundImgView.visibility = View.VISIBLE
                        binding.coverImageView.visibility = View.INVISIBLE
                    }
                }, null, false, AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT, Player.REPEAT_MODE_ALL, false)
            }
        }
    }

    private fun stop() {
        // The cover goes back over the player, and play() hides it again only after a new first
        // frame is rendered.
        binding.coverImageView.visibility = View.VISIBLE
        binding.playerView.releasePlayer()
    }
}
