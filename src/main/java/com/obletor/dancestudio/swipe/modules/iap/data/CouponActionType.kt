/*
 * Lists the kinds of coupon action, each with an integer action code, and makes them Parcelable so
 * they can be passed in intents and bundles.
 */
package com.obletor.dancestudio.swipe.modules.iap.data

import android.os.Parcel
import android.os.Parcelable

enum class CouponActionType(val action: Int) : Parcelable {
    NONE(0),

    DIRECT_REDEEM(1),

    DIRECT_LINK(2),

    DIRECT_ROLE(3);

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant name is written, not the action code, so createFromParcel rebuilds the
     * value with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<CouponActionType> {
        override fun createFromParcel(parcel: Parcel): CouponActionType {
            // Throws if the string is null or matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CouponActionType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponActionType> = Creator()
    }
}
