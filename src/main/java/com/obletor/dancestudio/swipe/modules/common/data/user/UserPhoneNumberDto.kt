/*
 * Holds a phone number split into a calling code and a local number, readable from JSON by Gson
 * and passed through a Parcel as two strings.
 */
package com.obletor.dancestudio.swipe.modules.common.data.user

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class UserPhoneNumberDto(
    @SerializedName("countryCallingCode")
    val countryCallingCode: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null
): Parcelable
{
    companion object CREATOR : Parcelable.Creator<UserPhoneNumberDto> {
        /**
         * Reads the two strings in the order writeToParcel writes them; Parcel's string methods
         * write a null value and read it back as null.
         */
        override fun createFromParcel(parcel: Parcel): UserPhoneNumberDto {
            return UserPhoneNumberDto(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserPhoneNumberDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCallingCode)
        parcel.writeString(phoneNumber)
    }
}
