/*
 * WebViewClient whose URL-loading hook defers to the base class and returns its decision
 * unchanged.
 */
package app.ui.widget

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class NoRedirectWebViewClient: WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }
}
