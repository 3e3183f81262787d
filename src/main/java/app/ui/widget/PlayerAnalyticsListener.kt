package app.ui.widget

import a.g.a.b.v1
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.obletor.dancestudio.swipe.modules.common.widget.HLSPlayerView

class PlayerAnalyticsListener(
    private val player: v1,
    private val playerView: HLSPlayerView,
    private val firstListener: Player.Listener,
    private val secondListener: Player.Listener): AnalyticsListener {

    /**
     * Event width and height are ignored. Values come from player.p, and nothing changes when it
     * is null.
     */
    override fun onVideoSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float) { player.p?.let { videoSize -> with(playerView) {
        // Set once videoSize.v is at least twice videoSize.w_2 (1280 vs 640 qualifies). It is
        // never reset to false here.
        if (videoSize.v >= videoSize.w_2 * 2) includedFrontAndBack = true
        videoWidth = videoSize.v
        videoHeight = videoSize.w_2
        if (updateLayoutOnSize) updateLayout()
    }}}

    override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
        super.onRenderedFirstFrame(eventTime, output, renderTimeMs)
        // Alignment is reapplied after the first frame renders, only when leftAligned is set.
        if (playerView.leftAligned) playerView.applyAlignment(true)
    }
}
