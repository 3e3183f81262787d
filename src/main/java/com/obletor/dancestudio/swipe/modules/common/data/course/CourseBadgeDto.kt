/*
 * Holds a badge's nullable image url as read by Gson, and writes it to a Parcel so it can travel
 * between screens.
 */
package com.obletor.dancestudio.swipe.modules.common.data.course

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CourseBadgeDto(
    @SerializedName("imageURL")
    val imageURL: String?
) : Parcelable {

    /**
     * Reads the one string slot that writeToParcel writes; a null url comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild badges from a Parcel and to allocate arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<CourseBadgeDto> {
        override fun createFromParcel(parcel: Parcel): CourseBadgeDto {
            return CourseBadgeDto(parcel)
        }

        override fun newArray(size: Int): Array<CourseBadgeDto?> {
            return arrayOfNulls(size)
        }
    }
}
