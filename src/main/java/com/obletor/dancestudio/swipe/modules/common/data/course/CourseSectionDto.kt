/*
 * Carries one section's name and time strings, filled by Gson from the "name" and "time" keys and
 * parceled as two strings in that order.
 */
package com.obletor.dancestudio.swipe.modules.common.data.course

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CourseSectionDto(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("time")
    val time: String? = ""
) : Parcelable {
    /**
     * Reads name before time, the same order writeToParcel writes them. A null written by
     * writeString comes back as null, so both nullable fields survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseSectionDto> {
        override fun createFromParcel(parcel: Parcel): CourseSectionDto {
            return CourseSectionDto(parcel)
        }

        override fun newArray(size: Int): Array<CourseSectionDto?> {
            return arrayOfNulls(size)
        }
    }
}
