/*
 * Registers an AVC decoder with Robolectric's codec shadows and clears ExoPlayer's cached decoder
 * list so that the new entry is seen. Call it before a player is built.
 */
package com.obletor.dancestudio.swipe.modules.home

import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/** A fake H.264 decoder, so that the stand-in's and the splash's clips play to their end under Robolectric. */
internal fun registerFakeAvcDecoder() {
    val name = "fake.video.avc"
    // Advertises the codec for video/avc at High profile, level 6.2, so that ExoPlayer's decoder
    // selection accepts the clips.
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(
        MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC) })
            .setProfileLevels(arrayOf(CodecProfileLevel().apply {
                profile = CodecProfileLevel.AVCProfileHigh; level = CodecProfileLevel.AVCLevel62
            }))
            .setColorFormats(intArrayOf(0x7F420888))
            .build()).build())
    // The two 100_000 values are the input and output buffer sizes, and the codec copies each
    // input buffer straight to output.
    ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(100_000, 100_000) { inBuf, outBuf -> outBuf.put(inBuf) })
    // Without clearing, ExoPlayer would keep a decoder list that was read before this codec was
    // added.
    MediaCodecUtil.clearDecoderInfoCache()
}
