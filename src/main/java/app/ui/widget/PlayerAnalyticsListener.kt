package app.ui.widget

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.obletor.dancestudio.swipe.modules.common.widget.HLSPlayerView

class PlayerAnalyticsListener(
    private val player: ExoPlayer?,
    private val playerView: HLSPlayerView,
    private val firstListener: Player.Listener?,
    private val secondListener: Player.Listener?): AnalyticsListener {

    /**
     * Event width and height are ignored. Values come from player.videoFormat, and nothing changes
     * when it is null.
     */
    override fun onVideoSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float) { player?.videoFormat?.let { videoSize -> with(playerView) {
        // Set once the width is at least twice the height (1280 vs 640 qualifies). It is never
        // reset to false here.
        if (videoSize.width >= videoSize.height * 2) includedFrontAndBack = true
        videoWidth = videoSize.width
        videoHeight = videoSize.height
        if (frontAndBackEnabled) refreshVideoLayout()
    }}}

    override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
        super.onRenderedFirstFrame(eventTime, output, renderTimeMs)
        // Alignment is reapplied after the first frame renders, only when leftAligned is set.
        if (playerView.leftAligned) playerView.applyAlignment(true)
    }
}
