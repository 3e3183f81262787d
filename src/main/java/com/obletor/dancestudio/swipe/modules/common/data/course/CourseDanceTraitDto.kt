/*
 * Holds one dance trait decoded from JSON by Gson and lets Android pass it in a Parcel. The writer
 * and CREATOR go through id, name, key, sequence and courses in that one order. A 1 or 0 int comes
 * before each nullable number or list to say whether a value follows. Each course is parcelled by
 * CourseDto's own writer and creator.
 */
package com.obletor.dancestudio.swipe.modules.common.data.course

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CourseDanceTraitDto(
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
        // Without this marker a null id would write nothing, and the reader would take the next
        // field's bytes as the id.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else parcel.writeInt(0)
        // Strings carry no marker because Parcel.writeString records null itself and readString
        // returns it.
        parcel.writeString(name)
        parcel.writeString(key)
        if (sequence != null) {
            parcel.writeInt(1)
            parcel.writeInt(sequence)
        } else parcel.writeInt(0)
        // A list is written as marker, size, items: one course gives 1, 1, course; null gives 0;
        // empty gives 1, 0.
        if (courses != null) {
            parcel.writeInt(1)
            parcel.writeInt(courses.size)
            for (item in courses) {
                item.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<CourseDanceTraitDto> {
        override fun createFromParcel(parcel: Parcel): CourseDanceTraitDto {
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
                while (size != 0) {
                    val course = CourseDto.createFromParcel(parcel)
                    courses.add(course)
                    size--
                }
            }
            return CourseDanceTraitDto(id, name, key, sequence, courses)
        }

        override fun newArray(size: Int): Array<CourseDanceTraitDto?> {
            return arrayOfNulls(size)
        }
    }

}
