/*
 * Parcelable data object pairing a course id with an optional model string, converted to a Bundle
 * by createBundle; toString prints null for a missing model.
 */
package app.course.args

import android.os.Bundle
import android.os.Parcelable
import app.util.createBundle
import com.obletor.dancestudio.swipe.extensions.BundleArgs
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseMoreInfoArgs(
    val courseId: String,
    val model: String?
) : BundleArgs, Parcelable {

    override fun toBundle(): Bundle = this.createBundle()

    override fun toString(): String = "CourseMoreInfoActivityArgs(courseID=$courseId, model=$model)"
}
