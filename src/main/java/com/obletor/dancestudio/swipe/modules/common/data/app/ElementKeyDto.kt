/*
 * Carries one nullable key string that Gson reads from "key" and that passes between components as
 * a Parcelable.
 */
package com.obletor.dancestudio.swipe.modules.common.data.app

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A string-resource key sent by the server, resolved on the device to a localized text or link.
 */
data class ElementKeyDto(
    @SerializedName("key")
    val key: String?
) : Parcelable {

    /**
     * Reads the key back from the single slot that writeToParcel writes, so a null key stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel and to size arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<ElementKeyDto> {
        override fun createFromParcel(parcel: Parcel): ElementKeyDto {
            return ElementKeyDto(parcel)
        }

        override fun newArray(size: Int): Array<ElementKeyDto?> {
            return arrayOfNulls(size)
        }
    }
}
