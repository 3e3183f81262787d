/*
 * Wraps an ExoPlayer in a PlayerView and shifts the view so that one half of a side-by-side video
 * fills its parent. playUrl or playRawResource build a media source and hand it to preparePlayer.
 * preparePlayer releases any earlier player, sets up a track selector with a video size cap and
 * the stored subtitle choice, attaches listeners, prepares, seeks and binds the new player to the
 * view. The track selector, subtitle language and enable flag live in fields, so setSubtitle works
 * both before and after a player exists. refreshVideoLayout must run once videoWidth and
 * videoHeight are known. It fills scaledWidth and horizontalOffset, which applyAlignment,
 * setMirror and setFrontView then use to position the view horizontally.
 */
package com.obletor.dancestudio.swipe.modules.common.widget

import app.ui.widget.PlayerAnalyticsListener
import app.ui.widget.RawDataSourceFactory
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import java.util.ArrayList
import java.util.Collections

/**
 * getPlayer and setPlayer are the PlayerView accessors for the player bound to the view. The
 * private player field holds the same instance between preparePlayer and releasePlayer, and
 * setMessage reads that field.
 */
class HLSPlayerView(_context: Context, attrs: AttributeSet?) : PlayerView(_context, attrs, 0) {
    // Scale
    private var scaledWidth = 0
    private var scaledHeight = 0

    // Horizontal offset
    private var horizontalOffset = 0f

    // Set whether the view is left-aligned, initially set to true for left alignment
    var leftAligned = true
    /**
     * When true the view is drawn flipped, so applyAlignment swaps which half counts as the left
     * one.
     */
    private var mirrored = false
    /**
     * Selects the side-by-side layout in refreshVideoLayout: scale to the parent height, and shift
     * by half the scaled width for the right half.
     */
    var includedFrontAndBack = false

    /**
     * Falls back to the view's own size when the parent is not a ViewGroup, for example when it is
     * null before the view is attached.
     */
    private val parentHeight: Int
        get() {
            val vg = parent
            return if (vg is ViewGroup) {
                vg.height
            } else {
                height
            }
        }

    private val parentWidth: Int
        get() {
            val vg = parent
            return if (vg is ViewGroup) {
                vg.width
            } else {
                width
            }
        }

    /**
     * preparePlayer multiplies both caps by the display density, so at a density of 2.0 the
     * selector allows at most 2560x1440.
     */
    var maxVideoWidth = 1280
    var maxVideoHeight = 720

    /**
     * -1 means not known yet; refreshVideoLayout does nothing until both dimensions are positive.
     */
    var videoWidth = -1
    var videoHeight = -1

    var frontAndBackEnabled = true

    private var player: ExoPlayer? = null
    private var mediaSource: MediaSource? = null
    private var preferredAudioLanguage: String? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var subtitleLanguage: String? = null
    private var subtitleEnabled = false

    /**
     * Play / Pause / Resume
     */
    fun pausePlayback() {
        // Writes playWhenReady only when it would change; with no player bound, both calls do
        // nothing.
        if (getPlayer()?.playWhenReady == true) getPlayer()?.playWhenReady = false
    }

    fun resumePlayback() {
        if (getPlayer()?.playWhenReady == false) getPlayer()?.playWhenReady = true
    }

    /**
     * Update View's size / layout depending on the type
     */
    fun refreshVideoLayout() {
        // Scale the video to fit the view
        if (videoHeight > 0 && videoWidth > 0) {
            // Calculate the scaling factor
            if (includedFrontAndBack) {
                // Example: a 2000x500 video in a parent 800 wide and 1000 high gives scaleFactor 2
                // and a 4000x1000 view. horizontalOffset is then (2000 - 800) / 2 = 600, so x =
                // -600 puts the centre of the left half at 400, the parent's centre.
                val scaleFactor = parentHeight.toFloat() / videoHeight
                scaledWidth = (videoWidth * scaleFactor).toInt()
                scaledHeight = (videoHeight * scaleFactor).toInt()
                horizontalOffset = (scaledWidth / 2f - parentWidth) / 2f
                layoutParams.width = scaledWidth
                layoutParams.height = scaledHeight
            } else {
                // Without the side-by-side layout the view just fills the parent, and scaledWidth
                // keeps whatever value it last held.
                horizontalOffset = 0f
                layoutParams.width = parentWidth
                layoutParams.height = parentHeight
            }
            x = -horizontalOffset
            // Re-applies the stored side so that the right-half shift is added on top of the new
            // offset.
            applyAlignment(leftAligned)
            requestLayout()
        }
    }

