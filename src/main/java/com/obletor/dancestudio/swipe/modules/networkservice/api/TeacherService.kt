/*
 * Declares Retrofit endpoints that fetch teachers, either as a list filtered by a query map or as
 * one teacher by id in the path.
 */
package com.obletor.dancestudio.swipe.modules.networkservice.api

import com.obletor.dancestudio.swipe.modules.common.data.teacher.TeacherDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface TeacherService {
    // 查詢老師列表
    @GET(
        "v1/teachers",
    )
    /**
     * This returns a bare list, without the CourseListDto wrapper that the paged course calls use.
     */
    suspend fun getTeacherList(
        @QueryMap payload: Map<String, @JvmSuppressWildcards Any?>
    ): Response<List<TeacherDto>>

    // 查詢老師
    @GET("v1/teachers/{teacherID}")
    suspend fun getTeacher(
        @Path("teacherID") teacherId: String
    ): Response<TeacherDto>
}
