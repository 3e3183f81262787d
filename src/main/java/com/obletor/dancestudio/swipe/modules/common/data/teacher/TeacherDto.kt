/*
 * Holds a teacher parsed by Gson and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in exactly that order, so the two must change together. Nested country and dance style objects
 * use their own writeToParcel and CREATOR, each behind a presence marker so that null survives the
 * round trip.
 */
package com.obletor.dancestudio.swipe.modules.common.data.teacher

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obletor.dancestudio.swipe.modules.common.data.app.ElementKeyDto
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDanceStyleDto

data class TeacherDto(
    @SerializedName(value = "id")
    val id: String?,
    @SerializedName(value = "code")
    val code: String?,
    @SerializedName(value = "name")
    val name: String?,
    @SerializedName(value = "coverURL")
    val coverURL: String?,
    @SerializedName(value = "avatarURL")
    val avatarURL: String?,
    @SerializedName(value = "countryCode")
    val countryCode: String?,
    @SerializedName(value = "country")
    val country: ElementKeyDto?,
    @SerializedName(value = "description")
    val description: String?,
    @SerializedName(value = "danceStyles")
    val danceStyles: List<CourseDanceStyleDto>?,
    @SerializedName(value = "instagramAccount")
    val instagramAccount: String?,
) : Parcelable {

    /**
     * Plain strings go straight through writeString, which accepts null, so only the two object
     * fields need markers.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(coverURL)
        parcel.writeString(avatarURL)
        parcel.writeString(countryCode)
        // Nullable values are prefixed with a 1/0 presence marker
        val country = this.country
        if (country != null) {
            parcel.writeInt(1)
            country.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        val danceStyles = this.danceStyles
        if (danceStyles != null) {
            parcel.writeInt(1)
            // The layout is marker, count, then each element: two styles write 1, 2 and two style
            // records, while an empty list writes 1, 0.
            parcel.writeInt(danceStyles.size)
            for (danceStyle in danceStyles) {
                danceStyle.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(instagramAccount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TeacherDto> {
        override fun createFromParcel(parcel: Parcel): TeacherDto {
            val id = parcel.readString()
            val code = parcel.readString()
            val name = parcel.readString()
            val coverURL = parcel.readString()
            val avatarURL = parcel.readString()
            val countryCode = parcel.readString()
            // Any nonzero marker means an ElementKeyDto record follows, and 0 means country was
            // null.
            val country = if (parcel.readInt() != 0) ElementKeyDto.CREATOR.createFromParcel(parcel) else null
            val description = parcel.readString()
            var danceStyles: ArrayList<CourseDanceStyleDto>? = null
            if (parcel.readInt() != 0) {
                // The loop counts down to zero, so a count of 0 yields an empty list rather than
                // null.
                var size = parcel.readInt()
                danceStyles = ArrayList(size)
                while (size != 0) {
                    danceStyles.add(CourseDanceStyleDto.CREATOR.createFromParcel(parcel))
                    size--
                }
            }
            // This is read last to match its position in writeToParcel, and any earlier read that
            // is out of step shifts every later field.
            val instagramAccount = parcel.readString()
            return TeacherDto(
                id,
                code,
                name,
                coverURL,
                avatarURL,
                countryCode,
                country,
                description,
                danceStyles,
                instagramAccount
            )
        }

        override fun newArray(size: Int): Array<TeacherDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up a static field named CREATOR, and JvmField exposes it as one instead of
         * as a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherDto> = Creator()
    }

}
