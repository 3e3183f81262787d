/*
 * Describes one role with its name, image, course count and time window, filled from JSON and made
 * Parcelable. The id is written plainly, but each nullable number is written as an int flag
 * followed by the value. The parcel constructor and writeToParcel must therefore read and write
 * the fields in exactly the same order.
 */
package com.obletor.dancestudio.swipe.modules.common.data.user

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class RoleDto(
    @SerializedName("id")
    val id: Long = -1,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("imageURL")
    var imageURL: String? = null,
    @SerializedName("courseCount")
    val courseCount: Int? = 0,
    @SerializedName("startTime")
    val startTime: Long? = null,
    @SerializedName("endTime")
    val endTime: Long? = null,
) : Parcelable {
    /**
     * Reads each nullable number as a flag first: 0 means null and no value follows, and any other
     * value means the number comes next.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {parcel.readInt()} else {null},
        if (parcel.readInt() != 0) {parcel.readLong()} else {null},
        if (parcel.readInt() != 0) {parcel.readLong()} else {null}
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id needs no flag because it is non-nullable and defaults to -1.
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(imageURL)
        courseCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        startTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        endTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoleDto> {
        override fun createFromParcel(parcel: Parcel): RoleDto {
            return RoleDto(parcel)
        }

        override fun newArray(size: Int): Array<RoleDto?> {
            return arrayOfNulls(size)
        }
    }
}
