/*
 * Holds one role assignment of a user, filled by Gson from the JSON keys named in the annotations
 * and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: id, createdAt, expiresAt, a role
 * presence flag, the role, then userID.
 */
package com.obletor.dancestudio.swipe.modules.common.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserRoleDto(
    @SerializedName("id") val id: Long = -1,
    @SerializedName("createdAt") var createdAt: String? = null,
    @SerializedName("expiresAt") var expiresAt: String? = null,
    @SerializedName("role") val roleDto: UserRoleDetailDto? = null,
    @SerializedName("userID") val userID: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(createdAt)
        parcel.writeString(expiresAt)
        // Presence flag precedes the nested role
        if (roleDto != null) {
            parcel.writeInt(1)
            // The role is written inline, not through writeParcelable, so the reader must call
            // UserRoleDetailDto.CREATOR itself.
            roleDto.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(userID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserRoleDto> {
        override fun createFromParcel(parcel: Parcel): UserRoleDto {
            // Arguments are read in write order; a zero flag gives a null role and reads nothing
            // more for it.
            return UserRoleDto(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) UserRoleDetailDto.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserRoleDto?> {
            return arrayOfNulls(size)
        }
    }
}
