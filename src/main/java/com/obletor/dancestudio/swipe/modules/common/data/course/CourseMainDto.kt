/*
 * Holds a course's main media data, its duration, url, section list, cue cards and optional
 * localization, and copies them through a Parcel. Duration and url are written bare, since their
 * types allow no null. The two lists use a 1 or 0 marker, then size and items. Localization gets a
 * marker and then its own parcel data. createFromParcel reads back in that same order.
 */
package com.obletor.dancestudio.swipe.modules.common.data.course

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CourseMainDto(
    @SerializedName("duration") val duration: Float,
    @SerializedName("url") val url: String,
    @SerializedName("sections") val sections: ArrayList<CourseSectionDto>?,
    @SerializedName("cueCards") val cueCards: ArrayList<CourseCueCardDto>?,
    @SerializedName("localization") var localization: CourseLocalizationDto?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Duration and url go first with no marker, so the reader takes the first float and string
        // without checking for null.
        parcel.writeFloat(duration)
        parcel.writeString(url)
        if (sections != null) {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (item in sections) {
                item.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
        // With 3 cue cards this writes 1, 3 and then the three cards; a null list writes only 0.
        if (cueCards != null) {
            parcel.writeInt(1)
            parcel.writeInt(cueCards.size)
            for (item in cueCards) {
                item.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
        if (localization != null) {
            parcel.writeInt(1)
            // The !! is needed because Kotlin cannot smart-cast a var property after the null
            // check.
            localization!!.writeToParcel(parcel, 0)
        }else parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<CourseMainDto> {
        override fun createFromParcel(parcel: Parcel): CourseMainDto {
            val duration = parcel.readFloat()
            val url = parcel.readString()
            var sections: ArrayList<CourseSectionDto>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                sections = ArrayList(size)
                while (size != 0) {
                    val section = CourseSectionDto.createFromParcel(parcel)
                    sections.add(section)
                    size--
                }
            }
            var cueCards: ArrayList<CourseCueCardDto>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                cueCards = ArrayList(size)
                while (size != 0) {
                    val cueCard = CourseCueCardDto.createFromParcel(parcel)
                    cueCards.add(cueCard)
                    size--
                }
            }
            var localization: CourseLocalizationDto? = null
            // The localization data follows the marker only when it was 1; with 0 the field stays
            // null and nothing more is read.
            if (parcel.readInt() != 0) {
                localization = CourseLocalizationDto.createFromParcel(parcel)
            }
            return CourseMainDto(duration, url, sections, cueCards, localization)
        }

        override fun newArray(size: Int): Array<CourseMainDto?> {
            return arrayOfNulls(size)
        }
    }
}
