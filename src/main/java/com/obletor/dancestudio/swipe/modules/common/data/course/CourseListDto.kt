/*
 * Holds one page of courses plus a nextCursor string, and copies both through a Parcel. The course
 * list goes first as marker, size and items, then the cursor string, and createFromParcel reads
 * them back in that order.
 */
package com.obletor.dancestudio.swipe.modules.common.data.course

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CourseListDto(

    @SerializedName("courses") val courses: List<CourseDto>?,
    @SerializedName("nextCursor") val nextCursor: String? = ""

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (courses != null) {
            parcel.writeInt(1)
            parcel.writeInt(courses.size)
            for (item in courses) {
                item.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
        // Written after the list, so the reader must finish consuming every course before reading
        // the cursor.
        parcel.writeString(nextCursor)
    }

    companion object CREATOR : Parcelable.Creator<CourseListDto> {
        override fun createFromParcel(parcel: Parcel): CourseListDto {
            var courses: ArrayList<CourseDto>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                courses = ArrayList(size)
                while (size != 0) {
                    val course = CourseDto.createFromParcel(parcel)
                    courses.add(course)
                    size--
                }
            }
            val nextCursor = parcel.readString()
            return CourseListDto(courses, nextCursor)
        }

        override fun newArray(size: Int): Array<CourseListDto?> {
            return arrayOfNulls(size)
        }
    }
}
