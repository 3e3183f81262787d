/*
 * Shows a teacher's course list by building the fragment that LoadFragmentBaseActivity asks for
 * from the teacher in the launch arguments.
 */
package com.obletor.dancestudio.swipe.modules.teacher.ui.activity

import androidx.fragment.app.Fragment

import app.ui.extensions.BundleArgsDelegate
import com.obletor.dancestudio.swipe.modules.common.activity.LoadFragmentBaseActivity
import com.obletor.dancestudio.swipe.modules.teacher.data.TeacherCourseListActivityArgs
import com.obletor.dancestudio.swipe.modules.teacher.ui.fragment.TeacherCourseListFragment

class TeacherCourseListActivity : LoadFragmentBaseActivity() {

    private var args: TeacherCourseListActivityArgs by BundleArgsDelegate(TeacherCourseListActivityArgs::class.java)

    override fun getFragment(): Fragment {
        // Only the TeacherDto is passed on to the fragment, not the whole args object.
        return TeacherCourseListFragment.newInstance(args.teacherDto)
    }

}
