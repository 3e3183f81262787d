/*
 * Holds a user's subscription period, entitlement, product and numeric state, filled by Gson and
 * passed between components as a Parcelable. Every field may be null. The numeric fields therefore
 * go into the parcel as an int flag followed by the value, while strings go in directly. The read
 * order in CREATOR must mirror writeToParcel field for field, or later values are read from the
 * wrong offsets.
 */
package com.obletor.dancestudio.swipe.modules.common.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserSubscriptionDto(
    @SerializedName("startTime") val startTime: Long?,
    @SerializedName("endTime") val endTime: Long?,
    @SerializedName("entitlementID") val entitlementID: String?,
    @SerializedName("periodType") val periodType: Int?,
    @SerializedName("productID") val productID: String?,
    @SerializedName("state") val state: Int?
) : Parcelable {

    /**
     * For example, startTime = null and endTime = 5 write the ints 0 and 1, then the long 5, and
     * nothing for the missing start.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is preceded by a presence flag
        if (startTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        } else {
            parcel.writeInt(0)
        }
        if (endTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        } else {
            parcel.writeInt(0)
        }
        // writeString takes null itself, so strings need no presence flag.
        parcel.writeString(entitlementID)
        if (periodType != null) {
            parcel.writeInt(1)
            parcel.writeInt(periodType)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(productID)
        if (state != null) {
            parcel.writeInt(1)
            parcel.writeInt(state)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSubscriptionDto> {
        override fun createFromParcel(parcel: Parcel): UserSubscriptionDto {
            // Each flag is read first. Only a non-zero flag consumes the value that follows, which
            // keeps the parcel offsets in step with what was written.
            return UserSubscriptionDto(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<UserSubscriptionDto?> {
            return arrayOfNulls(size)
        }
    }
}
