/*
 * Registers the app-wide Glide configuration, so every image request starts from these default
 * options unless it sets its own.
 */
package com.obletor.dancestudio.swipe.modules.glide

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@GlideModule
class GlideConfiguration : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // PREFER_ARGB_8888 asks for four bytes per pixel with full color and alpha, for still
        // images and GIF frames alike; a 100x100 image then takes about 40,000 bytes.
        val requestOptions = RequestOptions()
            .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
        builder.setDefaultRequestOptions(requestOptions)
    }

    /**
     * Returning false stops Glide from scanning the manifest for older modules, so only annotated
     * modules apply.
     */
    override fun isManifestParsingEnabled(): Boolean = false
}
