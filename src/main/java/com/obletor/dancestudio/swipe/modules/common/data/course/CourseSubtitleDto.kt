/*
 * Pairs a subtitle language with its url, both nullable, filled by Gson from the "language" and
 * "url" keys and parceled as two strings with language first.
 */
package com.obletor.dancestudio.swipe.modules.common.data.course

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CourseSubtitleDto (
    @SerializedName("language")
    val language:String?,
    @SerializedName("url")
    val url:String?

        ) : Parcelable {
        /**
         * The read order must match writeToParcel exactly. Either value may come back null.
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
         * Android rebuilds instances through this CREATOR. newArray returns an array of nulls for
         * the platform to fill.
         */
        companion object CREATOR : Parcelable.Creator<CourseSubtitleDto> {
            override fun createFromParcel(parcel: Parcel): CourseSubtitleDto {
                return CourseSubtitleDto(parcel)
            }

            override fun newArray(size: Int): Array<CourseSubtitleDto?> {
                return arrayOfNulls(size)
            }
        }
    }
