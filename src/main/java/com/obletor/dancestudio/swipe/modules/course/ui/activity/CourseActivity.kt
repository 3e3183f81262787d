/*
 * Plays a dance course as a run of videos: an optional performance clip, the main lesson, then a
 * practice replay of the performance. Between videos it shows a transition fragment or an end
 * page. onCreate reads the course from the intent, wires the tool buttons and opens the first
 * transition. After that, playVideoEvent and transitionEndEvent from CourseViewModel choose which
 * play method runs. During playback a 300 ms coroutine loop feeds the player position into the dot
 * progress bar and section list, and player messages mark section starts and cue cards. Gestures,
 * gamepad keys and a camera layer under a see-through player let the user seek, pause, change
 * speed, mirror and compare.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.activity

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.Cue
import com.google.gson.Gson
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.ActivityCourseBinding
import com.obletor.dancestudio.swipe.databinding.ItemFloatingMenuChildBtnBinding
import com.obletor.dancestudio.swipe.modules.camera.fragment.CameraBasicFragment
import com.obletor.dancestudio.swipe.modules.common.activity.BaseActivity
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseSectionDto
import com.obletor.dancestudio.swipe.modules.course.data.PlayVideoType
import com.obletor.dancestudio.swipe.modules.course.data.SubtitleSettingDao
import com.obletor.dancestudio.swipe.modules.course.ui.fragment.CourseTransitionFragment
import com.obletor.dancestudio.swipe.modules.permission.utils.PermissionUtils
import app.ui.extensions.applyClickEffect
import app.course.data.SwipeAction
import app.course.adapter2.CourseSectionAdapter
import app.course.hint.CourseHintView
import app.course.hint.HintRunnable
import app.course.viewmodel2.CourseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.SoftReference
import java.text.SimpleDateFormat
import kotlin.math.abs

@SuppressLint("SimpleDateFormat")
class CourseActivity : BaseActivity() {

	/**
	 * Set in onCreate before any other use; every view access goes through it, so calling a view
	 * method before onCreate inflates the layout throws UninitializedPropertyAccessException.
	 */
	lateinit var viewBinding: ActivityCourseBinding

	/**
	 * Main-looper Handler handed to every playerView.setMessage call in playMainVideo.
	 */
	private val handler by lazy { Handler(Looper.getMainLooper()) }

	/**
	 * Runs short UI delays (hiding overlays, the dot bar reveal, the hint timer, the login
	 * dialog); cancelled in onDestroy.
	 */
	val uiScope by lazy { CoroutineScope(Dispatchers.Main) }

	/**
	 * Separate scope for the dialogs and interrupt countdowns, so dialogJob can be cancelled
	 * without touching uiScope work; also cancelled in onDestroy.
	 */
	private val dialogScope by lazy { CoroutineScope(Dispatchers.Main) }

	/**
	 * Used when the fling that opens the section list has positive velocityX; rightInAnimation
	 * covers the other direction.
	 */
	private val leftInAnimation by lazy {
		AnimationUtils.loadAnimation(this@CourseActivity, R.anim.section_left_in)
	}

	private val rightInAnimation by lazy {
		AnimationUtils.loadAnimation(this@CourseActivity, R.anim.section_right_in)
	}

	/**
	 * Pending interrupt countdown. showInterruptDialog cancels it before starting a new one, and
	 * showEndPage cancels it outright.
	 */
	private var dialogJob: Job? = null

	/**
	 * Progress polling loop. A null or cancelled job tells startVideoProgressTimerJob it may
	 * launch a fresh one.
	 */
	private var timerJob: Job? = null

	/**
	 * True while the tool buttons are on screen. It blocks showToolViews from running twice, gates
	 * all gesture handling in onTouchEvent and silences the speed toast.
	 */
	private var isShowingToolViews = false

	private var screenWidth = 0

	private var screenHeight = 0

	/**
	 * Vertical drag length in pixels that spans player alpha from 0 to 1. onCreate sets it to 45%
	 * of the screen height, so 2000 px gives 900.
	 */
	private var alphaDistance = 0

	/**
	 * Alpha saved when entering landscape, where the player is forced opaque, and restored on
	 * return to portrait.
	 */
	private var playerLayoutAlpha = 1f

	/**
	 * Set when the main video renders its first frame; this class only sets it and never clears
	 * it.
	 */
	var isRenderedFirstFrame = false

	/**
	 * Non-null once showCameraView has added the fragment. Vertical scrolling changes player alpha
	 * only when this is set.
	 */
	private var cameraFragment: CameraBasicFragment? = null

	/**
	 * Selected speed button, held softly. onSpeedOptionClick restores its look when another is
	 * picked, and autoSpeedChanged looks up its index.
	 */
	private var speedOptionSelected: SoftReference<TextView>? = null

	/**
	 * Inflated speed-option buttons. The play methods click option 3 through it to reset speed to
	 * 1x; if the reference has been cleared, get() yields null and that reset is skipped.
	 */
	private var menuOptionsView: SoftReference<ItemFloatingMenuChildBtnBinding>? = null

	/**
	 * Starts true; each tap on frontOrBackView flips it. While it is false the mirror button is
	 * disabled.
	 */
	private var isFront = true

	/**
	 * Starts true and is applied to the player at the start of every main playback, so the main
	 * video opens mirrored unless the user has turned mirroring off.
	 */
	private var isMirror = true

	/**
	 * True only while the main video is the one loaded; onPause saves the watched position only
	 * then.
	 */
	private var isMainPlayer = false

	private var isCaptionOn = false

	/**
	 * Created on first touch; receives events only through onTouchEvent.
	 */
	private val gestureDetector by lazy { GestureDetector(this@CourseActivity, PlayerViewGestureListener()) }

	/**
	 * Parses every section and cue-card time string; the Date.time of the result serves throughout
	 * as a millisecond offset into the video.
	 */
	@delegate:SuppressLint("SimpleDateFormat")
	val simpleDateFormatMMSS by lazy(SimpleDateFormatMMSSInitializer)

	/**
	 * Mirrors the adapter's selectedIndex after automatic section changes; showSection scrolls the
	 * list to it.
	 */
	var sectionSelectedIndex = 0

	/**
	 * Starts as the course parsed from the intent, then is replaced by each course LiveData
	 * delivery. While it is null the play methods and event observers do nothing.
	 */
	var model: CourseDto? = null

	/**
	 * One scale animation shared by the backward and forward masks.
	 */
	private val maskScaleAnimation by lazy { AnimationUtils.loadAnimation(this@CourseActivity, R.anim.mask_scale_in) }

	val viewModel: CourseViewModel by viewModel()

	/**
	 * Last window focus state. onResume resumes playback only when this is true.
	 */
	private var hasFocus = true

	private val gson: Gson by inject()

	/**
	 * Handles player messages scheduled in playMainVideo: section starts and cue card show/hide
	 * (PlayerMessageTargetInitializer).
	 */
	private val playerMessageTarget by lazy(PlayerMessageTargetInitializer(this))

	/**
	 * Fills model from the JSON string extra using the injected Gson. If the key is absent, model
	 * stays null.
	 */
	private fun initBundle() {
		intent?.extras?.run {
			if (containsKey(BUNDLE_TEACHING_MATERIAL_MODEL)) {
				getString(BUNDLE_TEACHING_MATERIAL_MODEL, "").also {
					model = gson.fromJson(it, CourseDto::class.java)
				}
			}
		}
	}

	/**
	 * Applies the current subtitle settings first, then installs a fresh SubtitleClickListener.
	 * The course observer calls this again on every delivery.
	 */
	private fun initSubtitle() {
		val subtitleToolsView = viewBinding.subtitleToolsView

		refreshSubtitle()

		subtitleToolsView.setOnClickListener(SubtitleClickListener(subtitleToolsView, this))
	}

	fun closeCourseTransition() {
		viewBinding.courseTransitionLayout.visibility = View.GONE
	}

	/**
	 * Clearing the flag stops gesture handling and lets a later showToolViews run again.
	 */
	fun closeToolViews() {
		isShowingToolViews = false
		viewBinding.frontOrBackView.visibility = View.GONE
		viewBinding.mirrorView.visibility = View.GONE
		viewBinding.speedMenuView.visibility = View.GONE
		viewBinding.subtitleToolsView.visibility = View.GONE
	}

	/**
	 * Repeated STATE_READY callbacks, for example after rebuffering, return early here once the
	 * buttons are shown. The subtitle button appears only when the main video lists at least one
	 * subtitle. With shouldShowCameraFrontBtn false, the camera-flip button stays visible but is
	 * disabled and drawn at half alpha.
	 */
	fun showToolViews(shouldShowCameraFrontBtn: Boolean = true) {
		if (isShowingToolViews) return

		isShowingToolViews = true

		if (shouldShowCameraFrontBtn) {
			viewBinding.frontOrBackView.isEnabled = true
			viewBinding.frontOrBackView.alpha = 1F
		} else {
			viewBinding.frontOrBackView.isEnabled = false
			viewBinding.frontOrBackView.alpha = 0.5F
		}

		if (!model?.main?.localization?.subtitles.isNullOrEmpty()) {
			viewBinding.subtitleToolsView.visibility = View.VISIBLE
		} else {
			viewBinding.subtitleToolsView.visibility = View.GONE
		}
		viewBinding.frontOrBackView.visibility = View.VISIBLE
		viewBinding.mirrorView.visibility = View.VISIBLE
		viewBinding.speedMenuView.visibility = View.VISIBLE
	}

	/**
	 * Reveals the dot bar after 1.3 s unless it is already shown; that delayed launch runs on
	 * every call. Then starts a loop that reads the player position every 300 ms and passes it to
	 * updateVideoProgress.
	 */
	fun startVideoProgressTimerJob() {
		uiScope.launch {
			delay(1300L)
			if (!viewBinding.dotProgressView.isShown) {
				viewBinding.dotProgressView.visibility = View.VISIBLE
			}
		}
		// Only one polling loop may run: repeated READY states reuse the live job, and after a
		// stop the cancelled job lets a new one start.
		if (timerJob == null || timerJob?.isCancelled == true) {
			timerJob = lifecycleScope.launch(Dispatchers.Main) {
				// The loop ends on cancellation, both through this check and because delay throws
				// when its job is cancelled.
				while (timerJob != null && timerJob?.isCancelled != true) {
					delay(300L)
					updateVideoProgress(viewBinding.playerView.currentPosition)
				}
			}
		}
	}

	/**
	 * INVISIBLE rather than GONE keeps the dot bar's layout space while hidden.
	 */
	fun stopVideoProgressTimerJob() {
		timerJob?.cancel()
		if (viewBinding.dotProgressView.isShown) {
			viewBinding.dotProgressView.visibility = View.INVISIBLE
		}
	}

	@SuppressLint("InflateParams", "SetTextI18n")
	private fun initSpeedMenu() {
		menuOptionsView = SoftReference(ItemFloatingMenuChildBtnBinding.inflate(LayoutInflater.from(this@CourseActivity)))
		menuOptionsView!!.get()!!.run {
			speedOption1Btn.text = "0.5x"
			speedOption2Btn.text = "0.8x"
			speedOption3Btn.text = "1x"
			speedOption4Btn.text = "1.5x"
			speedOption5Btn.text = "2x"

			speedOption1Btn.setOnClickListener { v -> onSpeedOptionClick(v, .5f, "0.5") }
			speedOption2Btn.setOnClickListener { v -> onSpeedOptionClick(v, .8f, "0.8") }
			// Only the 1x option passes an icon, so the menu face shows the speed icon at normal
			// speed and a text label such as "1.5" otherwise.
			speedOption3Btn.setOnClickListener { v -> onSpeedOptionClick(v, 1f, "1", R.drawable.ic_tools_speed) }
			speedOption4Btn.setOnClickListener { v -> onSpeedOptionClick(v, 1.5f, "1.5") }
			speedOption5Btn.setOnClickListener { v -> onSpeedOptionClick(v, 2f, "2") }

			val iconWidth = resources.getDimensionPixelSize(R.dimen.size_50)
			val iconHeight = resources.getDimensionPixelSize(R.dimen.size_50)
			viewBinding.speedMenuView.run {
				this.viewBinding.menuBtnLayout.layoutParams?.run {
					width = iconWidth
					height = iconHeight
				}
				setMenuImageResourceId(R.drawable.ic_tools_speed)
				this.viewBinding.menuChildBtnLayout.addView(root, 0)
			}

			// Selects 1x at startup, which also fills speedOptionSelected. Tool views are still
			// hidden, so no toast appears.
			speedOption3Btn.performClick()
		}
	}

	/**
	 * Restores the previous button's look and re-enables it, then marks the new one and disables
	 * it so tapping the active speed again does nothing. Sets the player speed, updates the menu
	 * face and closes the menu. The toast appears only while tool views are shown, so the reset
	 * clicks from the play methods stay silent before READY.
	 */
	private fun onSpeedOptionClick(v: View, speedNumber: Float, speedString: String, iconRes: Int? = null) {
		speedOptionSelected?.get()?.run {
			isEnabled = true
			background = null
			setTextColor(Color.parseColor("#22242d"))
		}
		speedOptionSelected = SoftReference(v as TextView)
		v.setBackgroundResource(R.drawable.bg_circle_5432ce)
		v.setTextColor(Color.parseColor("#ffffff"))
		v.isEnabled = false

		viewBinding.playerView.setPlaybackSpeed(speedNumber)

		if (iconRes != null) {
			viewBinding.speedMenuView.setMenuImageResourceId(iconRes)
		} else {
			viewBinding.speedMenuView.setMenuText(speedString, R.drawable.bg_circle_5432ce)
		}
		viewBinding.speedMenuView.close()

		if (isShowingToolViews) {
			viewBinding.toastHintView.showToast(getString(R.string.Course_Main_Speed_Status_, speedString), durationInMillis = 1000)
		}
	}

	/**
	 * One dot per section, with progress and focus reset to the first.
	 */
	fun initVideoProgress(segment: Int) {
		viewBinding.dotProgressView.run {
			setDotCount(segment)
			setProgress(0)
			setFocusIndex(0)
		}
	}

	/**
	 * With a section adapter, progress is measured from the selected section's start. For example,
	 * a section at 01:00 is 60000 ms, so a player position of 75000 sets progress 15000. Past the
	 * section's length it selects the next section, and below zero (after a backward seek) the
	 * previous one, each time recomputing the length. It moves at most one section per call, so a
	 * larger jump catches up over later 300 ms ticks. Without an adapter the raw position becomes
	 * the progress.
	 */
	private fun updateVideoProgress(progress: Long) {
		viewBinding.dotProgressView.run {
			viewBinding.sectionsView.adapter?.run {
				(this as CourseSectionAdapter).run {
					// No selected section means progress counts from 0.
					val selectedSectionStartTime = selectedItem()?.run { simpleDateFormatMMSS.parse(time).time } ?: 0L
					val currentSectionProgress = (progress - selectedSectionStartTime).toInt()

					if (currentSectionProgress > getMaxProgress()) {    //下一个小节面板
						select(nextItem())
						sectionSelectedIndex = selectedIndex
						// The video duration serves as the end time if the newly selected section
						// is the last one.
						switchSectionProgress(maxProgress = viewBinding.playerView.duration)
					} else if (currentSectionProgress < 0) {    //上一个小节面板
						val preItem = if (selectedIndex - 1 >= 0) currentList[selectedIndex - 1] else null
						select(preItem)
						sectionSelectedIndex = selectedIndex
						switchSectionProgress(maxProgress = viewBinding.playerView.duration)
					} else {
						setProgress(currentSectionProgress)
					}
				}
			} ?: setProgress(progress.toInt())
		}
	}

	/**
	 * Section length is the next section's start minus the selected start, or maxProgress minus
	 * that start for the last section. For starts at 00:30 and 01:10 this gives 40000 ms. With no
	 * selection or no adapter, maxProgress itself is used. Also moves the dot focus to the
	 * selected index and zeroes progress.
	 */
	fun switchSectionProgress(maxProgress: Long) {
		viewBinding.dotProgressView.run {
			val section = viewBinding.sectionsView.adapter?.run {
				(this as CourseSectionAdapter).run {
					val startItem = selectedItem()
					val nextItem = nextItem()

					setFocusIndex(selectedIndex)

					startItem?.let { start ->
						val startTime = simpleDateFormatMMSS.parse(start.time).time
						val endTime = nextItem?.run { simpleDateFormatMMSS.parse(time).time } ?: maxProgress
						endTime - startTime
					} ?: maxProgress
				}
			} ?: maxProgress
			setMaxProgress(section.toInt())

			setProgress(0)
		}
	}

	/**
	 * Builds a new adapter and observer per call, with the observer bound to this activity's
	 * lifecycle. A null list clears the adapter, so updateVideoProgress and showSection fall back
	 * to their no-section paths.
	 */
	private fun initSections(sections: ArrayList<CourseSectionDto>?) {
		viewBinding.sectionsView.run {
			sections?.also {
				val adapter = CourseSectionAdapter()
				adapter.selectionEvent.observe(this@CourseActivity, SectionObserver(this, this@CourseActivity, arrayListOf()))
				adapter.submitList(it)
				this.adapter = adapter
			} ?: also {
				this.adapter = null
			}
		}
	}

	/**
	 * The offset is half the list width minus half the first visible item's width, so an item of
	 * that width lands centred. For a width of 1080 and an item of 300 the offset is 390. The cast
	 * throws if the list uses another layout manager.
	 */
	fun scrollToCenter(position: Int, recyclerView: RecyclerView) {
		(recyclerView.layoutManager as LinearLayoutManager).let { layoutManager ->
			val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
			val firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItemPosition)
			layoutManager.scrollToPositionWithOffset(position, recyclerView.width / 2 - (firstVisibleItemView?.width ?: 0) / 2)
		}
	}

	/**
	 * A non-null argument first replaces the view model's settings. When subtitles are on, the
	 * language is the one matching the setting, else the first one listed, else "en", and the
	 * toast font follows the setting. When off, the button loses its highlight and the player's
	 * subtitles are disabled.
	 */
	fun refreshSubtitle(subtitleSettingDao: SubtitleSettingDao? = null) {
		if (subtitleSettingDao != null) {
			viewModel.subtitle = subtitleSettingDao
		}

		if (viewModel.subtitle.isOn) {
			viewBinding.subtitleToolsView.setBackgroundResource(R.drawable.bg_circle_5432ce)

			viewBinding.playerView.setSubtitle(lang = viewModel.course.value?.main?.localization?.subtitles?.find {
				it.language == viewModel.subtitle.language
			}?.language ?: (viewModel.course.value?.main?.localization?.subtitles?.getOrNull(0)?.language
					?: "en"))

			viewBinding.subtitleToastView.setTextSize(viewModel.subtitle.font.size)
		} else {
			viewBinding.subtitleToolsView.background = null

			viewBinding.playerView.setSubtitle(enable = false)
		}
	}

	private fun removeSections() {
		viewBinding.sectionsView.adapter = null
	}

	private fun playLoadingVideo() {
	}

	/**
	 * If the course has a performance video, plays it without the front/back switch and with
	 * isMainPlayer false, shows Skip once ready, and goes to the main transition when it ends.
	 * Without one it falls straight through to playMainVideo.
	 */
	private fun playPerformanceVideo() {
		model?.performance?.let { performance ->
			isMainPlayer = false

			viewBinding.loadingLayout.visibility = View.VISIBLE

			playVideo(performance.url,
				includedFrontAndBack = false,
				listener = object : Player.Listener {
					override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
						when (playbackState) {
							Player.STATE_READY -> {
								viewBinding.skipView.visibility = View.VISIBLE
							}

							Player.STATE_ENDED -> {
								showCourseMainTransition()
							}
						}
					}

					override fun onRenderedFirstFrame() {
						if (viewBinding.loadingLayout.isShown) {
							viewBinding.loadingLayout.visibility = View.GONE
						}
					}
				},
				minBufferInSec = 2)
			return
		}
		playMainVideo()
	}

	/**
	 * Sets up and starts the main lesson. It adds the camera if already permitted, stops any old
	 * timer, resets speed to 1x, builds the section list and dots, resumes from the last watched
	 * point on the first run, applies mirroring, then shows the hint or interrupt flow. Finally it
	 * schedules a player message for each section and cue card.
	 */
	private fun playMainVideo() {
		showCamera()

		stopVideoProgressTimerJob()

		viewBinding.run {
			closeView.visibility = View.VISIBLE

			skipView.visibility = View.GONE
		}

		model?.let {
			isMainPlayer = true

			viewBinding.loadingLayout.visibility = View.VISIBLE

			menuOptionsView?.get()?.speedOption3Btn?.performClick()

			it.main.run {
				sections?.also {
					initSections(it)
					initVideoProgress(it.size)
				}
			}

			// A missing language or url becomes an empty string. If two entries share a language,
			// toMap keeps the later one.
			val subtitles = it.main.localization?.subtitles?.map { subtitle ->
				Pair(subtitle.language ?: "", subtitle.url ?: "")
			}?.toMap()

			// Resumes only on the first main playback and only when shouldStartOver is false;
			// isFirstTime is cleared so replays start at 0. With lastWatchedSecs 100 and duration
			// 300 it seeks to 98. At 297 of 300 it is within 5 s of the end and restarts at 0. At
			// 1.5 it stays at 1.5.
			val seekToPosInSec = when {
				viewModel.isFirstTime && !viewModel.shouldStartOver() -> {
					viewModel.isFirstTime = false
					val dto = viewModel.course.value
					dto?.run {
						(lastWatchedSecs ?: 0f).let { seconds ->
							when {
								main.duration - seconds <= 5 -> 0f
								seconds > 2 -> seconds - 2
								else -> seconds
							}
						}
					} ?: 0f
				}
				else -> 0f
			}

			playVideo(it.main.url, subtitles, true, object : Player.Listener {
				// Each cue in the list is shown in turn through showSubtitleInfo for 1000 ms; an
				// empty list hides the subtitle view.
				override fun onCues(cues: List<Cue>) {
					super.onCues(cues)
					viewBinding.subtitleToastView.run {
						if (cues.isNotEmpty()) {
							if (!isShown) {
								viewBinding.subtitleToastView.visibility = View.VISIBLE
							}
							cues.forEach { cue ->
								showSubtitleInfo(cue.text.toString(), 1000)
							}
						} else {
							viewBinding.subtitleToastView.visibility = View.GONE
						}
					}
				}

				override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
					when (playbackState) {
						// READY can arrive many times, after every buffer; both calls below guard
						// against repeats.
						Player.STATE_READY -> {
							startVideoProgressTimerJob()

							showToolViews()
						}

						// Marks the course done and stores the full duration as last watched,
						// falling back to the current position in seconds. Then stops the timer
						// and moves on to the practice transition or the end page.
						Player.STATE_ENDED -> {
							viewModel.hasDone = true
							viewModel.updateLastWatched(model?.main?.duration?.toInt()
								?: (viewBinding.playerView.currentPosition / 1000).toInt())

							stopVideoProgressTimerJob()

							showCoursePracticeTransition()

							closeToolViews()
						}
					}
				}

				override fun onRenderedFirstFrame() {
					isRenderedFirstFrame = true

					if (viewBinding.loadingLayout.isShown) {
						viewBinding.loadingLayout.visibility = View.GONE
					}
				}
			}, seekToPosInSec = seekToPosInSec)

			viewBinding.playerView.setMirror(isMirror)

			viewBinding.mirrorView.setBackgroundResource(R.drawable.bg_circle_5432ce)
			// Shown once per main playback start: either the unread course hint or the interrupt
			// check.
			showCourseHint()

			if (seekToPosInSec > 0) {
				viewBinding.toastHintView.showToast(getString(R.string.Course_Main_Start_From_Last_Time), durationInMillis = 3000)
			}

			// Sections get a SECTION message at their start time. Each cue card gets a
			// CueCard_START message at its time and a CueCard_END message duration seconds later,
			// so 00:20 with duration 3.5 gives 20000 and 23500. playerMessageTarget receives all
			// of them.
			it.main.run {
				sections?.forEach { sectionsItem ->
					//set section callback
					viewBinding.playerView.setMessage(playerMessageTarget,
						simpleDateFormatMMSS.parse(sectionsItem.time).time,
						SECTION,
						sectionsItem,
						handler)
				}
				cueCards?.forEach { cueCardsItem ->
					val startTime = simpleDateFormatMMSS.parse(cueCardsItem.time).time
					//set cue card show callback
					viewBinding.playerView.setMessage(playerMessageTarget,
						startTime,
						CueCard_START,
						cueCardsItem,
						handler)

					//set cue card dismiss callback
					viewBinding.playerView.setMessage(playerMessageTarget,
						(cueCardsItem.duration * 1000).toLong() + startTime,
						CueCard_END,
						cueCardsItem,
						handler)
				}
			}
		}
	}

	/**
	 * Replays the performance video as practice, fully opaque and with the Close button shown.
	 * Sections and dots are built from the performance data, then removeSections drops the
	 * adapter, so updateVideoProgress uses the raw position. When the video ends, the end page
	 * follows. Nothing happens without a performance video.
	 */
	private fun playPracticeVideo() {
		model?.let {
			it.performance?.let { performance ->
				isMainPlayer = false

				viewBinding.playerLayout.alpha = 1f

				viewBinding.closeView.visibility = View.VISIBLE

				viewBinding.loadingLayout.visibility = View.VISIBLE

				menuOptionsView?.get()?.speedOption3Btn?.performClick()

				performance.run {
					sections?.also {
						initSections(it)
						initVideoProgress(it.size)
					}
				}

				removeSections()

				playVideo(performance.url,
					includedFrontAndBack = false,
					listener = object : Player.Listener {
						override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
							when (playbackState) {
								Player.STATE_READY -> {
									startVideoProgressTimerJob()

									showToolViews()
								}

								Player.STATE_ENDED -> {
									stopVideoProgressTimerJob()

									closeToolViews()

									showEndPage()
								}
							}
						}

						override fun onRenderedFirstFrame() {
							if (viewBinding.loadingLayout.isShown) {
								viewBinding.loadingLayout.visibility = View.GONE
							}
						}
					},
					minBufferInSec = 2)
			}
		}
	}

	/**
	 * Shows the backward mask for 500 ms unless it is already visible, seeks 5 s back, and updates
	 * the progress bar at once instead of waiting for the next tick.
	 */
	private fun backward() {
		viewBinding.backwardMaskView.run {
			if (!isShown) {
				viewBinding.backwardMaskView.visibility = View.VISIBLE
				startAnimation(maskScaleAnimation)
				showImageAndDismiss(this)
			}
		}

		viewBinding.playerView.run {
			player?.apply {
				seekTo((currentPosition - 5000L))
			}
			updateVideoProgress(currentPosition)
		}
	}

	private fun forward() {
		viewBinding.forwardMaskView.run {
			if (!isShown) {
				viewBinding.forwardMaskView.visibility = View.VISIBLE
				startAnimation(maskScaleAnimation)
				showImageAndDismiss(this)
			}
		}

		viewBinding.playerView.run {
			player?.apply {
				seekTo((currentPosition + 5000L))
			}
			updateVideoProgress(currentPosition)
		}
	}

	/**
	 * The icon shows the action just taken (pause when pausing, play when resuming) and hides
	 * after 500 ms.
	 */
	private fun playOrPause() {
		viewBinding.centerControlImageView.visibility = View.VISIBLE
		if (viewBinding.playerView.player?.isPlaying == true) {
			viewBinding.centerControlImageView.setImageResource(R.drawable.ic_icon_controls_pause)
			showImageAndDismiss(viewBinding.centerControlImageView)

			viewBinding.playerView.pausePlayback()
		} else {
			viewBinding.centerControlImageView.setImageResource(R.drawable.ic_icon_controls_play)
			showImageAndDismiss(viewBinding.centerControlImageView)

			viewBinding.playerView.resumePlayback()
		}
	}

	/**
	 * Hides the view 500 ms later on uiScope; a null view schedules nothing.
	 */
	private fun showImageAndDismiss(view: View? = null) {
		view?.let {
			uiScope.launch {
				delay(500L)
				it.visibility = View.GONE
			}
		}
	}

	/**
	 * Releases the player and stops the timer before showing the card for the main video, which
	 * offers a performance replay as its second option.
	 */
	fun showCourseMainTransition() {
		viewBinding.playerView.releasePlayer()
		stopVideoProgressTimerJob()
		showCourseTransition(PlayVideoType.MAIN,
			getString(R.string.Course_Main_Transition_Title),
			getString(R.string.Course_Main_Transition_Description),
			PlayVideoType.PERFORMANCE,
			getString(R.string.Course_Performance_Transition_Replay_Title))
	}

	/**
	 * Opening transition: the performance card when the course has one, otherwise the main card.
	 * Close is hidden while this card shows.
	 */
	private fun showCoursePerformanceTransition() {
		if (model?.performance != null) {
			viewBinding.playerView.releasePlayer()
			viewBinding.closeView.visibility = View.GONE
			showCourseTransition(PlayVideoType.PERFORMANCE,
				getString(R.string.Course_Performance_Transition_Title),
				getString(R.string.Course_Performance_Transition_Description))
		} else {
			showCourseMainTransition()
		}
	}

	/**
	 * After the main video, goes to the practice card (with a main replay option) when a
	 * performance exists. Otherwise, or with no model, it goes to the end page.
	 */
	private fun showCoursePracticeTransition() {
		model?.run {
			if (performance != null) {
				viewBinding.closeView.visibility = View.GONE
				viewBinding.playerView.releasePlayer()
				showCourseTransition(PlayVideoType.PRACTICE,
					getString(R.string.Course_Practice_Transition_Title),
					getString(R.string.Course_Practice_Transition_Description),
					PlayVideoType.MAIN,
					getString(R.string.Course_Main_Transition_Replay_Title))
			} else {
				showEndPage()
			}
		} ?: showEndPage()
	}

	/**
	 * Hands the card data to the CourseTransitionFragment in the layout, then reveals its
	 * container. The cast throws if that fragment is missing. duration defaults to 5000.
	 */
	private fun showCourseTransition(currentPlayVideoType: PlayVideoType,
	                                 currentTitle: String,
	                                 currentDescription: String,
	                                 nextPlayVideoType: PlayVideoType? = null,
	                                 nextTitle: String = "",
	                                 duration: Long = 5000) {
		supportFragmentManager.findFragmentById(viewBinding.courseTransitionFragment.id).run {
			(this as CourseTransitionFragment).setCourseTransitionInfo(currentPlayVideoType,
				currentTitle,
				currentDescription,
				nextPlayVideoType,
				nextTitle,
				duration)
		}

		viewBinding.courseTransitionLayout.visibility = View.VISIBLE
	}

	/**
	 * Cancels any pending interrupt countdown and hides its view so no dialog appears over the end
	 * page.
	 */
	fun showEndPage() {
		dialogJob?.cancel()
		viewBinding.countdownView.visibility = View.GONE
		viewBinding.endPageLayout.visibility = View.VISIBLE
	}

	private fun hideEndPage() {
		viewBinding.endPageLayout.visibility = View.GONE
	}

	/**
	 * Does nothing without a section adapter. Otherwise pauses playback and slides the list in
	 * from the fling side. It passes the current section's progress as a percent: 15000 of 40000
	 * gives 37. A 0/0 float division gives NaN, which toInt turns into 0. Finally it centres the
	 * list on sectionSelectedIndex.
	 */
	private fun showSection(velocityX: Float) {
		viewBinding.sectionsView.run {
			if (adapter != null) {
				viewBinding.playerView.pausePlayback()

				viewBinding.sectionsLayout.visibility = View.VISIBLE

				if (velocityX > 0) {
					viewBinding.sectionsView.startAnimation(leftInAnimation)
				} else {
					viewBinding.sectionsView.startAnimation(rightInAnimation)
				}

				val progress = (viewBinding.dotProgressView.run {
					getProgress().toFloat() / getMaxProgress() * 100
				}).toInt()

				adapter?.run {
					(this as CourseSectionAdapter).run {
						this.progress = progress
						notifyItemChanged(selectedIndex)
					}
				}

				scrollToCenter(sectionSelectedIndex, viewBinding.sectionsView)
			}
		}
	}

	/**
	 * Each tap flips isMirror, applies it to the player, and sets the highlight and toast to
	 * match.
	 */
	private fun initMirrorView() {
		viewBinding.mirrorView.run {
			applyClickEffect()
			setOnClickListener {
				isMirror = !isMirror
				viewBinding.playerView.setMirror(isMirror)
				if (isMirror) {
					setBackgroundResource(R.drawable.bg_circle_5432ce)

					viewBinding.toastHintView.showToast(getString(R.string.Course_Main_Mirror_Toast_On),
						iconDrawableResId = R.drawable.ic_icon_toast_mirror_on,
						durationInMillis = 1000)
				} else {
					background = null

					viewBinding.toastHintView.showToast(getString(R.string.Course_Main_Mirror_Toast_Off),
						iconDrawableResId = R.drawable.ic_icon_toast_mirror_off,
						durationInMillis = 1000)
				}
			}
		}
	}

	/**
	 * Because isFront starts true, the first tap switches to the back view. That highlights this
	 * button, turns mirroring off on the player without changing isMirror, and disables the mirror
	 * button. Switching back to front reapplies the saved isMirror and re-enables the button.
	 */
	private fun initFrontOrBackView() {
		viewBinding.frontOrBackView.run {
			applyClickEffect()
			setOnClickListener {
				isFront = !isFront

				if (isFront) {
					background = null

					viewBinding.playerView.setFrontView(true)
					viewBinding.playerView.setMirror(isMirror)
					if (isMirror) {
						viewBinding.mirrorView.setBackgroundResource(R.drawable.bg_circle_5432ce)
					} else {
						viewBinding.mirrorView.background = null
					}
					viewBinding.mirrorView.isEnabled = true
					viewBinding.mirrorView.alpha = 1F

					viewBinding.toastHintView.showToast(getString(R.string.Course_Main_View_Toast_Front),
						iconDrawableResId = R.drawable.ic_icon_toast_front,
						durationInMillis = 1000)
				} else {
					setBackgroundResource(R.drawable.bg_circle_5432ce)

					viewBinding.mirrorView.background = null

					viewBinding.playerView.setFrontView(false)
					viewBinding.playerView.setMirror(false)
					viewBinding.mirrorView.isEnabled = false
					viewBinding.mirrorView.alpha = 0.5F

					viewBinding.toastHintView.showToast(getString(R.string.Course_Main_View_Toast_Back),
						iconDrawableResId = R.drawable.ic_icon_toast_back,
						durationInMillis = 1000)
				}
			}
		}
	}

	@SuppressLint("SourceLockedOrientationActivity", "StringFormatMatches")
	fun showIapDialog(messageId: Int) {
		dialogScope.launch {
			viewBinding.playerView.pausePlayback()
			AlertDialog.Builder(this@CourseActivity)
				.setMessage(messageId)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok) { _, _ -> finish() }
				.show()
		}
	}

	@SuppressLint("SourceLockedOrientationActivity")
	fun showVipDialog(messageId: Int, positiveBtnText: String, negativeBtnText: String, title: String, bar2Text: String? = null) {
		dialogScope.launch {
			viewBinding.playerView.pausePlayback()
			AlertDialog.Builder(this@CourseActivity)
				.setTitle(title)
				.setMessage(messageId)
				.setCancelable(false)
				.setPositiveButton(positiveBtnText) { _, _ -> finish() }
				.setNegativeButton(negativeBtnText) { _, _ -> viewBinding.playerView.resumePlayback() }
				.show()
		}
	}

	@SuppressLint("SourceLockedOrientationActivity")
	fun showLoginDialog(messageId: Int) {
		uiScope.launch {
			viewBinding.playerView.pausePlayback()
			AlertDialog.Builder(this@CourseActivity)
				.setMessage(messageId)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok) { _, _ -> finish() }
				.show()
		}
	}

	/**
	 * Builds a step-by-step hint overlay. Steps run over the camera-flip, mirror and speed
	 * buttons, then a horizontal swipe step, a camera-permission step only when permission is
	 * missing, and a vertical swipe step. The three lists grow together, one entry per step each.
	 * hintEnd clears the overlay and calls onHintViewDone. hintPermission requests the camera, and
	 * hintVerticalScroll demonstrates the effect by fading the player to 0.5 over one second.
	 */
	fun showCourseHintView(onHintViewDone: () -> Unit) {
		viewBinding.courseHintView.run {
			CourseHintView(this@CourseActivity).apply {
					val stepViews = arrayListOf<View>().apply {
						add(this@CourseActivity.viewBinding.frontOrBackView)
						add(this@CourseActivity.viewBinding.mirrorView)
						add(this@CourseActivity.viewBinding.speedMenuView.menuButtonLayout)
					}
					val stepHints = arrayListOf<String>().apply {
						add(context.getString(R.string.Course_Main_Hint_Click_Btn))
						add(context.getString(R.string.Course_Main_Hint_Click_Btn))
						add(context.getString(R.string.Course_Main_Hint_Click_Btn))
					}
					val stepDescriptions = arrayListOf<String>().apply {
						add(context.getString(R.string.Course_Main_Hint_View))
						add(context.getString(R.string.Course_Main_Hint_Mirror))
						add(context.getString(R.string.Course_Main_Hint_Speed))
					}
					//horizontal swipe to sections
					stepViews.add(stepViews.size, viewBinding.fingerHintView)
					stepHints.add(stepHints.size, context.getString(R.string.Course_Main_Hint_Left_And_Right_Slip))
					stepDescriptions.add(stepDescriptions.size, context.getString(R.string.Course_Main_Hint_Section))
					//camera permission
					if (hasCameraPermission().not()) {
						stepViews.add(stepViews.size, viewBinding.fingerHintView)
						stepHints.add(stepHints.size,
							context.getString(R.string.Course_Main_Hint_Overlap_Camera_Permission) +
									context.getString(R.string.Course_Main_Hint_Overlap_Camera_Permission_Description))
						stepDescriptions.add(stepDescriptions.size, context.getString(R.string.hint_camera_permission_content))
					}
					//vertical swipe to change alpha
					stepViews.add(stepViews.size, viewBinding.fingerHintView)
					stepHints.add(stepHints.size, context.getString(R.string.Course_Main_Hint_Overlap_Swipe_Comparison))
					stepDescriptions.add(stepDescriptions.size, context.getString(R.string.hint_switch_alpha_ratio))

					hintViews = stepViews
					hintTexts = stepHints
					hintSubtexts = stepDescriptions

					post(HintRunnable(this))
				}.run {
					hintEnd.observe(this@CourseActivity) {
						this@CourseActivity.viewBinding.courseHintView.removeAllViews()
						onHintViewDone.invoke()
					}

					hintPermission.observe(this@CourseActivity) {
						showCamera(shouldRequestPermission = true)
					}

					hintVerticalScroll.observe(this@CourseActivity) {
						this@CourseActivity.viewBinding.playerLayout.run {
							alpha = 0.5F
							startAnimation(AlphaAnimation(1F, 0.5F).apply {
								duration = 1000
							})
						}
					}

					// The overlay fills the courseHintView container.
					this@CourseActivity.viewBinding.courseHintView.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
				}
		}
	}

	/**
	 * A positive first value in the interrupt info wins: a countdown of that many seconds (none
	 * when triggered by the time-up event), then the guidance's purchase or VIP dialog. Otherwise
	 * getRemainingWaitSecs counts down the same way to the register dialog. Zero or negative
	 * values schedule nothing.
	 */
	fun showInterruptDialog(isFromTimeUpEvent: Boolean = false) {
		// For example, a first value of 30 starts a 30 s countdown; from the time-up event it
		// starts at 0. interrupt.second is handed on to runInterruptCountdown.
		viewModel.findGuidance()?.takeIf { it.first > 0 }?.let { interrupt ->
			dialogJob?.cancel()
			val delaySeconds = if (!isFromTimeUpEvent) interrupt.first else 0
			dialogJob = dialogScope.launch {
				runInterruptCountdown(delaySeconds, interrupt.second, isFromTimeUpEvent)
			}
			return
		}
		// Reached only when there is no guidance or its first value is not positive.
		viewModel.getRemainingWaitSecs().takeIf { it > 0 }?.let { seconds ->
			val delaySeconds = if (!isFromTimeUpEvent) seconds else 0
			dialogJob?.cancel()
			dialogJob = dialogScope.launch {
				runPreviewCountdown(delaySeconds, isFromTimeUpEvent)
			}
		}
	}

	/**
	 * Adds the camera at once when the permission is granted. Otherwise it acts only if asked to
	 * request permission: it requests it and adds the camera once the observed pair's second value
	 * is true. Each such request adds another observer, and showCameraView ignores repeat adds.
	 */
	private fun showCamera(shouldRequestPermission: Boolean = false) {
		if (PermissionUtils.grantedPermission(this, PermissionUtils.PermissionType.CAMERA)) {
			showCameraView()
		} else if (shouldRequestPermission) {
			PermissionUtils.requestPermissions(this, PermissionUtils.PermissionType.CAMERA)
			PermissionUtils.permission.observe(this@CourseActivity) {
				if (it.second) {
					showCameraView()
				}
			}
		}
	}

	/**
	 * The first call adds a CameraBasicFragment; later calls keep it. commitAllowingStateLoss lets
	 * the commit go through even after state has been saved.
	 */
	private fun showCameraView() {
		// An existing fragment means the camera is already shown.
		if (cameraFragment != null) return
		supportFragmentManager.beginTransaction().apply {
			cameraFragment = CameraBasicFragment()
			add(viewBinding.cameraLayout.id, cameraFragment!!, "cameraFragment")
			commitAllowingStateLoss()
		}
	}

	/**
	 * Sets includedFrontAndBack on the player view, then starts playback with a mutable copy of
	 * the subtitle map, the listener and the start position in seconds.
	 */
	private fun playVideo(
			videoUrl: String,
			subtitles: Map<String, String>? = null,
			includedFrontAndBack: Boolean,
			listener: Player.Listener,
			minBufferInSec: Int? = null,
			seekToPosInSec: Float = 0F,
	) {
		viewBinding.playerView.run {
			this.includedFrontAndBack = includedFrontAndBack
			// playUrl has no minimum-buffer setting, so minBufferInSec goes no further.
			this.playUrl(
					videoUrl,
					subtitles?.toMutableMap(),
					playerEventListener = listener,
					playFrom = seekToPosInSec,
			)
		}
	}

	/**
	 * An unread hint starts runCourseHintTimer on uiScope; otherwise the interrupt flow is checked
	 * right away.
	 */
	private fun showCourseHint() {
		if (viewModel.isCourseHintUnread()) {
			uiScope.launch {
				runCourseHintTimer()
			}
		} else {
			showInterruptDialog()
		}
	}

	/**
	 * Turns taps into backward, play/pause or forward by thirds of the screen, a horizontal fling
	 * into the section list, and vertical scrolling into player alpha.
	 */
	inner class PlayerViewGestureListener : GestureDetector.SimpleOnGestureListener() {
		/**
		 * Minimum fling distance in pixels and speed in pixels per second.
		 */
		private val swipeMinDistance = 100
		private val swipeMinVelocity = 150

		private var xValue = 0
		/**
		 * -1 means not yet seeded. The first vertical scroll starts it at alphaDistance, which is
		 * full opacity.
		 */
		private var yValue = -1

		private var onSingleTapEventTime = 0L
		private var onDoubleTapEventTime = 0L

		/**
		 * onDoubleTapEvent is called for each event of the second tap (down, moves, up); the 100
		 * ms window drops those that arrive within 100 ms of the last handled one.
		 */
		override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
			if (System.currentTimeMillis() - onDoubleTapEventTime < 100) return false
			onDoubleTapEventTime = System.currentTimeMillis()
			handleTapRegion(e)
			return true
		}

		override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
			if (System.currentTimeMillis() - onSingleTapEventTime < 100) return false
			onSingleTapEventTime = System.currentTimeMillis()
			handleTapRegion(e)
			return true
		}

		/**
		 * Needs horizontal movement to dominate, speed over 150 and distance over 100. A drag with
		 * dx 300, dy 50 and vx 800 opens the list; a vertical fling falls through and returns
		 * false.
		 */
		override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
			e1 ?: return false
			e2 ?: return false
			if (abs(e1.x - e2.x) > abs(e1.y - e2.y)
					&& abs(velocityX) > swipeMinVelocity
					&& abs(e1.x - e2.x) > swipeMinDistance) {
				//显示列表
				showSection(velocityX)
				return true
			}
			return false
		}

		override fun onLongPress(e: MotionEvent?) {

		}

		/**
		 * distanceY is the previous y minus the current y, so dragging up raises yValue and makes
		 * the player more opaque. Values are clamped to 0..alphaDistance. With alphaDistance 900,
		 * yValue 450 gives alpha 0.5. yValue keeps tracking even before a camera exists, but alpha
		 * changes only when one does. Moves of 10 px or less, or mostly horizontal ones, are
		 * ignored.
		 */
		override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
			if (abs(distanceY) > abs(distanceX) && abs(distanceY) > 10) {
				if (yValue == -1) {
					yValue = alphaDistance
				}
				val newValue = yValue + distanceY.toInt()
				when {
					newValue in 1 until alphaDistance -> yValue = newValue
					newValue <= 0 -> yValue = 0
					newValue >= alphaDistance -> yValue = alphaDistance
				}
				if (cameraFragment != null) {
					viewBinding.playerLayout.alpha = yValue / alphaDistance.toFloat()
				}
			}
			return true
		}

		/**
		 * Splits the root layout's width into thirds. For a width of 1080 starting at 0 the cuts
		 * fall at 360 and 720: the left third seeks back, the middle toggles play and the right
		 * seeks forward. A tap exactly on 360 or 720 matches no branch and does nothing.
		 */
		private fun handleTapRegion(e: MotionEvent?) {
			val playerView = findViewById<ConstraintLayout>(R.id.root_layout)
			val playerViewLeft = playerView.x
			val playerViewRight = playerView.x + playerView.width
			val playerViewOneThirdRight = playerViewLeft + ((playerViewRight - playerViewLeft) / 3)
			val playerViewTwoThirdsRight = playerViewLeft + ((playerViewRight - playerViewLeft) / 3 * 2)
			e?.run {
				if (x >= 0 && x < playerViewOneThirdRight) {
					backward()
				} else if (x > playerViewOneThirdRight && x < playerViewTwoThirdsRight) {
					playOrPause()
				} else if (x > playerViewTwoThirdsRight && x <= playerViewRight) {
					forward()
				}
			}
		}
	}

	/**
	 * Window flags, binding, sizes and the UI setup come before the first transition so that every
	 * view and the speed menu exist when playback begins.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Full screen with no status bar, and the screen stays on during playback.
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

		viewBinding = ActivityCourseBinding.inflate(LayoutInflater.from(this))

		screenHeight = resources.displayMetrics.heightPixels
		alphaDistance = (screenHeight * 0.45f).toInt()

		setContentView(viewBinding.root)

		//initView
		initBundle()
		// Must come before any play method, since they reset speed by clicking the option this
		// creates.
		initSpeedMenu()
		initMirrorView()
		initFrontOrBackView()
		initSubtitle()

		// postValue delivers later, so the course observer replaces model after onCreate
		// returns. Each delivery calls initSubtitle again, which replaces the click listener.
		model?.let { viewModel.course.postValue(it) }
		// Passes the intent course, possibly null, to the view model's fetch.
		viewModel.fetchCourse(model)
		// The section list stays invisible until a horizontal fling opens it.
		viewBinding.sectionsLayout.visibility = View.INVISIBLE

		viewBinding.sectionsLayout.setOnClickListener(SectionsLayoutClickListener(this))

		viewBinding.closeView.run {
			applyClickEffect()
			setOnClickListener {
				finish()
			}
		}

		viewBinding.skipView.run {
			applyClickEffect()
			setOnClickListener {
				it.visibility = View.GONE
				showCourseMainTransition()
			}
		}

		// Starts the flow with the performance card, or the main card when the course has no
		// performance video.
		showCoursePerformanceTransition()
		viewModel.run {
			// Each new course replaces model and reapplies the subtitle settings and listener.
			course.observe(this@CourseActivity) { courseDto: CourseDto? ->
				model = courseDto
				initSubtitle()
			}

			// Clears the transition and end page, then plays the requested video type; it does
			// nothing while model is null.
			playVideoEvent.observe(this@CourseActivity) {
				closeCourseTransition()
				hideEndPage()
				if (model != null) {
					when (it) {
						PlayVideoType.PERFORMANCE -> {
							playPerformanceVideo()
						}
						PlayVideoType.MAIN -> {
							playMainVideo()
						}
						PlayVideoType.PRACTICE -> {
							playPracticeVideo()
						}
						else -> {
						}
					}
				}
			}

			// Same dispatch as playVideoEvent but leaves the end page as it is.
			transitionEndEvent.observe(this@CourseActivity) {
				closeCourseTransition()
				if (model != null) {
					when (it) {
						PlayVideoType.PERFORMANCE -> {
							playPerformanceVideo()
						}
						PlayVideoType.MAIN -> {
							playMainVideo()
						}
						PlayVideoType.PRACTICE -> {
							playPracticeVideo()
						}
						else -> {
						}
					}
				}
			}

			playVideoEvent.observe(this@CourseActivity) {
				closeCourseTransition()
				hideEndPage()
				if (model != null) {
					when (it) {
						PlayVideoType.PERFORMANCE -> {
							playPerformanceVideo()
						}
						PlayVideoType.MAIN -> {
							playMainVideo()
						}
						PlayVideoType.PRACTICE -> {
							playPracticeVideo()
						}
						else -> {
						}
					}
				}
			}

			// Time-up removes the countdown and shows the interrupt dialog without delay.
			timeUpEvent.observe(this@CourseActivity) {
				viewBinding.countdownView.visibility = View.GONE
				showInterruptDialog(true)
			}

			// Any close event finishes the activity.
			closeEvent.observe(this@CourseActivity) {
				finish()
			}
		}
	}

	/**
	 * Zeroes and redraws the dot bar's width. Landscape saves the player alpha and forces it to 1,
	 * putting player and camera side by side at half width each. Portrait restores the alpha,
	 * stacks them at full width and sets the masks to 70%. The video layout refresh waits 100 ms
	 * for the new sizes.
	 */
	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		viewBinding.dotProgressView.run {
			progressBarWidth = 0
			postInvalidate()
		}

		newConfig.run {
			when (orientation) {
				Configuration.ORIENTATION_LANDSCAPE -> {
					playerLayoutAlpha = viewBinding.playerLayout.alpha

					viewBinding.playerLayout.alpha = 1F

					(viewBinding.playerLayout.layoutParams as ConstraintLayout.LayoutParams?)?.run {
						matchConstraintPercentWidth = 0.5f
					}
					(viewBinding.cameraLayout.layoutParams as ConstraintLayout.LayoutParams?)?.run {
						matchConstraintPercentWidth = 0.5f
					}
					(viewBinding.backwardMaskView.layoutParams as ConstraintLayout.LayoutParams?)?.run {
						matchConstraintPercentWidth = 0.5f
					}
					(viewBinding.forwardMaskView.layoutParams as ConstraintLayout.LayoutParams?)?.run {
						matchConstraintPercentWidth = 0.5f
					}
				}

				Configuration.ORIENTATION_PORTRAIT -> {
					viewBinding.playerLayout.alpha = playerLayoutAlpha

					(viewBinding.playerLayout.layoutParams as ConstraintLayout.LayoutParams?)?.run {
						matchConstraintPercentWidth = 1f
					}
					(viewBinding.cameraLayout.layoutParams as ConstraintLayout.LayoutParams?)?.run {
						matchConstraintPercentWidth = 1f
					}
					(viewBinding.backwardMaskView.layoutParams as ConstraintLayout.LayoutParams?)?.run {
						matchConstraintPercentWidth = 0.7f
					}
					(viewBinding.forwardMaskView.layoutParams as ConstraintLayout.LayoutParams?)?.run {
						matchConstraintPercentWidth = 0.7f
					}
				}
			}
		}

		viewBinding.playerView.run {
			postDelayed({
				refreshVideoLayout()
			}, 100)
		}
	}

	/**
	 * Finds the selected button among the option root's children, taken in order, defaulting to
	 * index 2 when none matches, then clicks the next one and wraps to the first. At 2x (index 4)
	 * the next click selects index 0, the 0.5x button. Nothing happens if the options reference is
	 * gone.
	 */
	private fun autoSpeedChanged() {
		menuOptionsView?.get()?.run {
			root.run {
				val selectedIndex = let {
					var index = 2
					for (it in 0 until childCount) {
						if (this.getChildAt(it) == speedOptionSelected?.get()) {
							index = it
							break
						}
					}
					index
				}

				val nextIndex = selectedIndex + 1
				getChildAt(if (nextIndex < childCount) {
					nextIndex
				} else {
					0
				}).performClick()
			}
		} ?: return
	}

	/**
	 * Gestures are handled only while tool views are shown and only for one finger; each such
	 * touch also closes the speed menu. event!! throws on a null event.
	 */
	override fun onTouchEvent(event: MotionEvent?): Boolean {
		if (!isShowingToolViews) return super.onTouchEvent(event)
		if (event?.pointerCount!! > 1) return super.onTouchEvent(event)
		viewBinding.speedMenuView.close()
		gestureDetector.onTouchEvent(event)
		return super.onTouchEvent(event)
	}

	/**
	 * Maps gamepad and D-pad keys to the same actions as the touch controls. ENTER_CHAPTER
	 * consumes the key and does nothing, and any unmapped key goes to the default handling.
	 */
	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		val keyAction = when (keyCode) {
			KeyEvent.KEYCODE_BUTTON_A -> SwipeAction.SWITCH_SPEED
			KeyEvent.KEYCODE_BUTTON_B -> SwipeAction.ENTER_CHAPTER
			KeyEvent.KEYCODE_BUTTON_X -> SwipeAction.PAUSE_OR_PLAY
			KeyEvent.KEYCODE_BUTTON_Y -> SwipeAction.SWITCH_MIRROR
			KeyEvent.KEYCODE_DPAD_UP -> SwipeAction.FORWARD
			KeyEvent.KEYCODE_DPAD_DOWN -> SwipeAction.BACKWARD
			KeyEvent.KEYCODE_DPAD_LEFT -> SwipeAction.CAMERA_OR_COURSE
			KeyEvent.KEYCODE_DPAD_RIGHT -> SwipeAction.FRONT_OR_BACK
			else -> SwipeAction.NONE
		}
		when (keyAction) {
			SwipeAction.ENTER_CHAPTER -> {
			}

			SwipeAction.SWITCH_SPEED -> {
				autoSpeedChanged()
			}

			SwipeAction.PAUSE_OR_PLAY -> {
				playOrPause()
			}

			SwipeAction.SWITCH_MIRROR -> {
				viewBinding.mirrorView.performClick()
			}

			SwipeAction.FORWARD -> {
				forward()
			}

			SwipeAction.BACKWARD -> {
				backward()
			}

			SwipeAction.FRONT_OR_BACK -> {
				findViewById<AppCompatImageView>(R.id.front_or_back_view).performClick()
			}

			// Steps player alpha down by 0.2 per press and clamps at 0; from 0 the next press
			// jumps back to 1. For example, 0.1 becomes 0, and 0 becomes 1.
			SwipeAction.CAMERA_OR_COURSE -> {
				viewBinding.playerLayout.run {
					val newAlpha = alpha - 0.2f
					when {
						newAlpha <= -0.2f -> {
							alpha = 1f
						}
						newAlpha < 0f -> {
							alpha = 0f
						}
						else -> {
							alpha = newAlpha
						}
					}
				}
			}

			else -> return super.onKeyDown(keyCode, event)
		}
		return true
	}

	/**
	 * Forwards the result so PermissionUtils can update the permission LiveData that showCamera
	 * observes.
	 */
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	/**
	 * Losing window focus pauses playback and regaining it resumes; this also covers the dialogs
	 * above, whose windows take focus.
	 */
	override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)

		this.hasFocus = hasFocus

		if (hasFocus) {
			viewBinding.playerView.resumePlayback()
		} else {
			viewBinding.playerView.pausePlayback()
		}
	}

	/**
	 * Saves whole seconds only for the main video, so a position of 125400 ms stores 125.
	 */
	override fun onPause() {
		viewBinding.playerView.pausePlayback()

		if (isMainPlayer) {
			viewModel.updateLastWatched((viewBinding.playerView.currentPosition / 1000).toInt())
		}
		super.onPause()
	}

	/**
	 * Resumes only with focus, so a dialog still showing keeps the video paused.
	 */
	override fun onResume() {
		super.onResume()
		if (hasFocus) {
			viewBinding.playerView.resumePlayback()
		}
	}

	/**
	 * Stops the polling loop, cancels both scopes along with any pending delays, dialogs and
	 * countdowns, then releases the player.
	 */
	override fun onDestroy() {
		super.onDestroy()
		timerJob?.cancel()

		uiScope.cancel()
		dialogScope.cancel()

		viewBinding.playerView.releasePlayer()
	}

	/**
	 * Key of the course JSON extra, plus the three message codes passed to setMessage for cue-card
	 * start, cue-card end and section start.
	 */
	companion object {
		const val BUNDLE_TEACHING_MATERIAL_MODEL = "BUNDLE_TEACHING_MATERIAL_MODEL"

		const val CueCard_START = 100

		const val CueCard_END = -100

		const val SECTION = 200
	}
}
