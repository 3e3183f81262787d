/*
 * CourseDto holds one course record whose properties Gson fills from the JSON keys named in the
 * SerializedName annotations, and it implements Parcelable by hand so it can be carried in a
 * Parcel. writeToParcel writes the properties in one fixed sequence and CREATOR.createFromParcel
 * reads them back in exactly that sequence, so any change to one side must be made to the other.
 * Nested objects and list elements are written and read by their own types' writeToParcel and
 * CREATOR. recommendedCourses recurses into CourseDto itself. The layout has no version marker, so
 * a Parcel only round-trips between matching builds of these classes.
 */
package com.obletor.dancestudio.swipe.modules.common.data.course

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obletor.dancestudio.swipe.modules.common.data.teacher.TeacherDto
import com.obletor.dancestudio.swipe.modules.common.data.user.RoleGuidance
import com.obletor.dancestudio.swipe.modules.common.data.user.UserRoleDetailDto

/**
 * The defaults of 0 for requiredMemberLevel and visibility only apply when a Kotlin caller omits
 * those arguments. main is the only non-nullable object property and is parcelled without a
 * presence flag. isLiked is the only var, so it can change after construction.
 */
data class CourseDto(
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("code")
    val code: String?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("teacherName")
    val teacherName: String?,
    @field:SerializedName("requiredMemberLevel")
    val requiredMemberLevel: Int? = 0,
    @field:SerializedName("coverURL")
    val coverURL: String?,
    @field:SerializedName("createdAt")
    val createdAt: String?,
    @field:SerializedName("updatedAt")
    val updatedAt: String?,
    @field:SerializedName("main")
    val main: CourseMainDto,
    @field:SerializedName("performance")
    val performance: CoursePerformanceDto?,
    @field:SerializedName("trailer")
    val trailer: CourseTrailerDto?,
    @field:SerializedName("tags")
    val tags: ArrayList<CourseTagDto>?,
    @field:SerializedName("bannerURL")
    val bannerURL: String?,
    @field:SerializedName("difficulty")
    val difficulty: Int?,
    @field:SerializedName("state")
    val state: Int?,
    @field:SerializedName("sequence")
    val sequence: Int?,
    @field:SerializedName("danceStyles")
    val danceStyles: List<CourseDanceStyleDto>?,
    @field:SerializedName("visibility")
    val visibility: Int? = 0,
    @field:SerializedName("danceTraits")
    val danceTraits: List<CourseDanceTraitDto>?,
    @field:SerializedName("recommendedCourses")
    val recommendedCourses: List<CourseDto>?,
    @field:SerializedName("guidance")
    val guidance: RoleGuidance?,
    @field:SerializedName("includedUserRoles")
    val includedUserRoles: List<UserRoleDetailDto>?,
    @field:SerializedName("badges")
    val badges: List<CourseBadgeDto>?,
    @field:SerializedName("isLiked")
    var isLiked: Boolean?,
    @field:SerializedName("lastWatchedSecs")
    val lastWatchedSecs: Float?,
    @field:SerializedName("hasDone")
    val hasDone: Boolean?,
    @field:SerializedName("mainDuration")
    val mainDuration: Float?,
    @field:SerializedName("mainLastWatchedSecs")
    val mainLastWatchedSecs: Float?,
    @field:SerializedName("teacher")
    val teacher: TeacherDto?

) : Parcelable {

    // Every nullable value is preceded by a presence flag (1 = present, 0 = null);
    // lists are written as flag, size, then each element.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings get no separate presence flag; writeString and readString carry a null string
        // themselves.
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(teacherName)
        // An Int with value 3 becomes the two ints 1, 3, while null becomes the single int 0;
        // createFromParcel reads the flag first to know whether a second int follows.
        if (requiredMemberLevel != null) {
            parcel.writeInt(1)
            parcel.writeInt(requiredMemberLevel)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(coverURL)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // main is written inline with no flag because it cannot be null, and createFromParcel
        // reads it unconditionally at the same position.
        main.writeToParcel(parcel, 0)
        if (performance != null) {
            parcel.writeInt(1)
            performance.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (trailer != null) {
            parcel.writeInt(1)
            trailer.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // A list of two tags is written as 1, 2, then each tag's own fields. An empty list is
        // written as 1, 0, and null as just 0, so empty and null stay distinct after reading.
        if (tags != null) {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (tag in tags) tag.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(bannerURL)
        if (difficulty != null) {
            parcel.writeInt(1)
            parcel.writeInt(difficulty)
        } else {
            parcel.writeInt(0)
        }
        if (state != null) {
            parcel.writeInt(1)
            parcel.writeInt(state)
        } else {
            parcel.writeInt(0)
        }
        if (sequence != null) {
            parcel.writeInt(1)
            parcel.writeInt(sequence)
        } else {
            parcel.writeInt(0)
        }
        if (danceStyles != null) {
            parcel.writeInt(1)
            parcel.writeInt(danceStyles.size)
            for (style in danceStyles) style.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (visibility != null) {
            parcel.writeInt(1)
            parcel.writeInt(visibility)
        } else {
            parcel.writeInt(0)
        }
        if (danceTraits != null) {
            parcel.writeInt(1)
            parcel.writeInt(danceTraits.size)
            for (trait in danceTraits) trait.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Each recommended course writes its complete layout, including its own recommendedCourses
        // list, so the nesting is written depth-first to whatever depth the data has.
        if (recommendedCourses != null) {
            parcel.writeInt(1)
            parcel.writeInt(recommendedCourses.size)
            for (course in recommendedCourses) course.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (guidance != null) {
            parcel.writeInt(1)
            guidance.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (includedUserRoles != null) {
            parcel.writeInt(1)
            parcel.writeInt(includedUserRoles.size)
            for (role in includedUserRoles) role.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (badges != null) {
            parcel.writeInt(1)
            parcel.writeInt(badges.size)
            for (badge in badges) badge.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // isLiked is a var property, so Kotlin cannot smart-cast it to Boolean. Copying it to a
        // local also fixes one value for both the null check and the write.
        val isLiked = this.isLiked
        if (isLiked != null) {
            parcel.writeInt(1)
            // Booleans use an int after the presence flag: true gives 1, 1; false gives 1, 0; null
            // gives 0.
            parcel.writeInt(if (isLiked) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // Float values follow the same flag scheme but use writeFloat, which createFromParcel must
        // match with readFloat.
        if (lastWatchedSecs != null) {
            parcel.writeInt(1)
            parcel.writeFloat(lastWatchedSecs)
        } else {
            parcel.writeInt(0)
        }
        if (hasDone != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (hasDone) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (mainDuration != null) {
            parcel.writeInt(1)
            parcel.writeFloat(mainDuration)
        } else {
            parcel.writeInt(0)
        }
        if (mainLastWatchedSecs != null) {
            parcel.writeInt(1)
            parcel.writeFloat(mainLastWatchedSecs)
        } else {
            parcel.writeInt(0)
        }
        if (teacher != null) {
            parcel.writeInt(1)
            teacher.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    // Zero marks the parcelled contents as having no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion object is named CREATOR so that it compiles to the static CREATOR field that
    // the Parcelable contract looks up by name.
    companion object CREATOR : Parcelable.Creator<CourseDto> {
        override fun createFromParcel(parcel: Parcel): CourseDto {
            val id = parcel.readString()
            val code = parcel.readString()
            val title = parcel.readString()
            val description = parcel.readString()
            val teacherName = parcel.readString()
            // Each nullable primitive reads its presence flag first. Any nonzero flag means the
            // value follows; zero means null and nothing more is consumed.
            val requiredMemberLevel = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else null
            val coverURL = parcel.readString()
            val createdAt = parcel.readString()
            val updatedAt = parcel.readString()
            // This read is not guarded by a flag, matching the unconditional write of main.
            val main = CourseMainDto.CREATOR.createFromParcel(parcel)

            val performance = if (parcel.readInt() != 0) {
                CoursePerformanceDto.CREATOR.createFromParcel(parcel)
            } else null
            val trailer = if (parcel.readInt() != 0) {
                CourseTrailerDto.CREATOR.createFromParcel(parcel)
            } else null
            // After a nonzero flag, the size is read and the loop runs from size down to 1, so it
            // executes exactly size times. A size of 3 reads three tags, appended in Parcel order
            // so the list order is kept. A size of 0 yields an empty list.
            val tags: ArrayList<CourseTagDto>? =
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    arrayListOf<CourseTagDto>().apply {
                        for (index in size downTo 1) this.add(
                            CourseTagDto.CREATOR.createFromParcel(parcel)
                        )
                    }
                } else null
            val bannerURL = parcel.readString()
            val difficulty = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else null
            val state = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else null
            val sequence = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else null
            // The local is an ArrayList but is passed to the List-typed danceStyles property. Only
            // tags keeps the ArrayList type.
            val danceStyles: ArrayList<CourseDanceStyleDto>? =
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    arrayListOf<CourseDanceStyleDto>().apply {
                        for (index in size downTo 1) this.add(
                            CourseDanceStyleDto.CREATOR.createFromParcel(parcel)
                        )
                    }
                } else null

            val visibility = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else null
            val danceTraits: ArrayList<CourseDanceTraitDto>? =
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    arrayListOf<CourseDanceTraitDto>().apply {
                        for (index in size downTo 1) this.add(
                            CourseDanceTraitDto.CREATOR.createFromParcel(parcel)
                        )
                    }
                } else null
            // CourseDto.createFromParcel resolves to this same companion, so nested courses are
            // read recursively in the depth-first order they were written.
            val recommendedCourses: ArrayList<CourseDto>? =
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    arrayListOf<CourseDto>().apply {
                        for (index in size downTo 1) this.add(
                            CourseDto.createFromParcel(parcel)
                        )
                    }
                } else null
            val guidance = if (parcel.readInt() != 0) {
                RoleGuidance.CREATOR.createFromParcel(parcel)
            } else null
            val includedUserRoles: ArrayList<UserRoleDetailDto>? =
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    arrayListOf<UserRoleDetailDto>().apply {
                        for (index in size downTo 1) this.add(
                            UserRoleDetailDto.CREATOR.createFromParcel(parcel)
                        )
                    }
                } else null
            val badges: ArrayList<CourseBadgeDto>? =
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    arrayListOf<CourseBadgeDto>().apply {
                        for (index in size downTo 1) this.add(
                            CourseBadgeDto.CREATOR.createFromParcel(parcel)
                        )
                    }
                } else null
            // The flag comes first; a second nonzero int becomes true and zero becomes false,
            // reversing the encoding in writeToParcel.
            val isLiked = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else null
            // Floats are read with readFloat after the flag. Reading them with readInt would
            // misalign every later field.
            val lastWatchedSecs = if (parcel.readInt() != 0) {
                parcel.readFloat()
            } else null
            val hasDone = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else null
            val mainDuration = if (parcel.readInt() != 0) {
                parcel.readFloat()
            } else null
            val mainLastWatchedSecs = if (parcel.readInt() != 0) {
                parcel.readFloat()
            } else null
            // teacher is the last item written, so after this read the Parcel position sits just
            // past this CourseDto. That lets an enclosing list read the next element.
            val teacher = if (parcel.readInt() != 0) {
                TeacherDto.CREATOR.createFromParcel(parcel)
            } else null

            // The arguments are positional and must follow the constructor's declaration order. A
            // null read for requiredMemberLevel or visibility is passed explicitly, so it stays
            // null instead of becoming the default 0.
            return CourseDto(
                id,
                code,
                title,
                description,
                teacherName,
                requiredMemberLevel,
                coverURL,
                createdAt,
                updatedAt,
                main,
                performance,
                trailer,
                tags,
                bannerURL,
                difficulty,
                state,
                sequence,
                danceStyles,
                visibility,
                danceTraits,
                recommendedCourses,
                guidance,
                includedUserRoles,
                badges,
                isLiked,
                lastWatchedSecs,
                hasDone,
                mainDuration,
                mainLastWatchedSecs,
                teacher
            )
        }

        /**
         * Returns an array of the requested size filled with nulls. Parcel uses it when reading
         * arrays of CourseDto.
         */
        override fun newArray(size: Int): Array<CourseDto?> {
            return arrayOfNulls(size)
        }
    }
}
