/*
 * Inflates a subclass-supplied view binding in onCreate and makes its root the content view, so
 * binding can be used only after super.onCreate has returned.
 */
package com.obletor.dancestudio.swipe.modules.common.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<VB : ViewBinding> : BaseActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
    }

    abstract val bindingInflater: (LayoutInflater) -> VB
}
