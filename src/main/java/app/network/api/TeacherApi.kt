package app.network.api

import com.obletor.dancestudio.swipe.modules.networkservice.api.TeacherService
import app.network.base.BaseApiService
import retrofit2.Retrofit

class TeacherApi(retrofit: Retrofit) : BaseApiService() {

    /**
     * Lazy, so the service proxy is built once, on first use, then reused.
     */
    internal val service: TeacherService by lazy { retrofit.create(TeacherService::class.java) }
}
