/*
 * Makes ConfirmMode Parcelable by writing the constant's name and reading it back with valueOf.
 * CREATOR is a static field through @JvmField, as Android's Parcelable lookup requires.
 */
package app.ui.dialog

import android.os.Parcel
import android.os.Parcelable

enum class ConfirmMode: Parcelable {
    CONFIRM, CONFIRM_ALIGN_END;

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmMode> = ParcelCreator()
    }

    class ParcelCreator: Parcelable.Creator<ConfirmMode> {
        /**
         * A name that matches no constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): ConfirmMode = ConfirmMode.valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<ConfirmMode?> = arrayOfNulls(size)
    }
}