    /**
     * Scale and alignment
     */
    fun setMirror(mirror: Boolean) {
        mirrored = mirror
        // A negative scaleX flips the content around the view's pivot, which swaps the halves on
        // screen, so alignment is applied again.
        scaleX = if (mirrored) -1f else 1f
        applyAlignment(leftAligned)
    }

    /**
     * The front view is the left half of a front-and-back video, the back view the right half.
     */
    fun setFrontView(front: Boolean) {
        applyAlignment(front)
    }

    /**
     * Picks the text track of the given language on renderer 2, the text renderer (cues reach the
     * player listeners), or turns it off. Kept for the next player when none is prepared yet.
     */
    fun setSubtitle(lang: String? = subtitleLanguage, enable: Boolean = true) {
        // Stored first so that preparePlayer can apply them again to a newly built selector.
        subtitleLanguage = lang
        subtitleEnabled = enable
        trackSelector?.let {
            it.setParameters(it.buildUponParameters()
                    .setPreferredTextLanguage(lang)
                    .setRendererDisabled(2, !enable))
        }
    }

    fun applyAlignment(lAligned: Boolean) {
        leftAligned = lAligned
        // Mirroring swaps the halves, so showing the left half of a flipped view means using the
        // right-half position.
        val isEffectivelyLeftAligned = if (mirrored) !lAligned else lAligned
        if (isEffectivelyLeftAligned) {
            // While scaledWidth is still 0, before refreshVideoLayout has scaled a side-by-side
            // video, x is left unchanged.
            if (scaledWidth > 0) this.x = -horizontalOffset
        } else {
            // With the earlier numbers the right half gives x = -600 - 2000 = -2600, which centres
            // that half in the parent the same way.
            if (scaledWidth > 0) this.x =
                    -horizontalOffset - if (includedFrontAndBack) scaledWidth / 2 else 0
        }
    }

    fun setPlaybackSpeed(speed: Float) {
        // Zero and negative speeds are ignored, and pitch stays at 1, so only the speed changes.
        if (speed > 0) {
            try {
                getPlayer()?.playbackParameters = PlaybackParameters(speed, 1f)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both report 0 when no player is bound.
     */
    val duration: Long get() = getPlayer()?.duration ?: 0
    val currentPosition: Long get() = getPlayer()?.currentPosition ?: 0

    fun releasePlayer() {
        // The player is released before it is unbound, so the view is never left holding it after
        // the field is cleared. With no player, the calls change nothing.
        getPlayer()?.release()
        this.setPlayer(null)
        player = null
    }

    fun setMute(mute: Boolean) {
        // Unmuting always sets volume 1, not any earlier level.
        getPlayer()?.volume = if (mute) 0f else 1f
    }

    /**
     * Sends a message to the target at the given playback position on the handler's looper
     */
    fun setMessage(
            target: PlayerMessage.Target,
            positionMs: Long,
            type: Int,
            payload: Any?,
            handler: Handler
    ): PlayerMessage? {
        // Reads the player field, so it returns null before preparePlayer or after releasePlayer.
        // Because the message is not deleted after delivery, ExoPlayer delivers it again each time
        // playback reaches positionMs, for example on every loop in a repeat mode.
        return player?.createMessage(target)
                ?.setType(type)
                ?.setDeleteAfterDelivery(false)
                ?.setPosition(positionMs)
                ?.setPayload(payload)
                ?.setLooper(handler.looper)
                ?.send()
    }

    fun preparePlayer(
            mediaSource: MediaSource,
            playWhenReady: Boolean,
            repeatMode: Int,
            playerEventListener: Player.Listener?,
            playerEventListener2: Player.Listener?, playFrom: Float
    ) {
        // Each call starts from a fresh player and track selector, and the listeners of the
        // previous player go with it.
        releasePlayer()
        val defaultMaxVideoWidth = (resources.displayMetrics.density * maxVideoWidth).toInt()
        val defaultMaxVideoHeight =
                (resources.displayMetrics.density * maxVideoHeight).toInt()
        val trackSelector = DefaultTrackSelector(context)
        this.trackSelector = trackSelector
        val audioLanguage = preferredAudioLanguage
        // Renderer 2 starts enabled only when a preferred audio language is set, and disabled
        // otherwise.
        if (audioLanguage != null) {
            trackSelector.parameters = DefaultTrackSelector.Parameters.getDefaults(context)
                    .buildUpon()
                    .setRendererDisabled(2, false)
                    .setMaxVideoSize(defaultMaxVideoWidth, defaultMaxVideoHeight)
                    .setPreferredAudioLanguages(audioLanguage)
                    .build()
        } else {
            trackSelector.parameters = DefaultTrackSelector.Parameters.getDefaults(context)
                    .buildUpon()
                    .setRendererDisabled(2, true)
                    .setMaxVideoSize(defaultMaxVideoWidth, defaultMaxVideoHeight)
                    .build()
        }

        // Must come after the assignment above, which replaces all earlier parameters. This call
        // enables renderer 2 again with the stored subtitle language.
        if (subtitleEnabled) setSubtitle(subtitleLanguage, true)

        player = ExoPlayer.Builder(this.context)
                .setTrackSelector(trackSelector)
                .build()

        playerEventListener?.let { player?.addListener(it) }
        playerEventListener2?.let { player?.addListener(it) }

        // Gets the player, this view and both listeners.
        val eventLogger = PlayerAnalyticsListener(player, this, playerEventListener, playerEventListener2)
        player?.addAnalyticsListener(eventLogger)

        player?.addMediaSource(mediaSource)
        player?.prepare()
        player?.repeatMode = repeatMode
        player?.playWhenReady = playWhenReady

        // Subtitles are not drawn by the built-in view.
        subtitleView?.visibility = GONE

        // playFrom is in seconds: 12.5 becomes a seek to 12500 ms.
        player?.seekTo((playFrom * 1000).toLong())
        // Bound to the view last, after preparing and seeking.
        this.setPlayer(player)
    }

    fun playUrl(
            url: String, subsUrl: MutableMap<String, String>? = null,
            playerEventListener: Player.Listener? = null,
            playerEventListener2: Player.Listener? = null,
            playWhenReady: Boolean = true, resizeMode: Int? = null,
            repeatMode: Int = Player.REPEAT_MODE_OFF,
            frontAndBackEnabled: Boolean = true, playFrom: Float = 0f
    ) {
        this.frontAndBackEnabled = frontAndBackEnabled
        if (resizeMode != null) setResizeMode(resizeMode)
        val userAgent = Util.getUserAgent(context, context.packageName)
        val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)

        // Any URL containing .m3u8, including in its query string, is treated as HLS; every other
        // URL is read progressively.
        mediaSource = if (url.contains(".m3u8")) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))
        }

