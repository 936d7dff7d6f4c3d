/*
 * Declares a single user search on the ServiceHost.Search host: a form POST to index with act set
 * to user by default, returning a paged ListModel of SearchUser in a Flow.
 */
package com.pellerix.voice.net.api

import com.pellerix.voice.model.search.SearchUser
import com.pellerix.voice.net.ApiService
import com.pellerix.voice.net.config.ServiceHost
import kotlinx.coroutines.flow.Flow
import lib.ahleen.model.ListModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@ApiService(ServiceHost.Search)
interface NewSearchApi {

    /**
     * Both page and start_id are sent, so the caller supplies a page number and a starting id
     * together.
     */
    @FormUrlEncoded
    @POST("index")
    fun searchUser(
            @Field("keywords") keywords: String,
            @Field("page") page: Int,
            @Field("start_id") startId: String,
            @Field("act") act: String = "user",
    ): Flow<ListModel<SearchUser>>
}
