/*
 * Declares Retrofit suspend endpoints for course data: plain and featured lists, cursor-paged
 * liked, watching-history and general lists, a single course, watching-progress updates, adding or
 * removing a like, and the style and trait catalogs. Every call returns the raw Response, so
 * callers read the status code and handle a null body themselves. Filters and paging values travel
 * in query maps rather than in typed parameters.
 */
package com.obletor.dancestudio.swipe.modules.networkservice.api

import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDanceStyleDto
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDanceTraitDto
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseDto
import com.obletor.dancestudio.swipe.modules.common.data.course.CourseListDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface CourseService {
    // 查詢課程列表
    @GET(
        "v1/courses",
    )
    /**
     * This overloads the featured-list getCourses below, and Kotlin picks this version whenever a
     * query map is passed.
     */
    suspend fun getCourses(
        @QueryMap payload: Map<String, @JvmSuppressWildcards Any?>
    ): Response<List<CourseDto>>

    // 查詢精選課程列表
    @GET(
        "v1/courses/featured"
    )
    /**
     * With the same name but no parameters, this calls the featured path instead of the filtered
     * list.
     */
    suspend fun getCourses(): Response<List<CourseDto>>

    // 查詢已按讚的課程列表
    @GET(
        "v1/courses/liked",
    )
    /**
     * Unlike getCourses, this wraps its results in CourseListDto instead of a bare list.
     */
    suspend fun getCoursesLikedWithCursor(
        @QueryMap payload: Map<String, @JvmSuppressWildcards Any?>): Response<CourseListDto>

    // 以分頁查詢觀看紀錄課程列表
    @GET("v1/courses/watchingHistory")
    suspend fun getWatchingHistoryWithCursor(@QueryMap payload: Map<String, @JvmSuppressWildcards Any?>): Response<CourseListDto>

    // 以分頁查詢課程列表
    @GET(
        "v1/courses/list",
    )
    /**
     * This is the paged counterpart of the filtered getCourses and shares its query-map style.
     */
    suspend fun getCoursesWithCursor(
        @QueryMap payload: Map<String, @JvmSuppressWildcards Any?>
    ): Response<CourseListDto>

    // 查詢課程
    @GET("v1/courses/{courseID}")
    suspend fun getCourse(
        @Path("courseID") courseId: String,
        @QueryMap payload: Map<String, @JvmSuppressWildcards Any?>): Response<CourseDto>

    // 更新線上學習狀態
    @PUT("v1/courses/{courseID}/watchingHistory")
    suspend fun updateWatchingHistory(@Path("courseID") courseId: String, @Body payload: Map<String, @JvmSuppressWildcards Any>): Response<Void>

    // 建立課程讚
    @POST("v1/courses/{courseID}/like")
    suspend fun postCourseLike(@Path("courseID") courseId: String): Response<Void>

    // 刪除課程讚
    @DELETE("v1/courses/{courseID}/like")
    suspend fun deleteCourseLike(@Path("courseID") courseId: String): Response<Void>

    // 查詢課程風格列表
    @GET("v1/courses/styles")
    suspend fun getCourseStyles(): Response<List<CourseDanceStyleDto>>

    // 查詢課程特色列表
    @GET("v1/courses/traits")
    suspend fun getCourseTraits(): Response<List<CourseDanceTraitDto>>
}
