/*
 * Wraps one RoleDto as screen arguments that can travel in a Bundle or a Parcel. The parcel
 * carries only the role's own data: writeToParcel delegates to the role, and CREATOR reads it back
 * through RoleDto.CREATOR. Both sides must keep delegating to RoleDto in the same way, or a read
 * will not match what was written.
 */
package app.role.args

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.util.createBundle
import com.obletor.dancestudio.swipe.extensions.BundleArgs
import com.obletor.dancestudio.swipe.modules.common.data.user.RoleDto

/**
 * Arguments
 *
 * @property data RoleDto
 */
data class UserRoleInfoArgs(val role: RoleDto) : BundleArgs {
    override fun toString() = "UserRoleInfoActivityArgs(data=$role)"


    override fun toBundle(): Bundle {
        return createBundle(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRoleInfoArgs> = object : Parcelable.Creator<UserRoleInfoArgs> {
            override fun createFromParcel(source: Parcel): UserRoleInfoArgs {
                // Reads exactly what writeToParcel wrote, the role's data with nothing before it.
                return UserRoleInfoArgs(RoleDto.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<UserRoleInfoArgs?> {
                return arrayOfNulls<UserRoleInfoArgs?>(size)
            }
        }
    }

    override fun describeContents(): Int {
        // No file descriptors or other special contents are reported.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The given flags are not passed on; the role is always written with 0.
        this.role.writeToParcel(parcel, 0)
    }
}
