/*
 * Carries a user record between JSON and Android parcels. Gson fills the fields by their
 * serialized names. The Parcelable methods flatten the record, with its nested phone number, role
 * list and subscription list, into a Parcel and rebuild it. writeToParcel and
 * CREATOR.createFromParcel share one fixed field order, so a change to either must be mirrored in
 * the other, or every later field is read from the wrong position.
 */
package com.obletor.dancestudio.swipe.modules.common.data.user

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class UserDto(
    @SerializedName("id")
    val id: Long = -1,
    @SerializedName("account")
    val account: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("deletedAt")
    val deletedAt: String? = null,
    @SerializedName("lastLogin")
    val lastLogin: String? = null,
    @SerializedName("nickName")
    var nickname: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: UserPhoneNumberDto? = null,
    @SerializedName("roles")
    val roles: List<UserRoleDto>? = null,
    @SerializedName("subscriptions")
    val subscriptions: List<UserSubscriptionDto>? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<UserDto> {
        override fun createFromParcel(parcel: Parcel): UserDto {
            // Reads fields in exactly the order writeToParcel wrote them: the id, then seven
            // nullable strings, then three nested parts, each preceded by a presence flag.
            return UserDto(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    UserPhoneNumberDto.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    // After a nonzero flag, the next int is the element count. For example, a list
                    // of two roles is written as flag 1, count 2, then two role records, while an
                    // empty list is written as flag 1, count 0 and comes back empty rather than
                    // null.
                    parcel.readInt().let { count ->
                        ArrayList<UserRoleDto>(count).apply {
                            repeat(count) {
                                add(UserRoleDto.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt().let { count ->
                        ArrayList<UserSubscriptionDto>(count).apply {
                            repeat(count) {
                                add(UserSubscriptionDto.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<UserDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(account)
        parcel.writeString(country)
        parcel.writeString(createdAt)
        parcel.writeString(deletedAt)
        parcel.writeString(lastLogin)
        parcel.writeString(nickname)
        parcel.writeString(phone)
        // A 1 flag precedes the nested record and a lone 0 stands for null, which is the marker
        // createFromParcel checks before reading the phone number.
        if (phoneNumber != null) {
            parcel.writeInt(1)
            phoneNumber.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (roles != null) {
            parcel.writeInt(1)
            parcel.writeInt(roles.size)
            roles.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        // Subscriptions use the same flag, count and elements layout as roles, and must stay after
        // them to match the read side.
        if (subscriptions != null) {
            parcel.writeInt(1)
            parcel.writeInt(subscriptions.size)
            subscriptions.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }
}
