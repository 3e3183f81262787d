/*
 * Holds one page of roles together with a cursor string, filled from JSON and made Parcelable. The
 * role list is written as a presence flag, then its size, then each RoleDto inline, and the cursor
 * comes last.
 */
package com.obletor.dancestudio.swipe.modules.common.data.user

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class RoleListDto(
    @SerializedName("roles")
    val roles: List<RoleDto>?,
    @SerializedName("nextCursor")
    val nextCursor: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // presence flag, then size, then each role
        if (parcel.readInt() != 0) {
            // The size sets how many RoleDto records are read next, and each one reads its own
            // fields from the current parcel position.
            val size = parcel.readInt()
            val list = ArrayList<RoleDto>(size)
            repeat(size) {
                // The roles must be read in the order they were written, because every record is a
                // run of fields with no separators between records.
                list.add(RoleDto.createFromParcel(parcel))
            }
            list
        } else {
            null
        },
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, two roles are written as 1, 2, the first role's fields and then the second
        // role's fields, and a null list is written as 0 alone.
        roles?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { roleDto ->
                roleDto.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        // The cursor defaults to an empty string only in the constructor, so a null cursor is
        // written and read back as null.
        parcel.writeString(nextCursor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoleListDto> {
        override fun createFromParcel(parcel: Parcel): RoleListDto {
            return RoleListDto(parcel)
        }

        override fun newArray(size: Int): Array<RoleListDto?> {
            return arrayOfNulls(size)
        }
    }
}
