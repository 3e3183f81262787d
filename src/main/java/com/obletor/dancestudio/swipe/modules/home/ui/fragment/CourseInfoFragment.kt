/*
 * Shows a single course page: its cover, title and subtitle, teacher link, difficulty icons,
 * length in minutes, badge and like button, and loops a trailer video in the background. The
 * course and position arrive as arguments from newInstance and are read in onCreateView, so
 * onViewCreated, the click handlers and play all depend on that step running first. onResume,
 * onPause and onWindowFocusChanged start and stop the trailer, sharing the hasFocus flag so a
 * resume does not restart a video that lost focus. Like requests and the canExit flag go through
 * the activity-shared FeatureCourseViewModel, whose likeStates and guestModeEvent re-enable the
 * like button.
 */
package com.obletor.dancestudio.swipe.modules.home.ui.fragment

import app.ui.extensions.applyClickEffect
import app.course.args.CourseMoreInfoArgs
import app.course.viewmodel.courseLikeCoroutine
import app.course.viewmodel.FeatureCourseViewModel
import app.util.glideWith
import app.util.putArgs
import app.ui.extensions.EffectTouchListener
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.gson.Gson
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.FragmentCourseInfoBinding
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseFragment
import com.obletor.dancestudio.swipe.modules.course.ui.activity.CourseActivity
import com.obletor.dancestudio.swipe.modules.home.ui.activity.CourseMoreInfoActivity
import com.obletor.dancestudio.swipe.modules.teacher.data.TeacherCourseListActivityArgs
import com.obletor.dancestudio.swipe.modules.teacher.ui.activity.TeacherCourseListActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.math.ceil

@SuppressLint("InflateParams")
class CourseInfoFragment : BaseFragment() {

    private lateinit var binding: FragmentCourseInfoBinding
    /**
     * Set only in onCreateView from the "model" argument, so the fragment must be built through
     * newInstance before any view code reads it.
     */
    private lateinit var model: CourseDto
    private var position: Int = -1
    /**
     * Last value passed to setVideoMute; the sound button flips it, and play resets it to false.
     */
    private var isMute = false
    private val viewModel: FeatureCourseViewModel by sharedViewModel()
    /**
     * Starts true so the first onResume plays the trailer; after that only onWindowFocusChanged
     * updates it, and only while resumed.
     */
    private var hasFocus = true
    private val gson: Gson by inject()

    companion object {
        fun newInstance(position: Int = -1, model: CourseDto): CourseInfoFragment {
            val args = Bundle()
            val fragment = CourseInfoFragment()
            args.putInt("position", position)
            args.putParcelable("model", model)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_info, container, false)
        arguments?.apply {
            position = getInt("position")
            model = getParcelable("model")!!
        }
        binding.model = model
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Shows the cover and releases the player so the trailer stops when the page leaves the
        // screen.
        stop()
    }

