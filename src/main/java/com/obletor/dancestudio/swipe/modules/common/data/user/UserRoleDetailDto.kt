/*
 * Describes a role's detail record for Gson and for Parcel transfer, including a nested
 * RoleGuidance that is written and read through its own parcel methods. The parcel layout is the
 * id, an optional guidance type, three strings, then an optional guidance, and createFromParcel
 * must read it in that same order.
 */
package com.obletor.dancestudio.swipe.modules.common.data.user

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class UserRoleDetailDto(
    @SerializedName("id")
    val id: Long = -1,
    @SerializedName("guidanceType")
    var guidanceType: Int? = -1,
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("guidance")
    val guidance: RoleGuidance? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<UserRoleDetailDto> {
        override fun createFromParcel(parcel: Parcel): UserRoleDetailDto {
            return UserRoleDetailDto(
                parcel.readLong(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    RoleGuidance.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<UserRoleDetailDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Copies the mutable property into a local so the null check smart-casts it to Int for
        // writeInt.
        val guidanceType = this.guidanceType
        if (guidanceType != null) {
            parcel.writeInt(1)
            parcel.writeInt(guidanceType)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(note)
        if (guidance != null) {
            parcel.writeInt(1)
            guidance.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
