/*
 * Carries the url a web view screen opens; @Parcelize generates the Parcelable code, and toBundle
 * leaves the packing to createBundle.
 */
package com.obletor.dancestudio.swipe.modules.common.data.args

import android.os.Bundle
import app.util.createBundle
import com.obletor.dancestudio.swipe.extensions.BundleArgs
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewActivityArgs(
    val url: String
) : BundleArgs {

    override fun toBundle(): Bundle = this.createBundle()
}
