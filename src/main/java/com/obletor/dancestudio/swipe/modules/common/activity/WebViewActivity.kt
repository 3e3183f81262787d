/*
 * Shows a WebView that loads the url from WebViewActivityArgs and closes the activity when the
 * close view is tapped.
 */
package com.obletor.dancestudio.swipe.modules.common.activity

import android.os.Bundle
import android.view.LayoutInflater
import app.ui.extensions.BundleArgsDelegate
import app.util.preventDoubleClick
import com.obletor.dancestudio.swipe.databinding.ActivityWebviewBinding
import com.obletor.dancestudio.swipe.modules.common.data.args.WebViewActivityArgs

class WebViewActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityWebviewBinding
    private val argsCreator = BundleArgsDelegate(WebViewActivityArgs::class.java)
    private var args by argsCreator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike BaseBindingActivity subclasses, this activity inflates its binding itself, so
        // viewBinding is set only from this line on.
        viewBinding = ActivityWebviewBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding.root)

        viewBinding.webView.loadUrl(args.url)

        val closeView = viewBinding.closeView
        closeView.preventDoubleClick()
        closeView.setOnClickListener {
            finish()
        }
    }
}
