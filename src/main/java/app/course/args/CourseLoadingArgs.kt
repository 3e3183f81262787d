/*
 * Parcelable data object pairing a course id with its loading type; toBundle turns it into a
 * Bundle through the shared createBundle extension, and toString shows both fields.
 */
package app.course.args

import android.os.Bundle
import android.os.Parcelable
import app.util.createBundle
import com.obletor.dancestudio.swipe.extensions.BundleArgs
import com.obletor.dancestudio.swipe.modules.home.data.CourseLoadingType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseLoadingArgs(
    val courseId: String,
    val type: CourseLoadingType
) : BundleArgs, Parcelable {

    override fun toBundle(): Bundle = this.createBundle()

    override fun toString(): String =
        "CourseLoadingActivityArgs(courseID=$courseId, type=$type)"
}
