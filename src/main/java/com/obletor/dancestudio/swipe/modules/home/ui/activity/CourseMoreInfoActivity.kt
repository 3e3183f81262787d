/*
 * Hosts CourseMoreInfoFragment, built from the course id and JSON model carried in the launching
 * intent.
 */
package com.obletor.dancestudio.swipe.modules.home.ui.activity

import androidx.fragment.app.Fragment
import app.course.args.CourseMoreInfoArgs
import app.ui.extensions.BundleArgsDelegate
import com.obletor.dancestudio.swipe.modules.common.activity.LoadFragmentBaseActivity
import com.obletor.dancestudio.swipe.modules.home.ui.fragment.CourseMoreInfoFragment

class CourseMoreInfoActivity : LoadFragmentBaseActivity() {
    override fun getFragment(): Fragment {
        return CourseMoreInfoFragment.newInstance(courseID = args.courseId, model = args.model)
    }

    /**
     * Holds the CourseMoreInfoArgs that CourseLoadingActivity attaches with putArgs.
     */
    private var args by BundleArgsDelegate(CourseMoreInfoArgs::class.java)
}
