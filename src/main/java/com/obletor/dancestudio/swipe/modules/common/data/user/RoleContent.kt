/*
 * Holds one guidance text entry with an optional link and name, filled from JSON by Gson and
 * passed between Android components as a Parcelable. The parcel constructor and writeToParcel must
 * handle the three strings in the same order.
 */
package com.obletor.dancestudio.swipe.modules.common.data.user

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class RoleContent(
    @SerializedName("description")
    val description: String?,
    @SerializedName("linkURL")
    val linkURL: String?,
    @SerializedName("name")
    val name: String?
) : Parcelable {
    /**
     * Reads description, link and name in the order writeToParcel writes them, and each one may
     * come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Keep this order in step with the parcel constructor, or the strings are read back into the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(linkURL)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoleContent> {
        override fun createFromParcel(parcel: Parcel): RoleContent {
            return RoleContent(parcel)
        }

        override fun newArray(size: Int): Array<RoleContent?> {
            return arrayOfNulls(size)
        }
    }

}
