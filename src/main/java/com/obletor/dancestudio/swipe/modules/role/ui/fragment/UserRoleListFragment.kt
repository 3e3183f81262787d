/*
 * Lists all user roles with a count and opens a role's detail screen when one is tapped. Koin
 * injects the view model lazily, and each update of its role list refreshes both the count label
 * and the list's adapter.
 */
package com.obletor.dancestudio.swipe.modules.role.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.role.args.UserRoleInfoArgs
import app.role.adapter.RoleItemAdapter
import app.role.viewmodel.UserRoleListViewModel
import app.util.putArgs

import com.obletor.dancestudio.swipe.R
import com.obletor.dancestudio.swipe.databinding.FragmentUserRoleListBinding
import com.obletor.dancestudio.swipe.modules.common.data.user.RoleDto
import com.obletor.dancestudio.swipe.modules.common.fragment.BaseBindingFragment
import com.obletor.dancestudio.swipe.modules.common.interfaces.AdapterItemClickListener
import com.obletor.dancestudio.swipe.modules.role.ui.activity.UserRoleInfoActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class UserRoleListFragment : BaseBindingFragment<FragmentUserRoleListBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): UserRoleListFragment {
            return UserRoleListFragment()
        }
    }

    /**
     * Resolved on first access, which happens in onViewCreated.
     */
    private val viewModel by viewModel<UserRoleListViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserRoleListBinding get() {
        return { inflater, container, attach ->
            FragmentUserRoleListBinding.inflate(inflater, container, attach)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.roles.observe(viewLifecycleOwner) { list ->
            binding?.countView?.text = getString(R.string.UserRoleListView_UserRoles_Amount, list.size.toString())
            binding?.roleListView?.let { rv ->
                val adapter = RoleItemAdapter().also {
                    it.clickListener = object : AdapterItemClickListener<RoleDto> {
                        override fun onItemClick(position: Int, data: RoleDto) {
                            val intent = Intent(context, UserRoleInfoActivity::class.java)
                            // The whole tapped role is handed to the detail activity as its
                            // arguments, not just its id.
                            intent.putArgs(UserRoleInfoArgs(data))
                            startActivity(intent)
                        }
                    }
                }
                adapter.submitList(list)
                rv.adapter = adapter
            }
        }
    }
}
