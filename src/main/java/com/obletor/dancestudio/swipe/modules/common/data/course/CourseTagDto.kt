/*
 * Holds a tag's name and an optional integer type, filled by Gson from the "name" and "type" keys.
 * Because a Parcel int cannot hold null, the type is written behind a presence flag.
 */
package com.obletor.dancestudio.swipe.modules.common.data.course

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CourseTagDto(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("type")
    val type: Int? = 0
) : Parcelable {
    /**
     * For example, type 3 is stored as 1 then 3 and read back as 3. A null type is stored as a
     * single 0, and no second int is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * The name string comes first, then the flag and the optional type, in the same order the
     * constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseTagDto> {
        override fun createFromParcel(parcel: Parcel): CourseTagDto {
            return CourseTagDto(parcel)
        }

        override fun newArray(size: Int): Array<CourseTagDto?> {
            return arrayOfNulls(size)
        }
    }
}
