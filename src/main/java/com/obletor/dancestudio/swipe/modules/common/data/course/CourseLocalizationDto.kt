/*
 * Holds subtitle and audio lists decoded by Gson and copies them through a Parcel. The writer and
 * reader handle subtitles first, then audios. Each list has its own 1 or 0 marker, then its size
 * and items. Items use CourseSubtitleDto's and CourseAudioDto's own parcel code.
 */
package com.obletor.dancestudio.swipe.modules.common.data.course

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CourseLocalizationDto (
    @SerializedName("subtitles") val subtitles: List<CourseSubtitleDto>?,
    @SerializedName("audios") val audios: List<CourseAudioDto>?
        ) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With 2 subtitles and null audios the Parcel holds 1, 2, subtitle, subtitle, 0.
        if (subtitles != null) {
            parcel.writeInt(1)
            parcel.writeInt(subtitles.size)
            for (item in subtitles) {
                item.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
        if (audios != null) {
            parcel.writeInt(1)
            parcel.writeInt(audios.size)
            for (item in audios) {
                item.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<CourseLocalizationDto> {
        override fun createFromParcel(parcel: Parcel): CourseLocalizationDto {
            var subtitles: ArrayList<CourseSubtitleDto>? = null
            // The subtitle block must be consumed in full before the audio marker, or the audio
            // marker would be read from subtitle bytes.
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                subtitles = ArrayList(size)
                while (size != 0) {
                    val subtitle = CourseSubtitleDto.createFromParcel(parcel)
                    subtitles.add(subtitle)
                    size--
                }
            }
            var audios: ArrayList<CourseAudioDto>? = null
            // Each list gets its own marker, so either can be null while the other is present.
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                audios = ArrayList(size)
                while (size != 0) {
                    val audio = CourseAudioDto.createFromParcel(parcel)
                    audios.add(audio)
                    size--
                }
            }
            return CourseLocalizationDto(subtitles, audios)
        }

        override fun newArray(size: Int): Array<CourseLocalizationDto?> {
            return arrayOfNulls(size)
        }
    }
}
