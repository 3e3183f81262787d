/*
 * Lists the coupon kinds and makes them Parcelable by writing the constant name, in the same way
 * as CouponActionType but without a numeric code.
 */
package com.obletor.dancestudio.swipe.modules.iap.data

import android.os.Parcel
import android.os.Parcelable

enum class CouponType : Parcelable {
    NORMAL,
    CLASS_PROMO;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<CouponType> {
        override fun createFromParcel(parcel: Parcel): CouponType {
            // The !! and valueOf both throw on a null or unknown name, so the side that writes and
            // the side that reads must share these constants.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CouponType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponType> = Creator()
    }
}
