/*
 * Holds an audio track's language and url, both nullable, as Gson reads them, and as a Parcelable
 * for passing between screens.
 */
package com.obletor.dancestudio.swipe.modules.common.data.course

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CourseAudioDto(
    @SerializedName("language")
    val language: String?,
    @SerializedName("url")
    val url: String?
) : Parcelable {

    /**
     * Reads language then url, the order writeToParcel writes them; changing the order on only one
     * side would swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Required CREATOR; newArray returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<CourseAudioDto> {
        override fun createFromParcel(parcel: Parcel): CourseAudioDto {
            return CourseAudioDto(parcel)
        }

        override fun newArray(size: Int): Array<CourseAudioDto?> {
            return arrayOfNulls(size)
        }
    }
}
