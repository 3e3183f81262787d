/*
 * Holds one dance style decoded from JSON by Gson and lets Android pass it in a Parcel.
 * writeToParcel and CREATOR.createFromParcel must use the same field order: id, name, key,
 * sequence, then courses. Each nullable number or list is preceded by an int marker, 1 for present
 * and 0 for null. Each course is written and read by CourseDto itself.
 */
package com.obletor.dancestudio.swipe.modules.common.data.course

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CourseDanceStyleDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("key") val key: String?,
    @SerializedName("sequence") val sequence: Int?,
    @SerializedName("courses") val courses: List<CourseDto>?

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker lets the reader tell a null id from a real one; without it the reader would
        // take the next field's bytes as the id.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(key)
        if (sequence != null) {
            parcel.writeInt(1)
            parcel.writeInt(sequence)
        } else parcel.writeInt(0)
        // Two courses give 1, 2, course, course and a null list gives a lone 0; an empty list
        // gives 1, 0 and reads back empty, not null.
        if (courses != null) {
            parcel.writeInt(1)
            parcel.writeInt(courses.size)
            for (item in courses) {
                item.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<CourseDanceStyleDto> {
        override fun createFromParcel(parcel: Parcel): CourseDanceStyleDto {
            var id: Long? = null
            if (parcel.readInt() != 0) {
                id = parcel.readLong()
            }
            val name = parcel.readString()
            val key = parcel.readString()
            var sequence: Int? = null
            if (parcel.readInt() != 0) {
                sequence = parcel.readInt()
            }
            var courses: ArrayList<CourseDto>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                courses = ArrayList(size)
                // Counts down the size read from the Parcel, so exactly as many courses are read
                // as were written.
                while (size != 0) {
                    val course = CourseDto.createFromParcel(parcel)
                    courses.add(course)
                    size--
                }
            }
            return CourseDanceStyleDto(id, name, key, sequence, courses)
        }

        override fun newArray(size: Int): Array<CourseDanceStyleDto?> {
            return arrayOfNulls(size)
        }
    }

}
