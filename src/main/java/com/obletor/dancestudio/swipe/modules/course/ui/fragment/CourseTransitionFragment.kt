/*
 * Shows a timed transition screen between course videos, with a title, a description, an optional
 * replay button and a progress bar that fills over a given delay. setCourseTransitionInfo fills
 * the views and calls startTimer, whose coroutine advances the bar once per 50 ms tick. When the
 * count runs out, it clicks progressBgView on the main thread, the same path as a user tap. That
 * click stops the timer and posts the root view's PlayVideoType tag to the shared view model. The
 * tickerChannel field is cancelled before each restart, on stop and in onDestroy.
 */
package com.obletor.dancestudio.swipe.modules.course.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.course.viewmodel2.CourseViewModel
import app.ui.extensions.applyClickEffect
import com.obletor.dancestudio.swipe.databinding.FragmentCourseTransitionBinding
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseFragment
import com.obletor.dancestudio.swipe.modules.course.data.PlayVideoType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CourseTransitionFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so posted events reach whoever
     * observes the same model.
     */
    private val viewModel: CourseViewModel by sharedViewModel()

    private lateinit var rootBinding: FragmentCourseTransitionBinding

    // 1.0初始化子协程部分
    internal val ioScope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }

    /**
     * Holds the most recent ticker, and is null until the first startTimer call.
     */
    private var tickerChannel: ReceiveChannel<Unit>? = null

    private fun startTimer(time: Long) {
        // 确保多次调用，只需要一个循环去执行
        tickerChannel?.cancel()

        // Resetting to 0 first makes every restart begin from an empty bar.
        rootBinding.progressView.progress = 0
        rootBinding.progressView.max = time.toInt()

        // 2.0 使用ticker()方法创建一个产生数据的操作
        //    使用ticker()方法创建一个数据产生的协程操作，通过接收数据的方式去控制协程(定时器)的启动、暂停
        tickerChannel = ticker(50L, 0)
        // The loop keeps its own ticker, so a later startTimer's ticker is not consumed here.
        val channel = tickerChannel
        // 2.1 launch生成异步任务
        ioScope.launch {
            // With time = 3000 the count is 60, and 60 steps of 50 end exactly at max. With time =
            // 3020 the bar stops at 3000. Below 50 the loop is skipped and the click fires at
            // once.
            val count = (time / 50).toInt()
            // 2.2 按次数循环
            for (i in 0 until count) {
                // 2.3 接收时间的重复脉冲,来控制暂停
                channel?.receive()
                rootBinding.progressView.progress += 50
            }

            // 2.4 关闭通道
            channel?.cancel()

            // The click has to run on Main, and launching from ioScope means cancelling that scope
            // also drops it.
            ioScope.launch(Dispatchers.Main) {
                rootBinding.progressBgView.performClick()
            }
        }

    }

    private fun stopTimer() {
        tickerChannel?.cancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootBinding = FragmentCourseTransitionBinding.inflate(inflater, container, false)
        return rootBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // 1.0 关闭Ticker的协程
        tickerChannel?.cancel()
        // 1.1 关闭UI协程
        ioScope.cancel()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootBinding.progressBgView.applyClickEffect()
        rootBinding.progressBgView.setOnClickListener {
            stopTimer()

            // 1.1 发布用户的事件 进入到字幕的播放事件中
            val type = rootBinding.root.tag as? PlayVideoType
            // If there is no PlayVideoType tag, a tap only stops the timer.
            type?.let {
                viewModel.transitionEndEvent.postValue(it)
            }
        }

        // 2.0 创建side transition 的重播
        rootBinding.replayView.applyClickEffect()
        // The button stays hidden until setCourseTransitionInfo receives a non-null replayType.
        rootBinding.replayView.visibility = View.GONE
        rootBinding.replayView.setOnClickListener {
            stopTimer()
            viewModel.publishPlayVideo(rootBinding.replayView.tag as? PlayVideoType)
        }

    }

    /**
     * The delay is in milliseconds, because progress rises by 50 per 50 ms tick. A null replayType
     * hides the replay button and clears its tag, so a later replay click publishes null.
     */
    fun setCourseTransitionInfo(
        type: PlayVideoType,
        title: String,
        description: String,
        replayType: PlayVideoType?,
        replayText: String,
        delay: Long
    ) {
        // 视图尚未创建时延迟 150ms 再更新
        Handler().postDelayed({
            tickerChannel?.cancel()

            // 0.1 设置新的Title and Tag
            rootBinding.root.tag = type
            rootBinding.titleView.text = title
            rootBinding.descriptionView.text = description

            rootBinding.replayView.text = replayText
            rootBinding.replayView.visibility = replayType?.let {
                rootBinding.replayView.tag = replayType
                View.VISIBLE
            } ?: kotlin.run {
                rootBinding.replayView.tag = null
                View.GONE
            }

            startTimer(delay)
        }, if(view == null) 150 else 0L)

    }
}
