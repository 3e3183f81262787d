/*
 * Holds a performance video's duration, url and two optional lists, sections and cue cards, read
 * from JSON by Gson through the SerializedName keys and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor share one fixed layout: the float duration,
 * the url string, then for each list a presence flag, a count and the items. Reading fields in any
 * other order would shift every value after it.
 */
package com.obletor.dancestudio.swipe.modules.common.data.course

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class CoursePerformanceDto(
    @SerializedName("duration")
    val duration: Float,
    @SerializedName("url")
    val url: String,
    @SerializedName("sections")
    val sections: ArrayList<CourseSectionDto>?,
    @SerializedName("cueCards")
    val cueCards: ArrayList<CourseCueCardDto>?
) : Parcelable {
    /**
     * The url is asserted non-null, so a parcel holding a null string in that slot throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else {
            // For example, flag 1 then size 2 reads two sections. Flag 0 gives null, which stays
            // distinct from an empty list written as 1 then 0.
            val size = parcel.readInt()
            ArrayList<CourseSectionDto>(size).apply {
                repeat(size) {
                    add(CourseSectionDto.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<CourseCueCardDto>(size).apply {
                repeat(size) {
                    add(CourseCueCardDto.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    /**
     * A null list is written as a single 0. Otherwise 1 is written, then the size, then each
     * item's own writeToParcel output.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(duration)
        parcel.writeString(url)
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            sections.forEach {
                it.writeToParcel(parcel, 0)
            }
        }
        if (cueCards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cueCards.size)
            cueCards.forEach {
                it.writeToParcel(parcel, 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoursePerformanceDto> {
        override fun createFromParcel(parcel: Parcel): CoursePerformanceDto {
            return CoursePerformanceDto(parcel)
        }

        override fun newArray(size: Int): Array<CoursePerformanceDto?> {
            return arrayOfNulls(size)
        }
    }
}
