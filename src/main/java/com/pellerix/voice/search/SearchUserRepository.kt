/*
 * Searches users and sends friend requests from search results. searchUsers goes through
 * NewSearchApi and addFriend through SocialApi, and both return the API's Flow unchanged.
 */
package com.pellerix.voice.search

import com.pellerix.voice.model.message.FriendOperate
import com.pellerix.voice.model.search.SearchUser
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.NewSearchApi
import com.pellerix.voice.net.api.SocialApi
import kotlinx.coroutines.flow.Flow
import lib.ahleen.model.ListModel
import lib.pellerix.spans.StringUtils
class SearchUserRepository {

    /**
     * The literal "add" matches FriendRepository.ACTION_ADD, and desc is encoded with
     * StringUtils.encode just as operateFriend does.
     */
    fun addFriend(friendId: String, desc: String): Flow<FriendOperate> =
        ApiFactory.create(SocialApi::class.java, true)
            .friendOperate("add", friendId, StringUtils.encode(desc))

    /**
     * The API takes page before startId, the reverse of this method's parameter order.
     */
    fun searchUsers(key: String, startId: String, page: Int): Flow<ListModel<SearchUser>> =
        ApiFactory.create(NewSearchApi::class.java, true).searchUser(key, page, startId)
}