    override fun onResume() {
        super.onResume()
        if (hasFocus) {
            play()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        glideWith(requireContext())
            .drawableString(model.coverURL)
            .centerCrop()
            .into(binding.coverImageView)

        // Titles carry a literal "\n" sequence separating title and subtitle
        model.title?.also { title ->
            title.split("\\n").also {
                // A title like "Salsa\nBasics", with a literal backslash-n, splits into ["Salsa",
                // "Basics"]. The subtitle is the title with only the first "Salsa\n" removed, so
                // any later separators stay in it.
                if (it.size > 1) {
                    binding.teachingTitleTextView.text = it[0]
                    binding.teachingSubTitleTextView.text = title.replaceFirst("${it[0]}\\n", "")
                    binding.teachingSubTitleTextView.isVisible = true
                } else if (it.isNotEmpty()) {
                    binding.teachingTitleTextView.text = it[0]
                    binding.teachingSubTitleTextView.isGone = true
                }
            }
        }

        model.teacher?.apply {
            binding.teacherNameTextView.setOnClickListener {
                it.applyClickEffect()
                val intent = Intent(context, TeacherCourseListActivity::class.java)
                intent.putArgs(TeacherCourseListActivityArgs(this))
                startActivity(intent)
            }

            binding.teacherNameTextView.text = getString(R.string.Course_Info_Teacher_Conjunction) + " $name"
        }

        // One icon is lit per level: difficulty 3 lights icons 1 to 3. Values above 5 still light
        // only five, and zero or negative values light none.
        model.difficulty?.toInt()?.also { level ->
            for (i in 0 until level) {
                when (i) {
                    0 -> setHighLight(binding.courseLevel1ImgView)
                    1 -> setHighLight(binding.courseLevel2ImgView)
                    2 -> setHighLight(binding.courseLevel3ImgView)
                    3 -> setHighLight(binding.courseLevel4ImgView)
                    4 -> setHighLight(binding.courseLevel5ImgView)
                }
            }
        }

        // Duration is divided by 60 and rounded up, so 90 becomes ceil(1.5) = 2 and 60 stays 1.
        binding.courseTimeTextView.text = getString(
            R.string.Course_Info_Course_Minute,
            (ceil(model.main.duration.toDouble() / 60).toInt().toString())
        )

        binding.goBackImgView.apply {
            applyClickEffect()
            setOnClickListener {
                activity?.finish()
            }
        }

        binding.soundImgView.apply {
            applyClickEffect()
            setOnClickListener {
                setVideoMute(!isMute)
            }
        }

        binding.learnNowImgView.apply {
            setOnClickListener {
                // The overlay effect is applied when the tap happens, before CourseActivity opens.
                applyClickEffect(
                    overlayColor = 0x75000000
                )
                val intent = Intent(it.context, CourseActivity::class.java)
                // CourseActivity receives the whole course serialized to JSON with the injected
                // Gson.
                intent.putExtra(CourseActivity.BUNDLE_TEACHING_MATERIAL_MODEL, gson.toJson(model))
                startActivity(intent)
            }
        }

        binding.moreInfoView.apply {
            setOnTouchListener(
                EffectTouchListener(
                    view = this,
                    color = 0x75000000
                )
            )
            setOnClickListener {
                val intent = Intent(it.context, CourseMoreInfoActivity::class.java)
                // A course without an id is passed on with an empty string id.
                intent.putArgs(CourseMoreInfoArgs(model.id ?: "", gson.toJson(model)))
                startActivity(intent)
            }
        }

        // Only the first badge is loaded; a null or empty list leaves the badge image untouched.
        model.badges?.takeIf {
            it.isNotEmpty()
        }?.firstOrNull()?.apply {
            binding.courseBadgeImgView.also {
                glideWith(requireContext())
                    .drawableString(imageURL)
                    .into(it)
            }
        }

        binding.likeImgView.apply {
            setLikeIcon(this, model.isLiked ?: false)
            setOnClickListener { view ->
                view.applyClickEffect()
                // With an id it stays disabled until likeStates or guestModeEvent emits. Both
                // observers below enable it again; without one no request is sent.
                view.isEnabled = model.id == null
                model.id?.apply {
                    // The new state is the inverse of the current one, with a null isLiked treated
                    // as not liked.
                    val isLiked = !(model.isLiked ?: false)
                    viewModel.launchIO { viewModel.courseLikeCoroutine(this@apply, isLiked) }
                }
            }
        }
        // Any emission re-enables the button. The icon and model.isLiked change only when the map
        // holds this course's id, so the next tap toggles from the server state.
        viewModel.likeStates.observe(viewLifecycleOwner) { states ->
            binding.likeImgView.isEnabled = true
            if (states?.containsKey(model.id) == true) {
                model.isLiked = states[model.id]
                setLikeIcon(binding.likeImgView, model.isLiked ?: false)
            }
        }
        viewModel.guestModeEvent.observe(viewLifecycleOwner) {
            binding.likeImgView.isEnabled = true
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus changes while not resumed are ignored, so onResume decides playback from the last
        // focus seen while resumed.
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
     * Lets a caller trigger "learn now" as if the button were tapped; binding must already be
     * inflated.
     */
    fun performClick() {
        binding.learnNowImgView.performClick()
    }

    /**
     * Marks the view model as able to exit and checks the machine version, then unmutes. Only
     * trailer URLs ending in .m3u8 or .mp4 are played, looping and fixed to the view height.
     */
    private fun play() {
        viewModel.also {
            it.canExit = true
            it.checkMachineVersion()
        }
        setVideoMute(false)
        model.trailer?.also { trailer ->
            if (trailer.url.endsWith(".m3u8") || trailer.url.endsWith(".mp4")) {
                binding.playerView.playUrl(
                    url = trailer.url,
                    playerEventListener = object : Player.Listener {
                        override fun onRenderedFirstFrame() {
                            // Runs only when the cover is not on screen as the first frame
                            // renders. In that case the view model releases its resources and exit
                            // is turned off.
                            if (!binding.coverImageView.isShown) {
                                viewModel.also {
                                    it.releaseResources()
                                    it.canExit = false
                                }
                            }
                            // On the first frame the sound button appears and the cover hides, so
                            // the cover stays visible until video is actually drawn.
                            binding.soundImgView.isVisible = true
                            binding.coverImageView.isInvisible = true
                        }
                    },
                    repeatMode = Player.REPEAT_MODE_ALL,
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                )
                return
            }
        }
        // Reached with no trailer or an unsupported URL, leaving the cover in place and exit
        // disabled.
        viewModel.canExit = false
    }

    private fun stop() {
        // The cover is shown before the player is released so the page is never blank between play
        // and stop.
        binding.coverImageView.isVisible = true
        binding.playerView.releasePlayer()
    }

    private fun setHighLight(img: ImageView) {
        img.setImageResource(R.drawable.ic_svg_level_diamond_white)
    }

    private fun setLikeIcon(img: ImageView, value: Boolean) {
        if (value) {
            img.setImageResource(R.drawable.ic_svg_like_heart)
        } else {
            img.setImageResource(R.drawable.ic_svg_like_heart_empty)
        }
    }

    /**
     * Keeps the stored flag, the sound icon and the player's mute state in step.
     */
    private fun setVideoMute(isMute: Boolean) {
        this.isMute = isMute
        if (this.isMute) {
            binding.soundImgView.setImageResource(R.drawable.ic_svg_sound_off)
            binding.playerView.setMute(true)
        } else {
            binding.soundImgView.setImageResource(R.drawable.ic_svg_sound_on)
            binding.playerView.setMute(false)
        }
    }
}
