/*
 * A WebView that installs its own client as soon as it is created.
 */
package com.obletor.dancestudio.swipe.modules.common.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.ui.widget.NoRedirectWebViewClient

/**
 * The app's web view: links open inside it, through NoRedirectWebViewClient, instead of in an
 * outside browser.
 */
class SwipeWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    /**
     * Set in init so every instance, including ones inflated from XML, has the client before any
     * page loads.
     */
    init {
        webViewClient = NoRedirectWebViewClient()
    }
}
