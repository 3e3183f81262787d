/*
 * A fragment that only inflates its layout through the base binding fragment and adds no behavior
 * of its own.
 */
package com.obletor.dancestudio.swipe.modules.journey.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obletor.dancestudio.swipe.databinding.FragmentLikedMyselfBinding
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseBindingFragment

class LikedMyselfFragment : BaseBindingFragment<FragmentLikedMyselfBinding>() {

    companion object {
        /**
         * No arguments bundle is set, so recreation needs no saved input.
         */
        fun newInstance() = LikedMyselfFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLikedMyselfBinding
        get() = FragmentLikedMyselfBinding::inflate
}
