/*
 * Declares search and search-history calls on the ServiceHost.Legacy host, each a POST that
 * returns a Flow. Unlike the search on the Search host, these results are plain lists paged by
 * page alone.
 */
package com.pellerix.voice.net.api

import com.pellerix.voice.model.search.SearchHistory
import com.pellerix.voice.model.search.SearchRoom
import com.pellerix.voice.model.search.SearchUser
import com.pellerix.voice.net.ApiService
import com.pellerix.voice.net.DefaultFormBody
import com.pellerix.voice.net.config.ServiceHost
import kotlinx.coroutines.flow.Flow
import lib.ahleen.model.EmptyModel
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@ApiService(ServiceHost.Legacy)
interface SearchApi {

    /**
     * searchUser and searchRoom post to the same search_all path and differ only in the type field
     * (user or room) and in the list type decoded.
     */
    @FormUrlEncoded
    @POST("search_all")
    fun searchUser(
            @Field("keywords") keywords: String,
            @Field("page") page: Int,
            @Field("type") type: String = "user",
    ): Flow<List<SearchUser>>

    @FormUrlEncoded
    @POST("search_all")
    fun searchRoom(
            @Field("keywords") keywords: String,
            @Field("page") page: Int,
            @Field("type") type: String = "room",
    ): Flow<List<SearchRoom>>

    /**
     * history and clearHistory take a FormBody that defaults to DefaultFormBody(), so both can be
     * called without arguments.
     */
    @POST("searhList")
    fun history(@Body body: FormBody = DefaultFormBody()): Flow<SearchHistory>

    @POST("cleanSarhList")
    fun clearHistory(@Body body: FormBody = DefaultFormBody()): Flow<EmptyModel>


}