        // Each map entry maps a language to a subtitle URL. The key becomes the track language
        // that setSubtitle matches, and every track carries the default selection flag.
        val subtitlesArray = subsUrl?.map {
            SingleSampleMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(
                            MediaItem.Subtitle(
                                    Uri.parse(it.value), MimeTypes.APPLICATION_SUBRIP,
                                    it.key, C.SELECTION_FLAG_DEFAULT), C.TIME_UNSET)
        }?.toTypedArray()

        // An empty map still takes this branch and yields a merge of the main source alone, the
        // same as a null map below.
        if (subtitlesArray != null) {
            val mediaSources = ArrayList<MediaSource>(2)
            mediaSources.add(mediaSource!!)
            if (subtitlesArray.isNotEmpty()) {
                mediaSources.ensureCapacity(mediaSources.size + subtitlesArray.size)
                Collections.addAll(mediaSources, *subtitlesArray)
            }
            val mergedSource = MergingMediaSource(*mediaSources.toTypedArray())
            preparePlayer(mergedSource, playWhenReady, repeatMode, playerEventListener, playerEventListener2, playFrom)
        } else {
            val mergedSource = MergingMediaSource(*listOf<MediaSource>(
                    mediaSource!!
            ).toTypedArray())
            preparePlayer(mergedSource, playWhenReady, repeatMode, playerEventListener, playerEventListener2, playFrom)
        }
    }

    fun playRawResource(
        rawResourceId: Int,
        playerEventListener: Player.Listener? = null,
        playerEventListener2: Player.Listener? = null,
        playWhenReady: Boolean = true, resizeMode: Int? = null,
        repeatMode: Int = Player.REPEAT_MODE_OFF,
        playFrom: Float = 0f
    ) {
        // Unlike playUrl, this leaves frontAndBackEnabled unchanged.
        if (resizeMode != null) setResizeMode(resizeMode)
        val rawResourceDataSource = RawResourceDataSource(context)
        // The resource is opened here, so an unreadable id fails before any player is built, and
        // closed again: the player opens it itself.
        rawResourceDataSource.open(DataSpec(RawResourceDataSource.buildRawResourceUri(rawResourceId)))
        rawResourceDataSource.close()
        val dataSourceFactory = RawDataSourceFactory(rawResourceDataSource)
        val extractorsFactory = DefaultExtractorsFactory()
        val mediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                        .createMediaSource(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(rawResourceId)))

        // Only the second listener is attached for raw resources
        preparePlayer(mediaSource, playWhenReady, repeatMode, null, playerEventListener2, playFrom)
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
