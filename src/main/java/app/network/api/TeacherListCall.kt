/*
 * Deferred teacher-list request: holds the TeacherApi and string params, and calls getTeacherList
 * on its service only when invoked.
 */
package app.network.api

import com.obletor.dancestudio.swipe.modules.common.data.teacher.TeacherDto

import retrofit2.Response

class TeacherListCall(
    private val api: TeacherApi,
    private val params: Map<String, String>,
) : suspend () -> Response<List<TeacherDto>> {
    override suspend operator fun invoke() = api.service.getTeacherList(params)
}
