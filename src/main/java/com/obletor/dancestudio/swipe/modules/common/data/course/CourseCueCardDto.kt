/*
 * Holds one cue card's text, start time, length and place as Gson reads them, and writes them to a
 * Parcel so they can travel in a Bundle.
 */
package com.obletor.dancestudio.swipe.modules.common.data.course

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A card shown over the video from time ("mm:ss") for duration seconds; position 1 puts it at the
 * top, 2 in the centre and 3 at the bottom.
 */
data class CourseCueCardDto(
    @SerializedName("name")
    val name: String?,
    @SerializedName("time")
    val time: String?,
    @SerializedName("duration")
    val duration: Float,
    @SerializedName("position")
    val position: Int
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them: name, time, duration, position. A null
     * string comes back null, while duration and position are primitives and always carry a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(time)
        parcel.writeFloat(duration)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild cards from a Parcel, for instance when a list of them
     * is read back from a Bundle.
     */
    companion object CREATOR : Parcelable.Creator<CourseCueCardDto> {
        override fun createFromParcel(parcel: Parcel): CourseCueCardDto {
            return CourseCueCardDto(parcel)
        }

        override fun newArray(size: Int): Array<CourseCueCardDto?> {
            return arrayOfNulls(size)
        }
    }
}
