/*
 * Pairs an optional RoleContent with a start time, an end time and an integer type, filled from
 * JSON and made Parcelable. Every field is nullable and is written as an int flag followed by its
 * value, so reads and writes must keep the same order. The nested content is written inline
 * through its own writeToParcel.
 */
package com.obletor.dancestudio.swipe.modules.common.data.user

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class RoleGuidance(
    @SerializedName("content")
    val content: RoleContent? = null,
    @SerializedName("startTime")
    val startTime: Long?,
    @SerializedName("endTime")
    val endTime: Long?,
    @SerializedName("type")
    val type: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) RoleContent.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        content?.let {
            parcel.writeInt(1)
            // Writes the content's fields straight into this parcel, matching the inline read in
            // the constructor, so no class name or size is recorded.
            it.writeToParcel(parcel, 0)
        }?: parcel.writeInt(0)
        startTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        endTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoleGuidance> {
        override fun createFromParcel(parcel: Parcel): RoleGuidance {
            return RoleGuidance(parcel)
        }

        override fun newArray(size: Int): Array<RoleGuidance?> {
            return arrayOfNulls(size)
        }
    }

}
