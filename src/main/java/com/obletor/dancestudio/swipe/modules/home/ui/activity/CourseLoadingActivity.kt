/*
 * Shows a loading overlay while a course is fetched by id, then opens one of two screens with that
 * course and closes itself. onCreate starts the view model sync and observes currentCourse. The
 * first non-null course goes to execute. execute hides the overlay, picks the target activity from
 * args.type, passes the course on as Gson JSON and calls finish.
 */
package com.obletor.dancestudio.swipe.modules.home.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.course.args.CourseLoadingArgs
import app.course.args.CourseMoreInfoArgs
import app.course.viewmodel.CourseMoreInfoViewModel
import app.ui.extensions.BundleArgsDelegate
import app.util.putArgs
import com.google.gson.Gson
import com.obletor.dancestudio.swipe.modules.common.activity.LoadFragmentBaseActivity
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.course.ui.activity.CourseActivity
import com.obletor.dancestudio.swipe.modules.home.data.CourseLoadingType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CourseLoadingActivity : LoadFragmentBaseActivity() {

    /**
     * A blank Fragment is returned because the only thing this screen shows is the loading layout
     * made visible in onCreate.
     */
    override fun getFragment(): Fragment {
        return Fragment()
    }

    private var courseDto: CourseDto? = null
    private var args by BundleArgsDelegate(CourseLoadingArgs::class.java)

    private val courseMoreInfoViewModel: CourseMoreInfoViewModel by viewModel()

    private val gson: Gson by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.loadingLayout.visibility = View.VISIBLE

        courseMoreInfoViewModel.syncCourseIncludeRecommend(args.courseId)
        courseMoreInfoViewModel.currentCourse.observe(this, Observer {
            this.courseDto = it

            // Null emissions are skipped, so the overlay stays up until a real course arrives.
            it?.let {
                execute(it)
            }
        })
    }

    private fun execute(dto: CourseDto) {
        binding.loadingLayout.visibility = View.GONE

        when (args.type) {
            CourseLoadingType.OPEN_COURSE_MORE_INFO -> {
                val intent = Intent(this, CourseMoreInfoActivity::class.java)
                // A missing id is sent as an empty string, and the full course goes along as JSON
                // so the next screen can use it.
                intent.putArgs(CourseMoreInfoArgs(dto.id ?: "", gson.toJson(dto)))
                startActivity(intent)
            }
            CourseLoadingType.OPEN_COURSE_PLAYER -> {
                val intent = Intent(this, CourseActivity::class.java)
                intent.putExtra(CourseActivity.BUNDLE_TEACHING_MATERIAL_MODEL, gson.toJson(dto))
                startActivity(intent)
            }
        }

        // Finishing after startActivity takes this screen off the back stack, so pressing back
        // from the opened screen does not land here again.
        finish()
    }
}
