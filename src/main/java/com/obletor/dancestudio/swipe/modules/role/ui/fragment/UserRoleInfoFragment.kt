/*
 * Shows one role's details and the courses attached to it. newInstance stores the role as a
 * parcelable argument, and onCreate reads it back and builds a view model keyed by the role id.
 * Both must be set before onViewCreated fills the header from the role and observes the course
 * list. Tapping a course opens its detail screen, passing the course id and the course serialized
 * to JSON.
 */
package com.obletor.dancestudio.swipe.modules.role.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import app.course.args.CourseMoreInfoArgs
import app.role.adapter.CourseItemAdapter
import app.role.viewmodel.UserRoleInfoViewModel
import app.util.putArgs

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.FragmentUserRoleInfoBinding
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.data.user.RoleDto
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseBindingFragment
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener
import com.obletor.dancestudio.swipe.modules.home.ui.activity.CourseMoreInfoActivity

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class UserRoleInfoFragment : BaseBindingFragment<FragmentUserRoleInfoBinding>() {

    companion object {
        /**
         * Bundle key used by newInstance to store the role and by initBundle to read it back; both
         * sides must use this same constant.
         */
        private const val BUNDLE_ROLE_DTO = "BUNDLE_ROLE_DTO"

        @JvmStatic
        fun newInstance(data: RoleDto): UserRoleInfoFragment {
            val fragment = UserRoleInfoFragment()
            // Putting the role in the arguments bundle lets the framework restore it with the
            // fragment, instead of passing it through a constructor.
            val bundle = bundleOf(BUNDLE_ROLE_DTO to data)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both fields stay null when the arguments are absent or hold no role, so onViewCreated then
     * skips the header and never observes courses.
     */
    private var roleDto: RoleDto? = null
    private var viewModel: UserRoleInfoViewModel? = null
    private val gson: Gson by inject()

    private fun initBundle() {
        arguments?.let {
            (it.getParcelable<RoleDto>(BUNDLE_ROLE_DTO))?.let { data ->
                roleDto = data
                // The role id is passed as a Koin parameter, so the view model is created for this
                // specific role.
                viewModel = getViewModel { parametersOf(data.id) }
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserRoleInfoBinding get() {
        return { inflater, container, attach ->
            FragmentUserRoleInfoBinding.inflate(inflater, container, attach)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, which reads roleDto and viewModel.
        initBundle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        roleDto?.let { dto ->
            binding?.titleName?.text = dto.name
            // courseCount is turned into text and substituted into the string resource's
            // placeholder, so a count of 4 puts "4" in the label.
            binding?.countView?.text = getString(R.string.UserRole_CourseCount, dto.courseCount.toString())
            binding?.coverImageView?.let {
                Glide.with(requireContext()).load(dto.imageURL).centerCrop().into(it)
            }
        }

        viewModel?.courses?.observe(viewLifecycleOwner) {
            binding?.roleListView?.let { rv ->
                val adapter = CourseItemAdapter().also {
                    it.clickListener = object : AdapterItemClickListener<CourseDto> {
                        override fun onItemClick(position: Int, data: CourseDto) {
                            val intent = Intent(context, CourseMoreInfoActivity::class.java)
                            intent.putArgs(CourseMoreInfoArgs(
                                    courseId = data.id ?: "",
                                    model = gson.toJson(data)
                            ))
                            startActivity(intent)
                        }
                    }
                }
                adapter.submitList(it)
                rv.adapter = adapter
            }
        }
    }
}
