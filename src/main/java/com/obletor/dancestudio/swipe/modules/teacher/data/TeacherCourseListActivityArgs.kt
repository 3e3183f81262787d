/*
 * Carries one TeacherDto as the launch arguments for the teacher course list screen, and toBundle
 * hands this object to createBundle. The parcel holds nothing but the dto's own fields:
 * writeToParcel delegates to TeacherDto, and CREATOR reads them back through TeacherDto.CREATOR.
 */
package com.obletor.dancestudio.swipe.modules.teacher.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import app.util.createBundle
import com.obletor.dancestudio.swipe.extensions.BundleArgs
import com.obletor.dancestudio.swipe.modules.common.data.teacher.TeacherDto

data class TeacherCourseListActivityArgs(val teacherDto: TeacherDto) : BundleArgs {

    override fun describeContents(): Int {
        return 0
    }

    override fun toBundle(): Bundle = createBundle(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The dto is the parcel's only content, so any field added to this class needs a
            // matching write here and read in createFromParcel, in the same order.
            teacherDto.writeToParcel(this, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TeacherCourseListActivityArgs> {
        override fun createFromParcel(parcel: Parcel): TeacherCourseListActivityArgs {
            return TeacherCourseListActivityArgs(TeacherDto.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TeacherCourseListActivityArgs?> {
            return arrayOfNulls(size)
        }
    }

}
