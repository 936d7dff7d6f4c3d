/*
 * Loads a user's follower list one page at a time and holds the rows for the screen. loadFollowers
 * takes the page number from the shared page object and binds the repository flow to followers
 * within viewModelScope. If that request fails, it rolls the page back. applyData then merges a
 * received ListModel into followerItems using the same page's refresh state, so each load must
 * come before the applyData for its result.
 */
package com.pellerix.voice.design.viewModel.me

import androidx.lifecycle.viewModelScope
import app.ObservableList
import com.pellerix.voice.ext.setData
import com.pellerix.voice.model.me.UserInfo
import com.pellerix.voice.profile.FollowRepository
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import app.analytics.AnalyticsManager
import lib.ahleen.model.ListModel
import lib.ahleen.model.Page
import vector.viewmodel.BaseViewModel
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics

class FollowerViewModel : BaseViewModel() {

    private val repository:FollowRepository =FollowRepository()

    private var page:Page = Page()

    val followers:Live<ListModel<UserInfo>> = Live()

    val followerItems:ObservableList<UserInfo> = ObservableList()

    /**
     * Sent unchanged with each request; nothing in this class updates it, so callers have to set
     * it.
     */
    var cursor:String=""

    fun loadFollowers(uid:String,state: ScrollMetrics?=null):Binder2<ListModel<UserInfo>>{
        return bindFlow(repository.getFollowingList(page.change(state).num,uid,cursor),followers)
            .onFailure{
                // Undo the page step when the request fails
                page.rollback()
            }.scopeIn(viewModelScope)
    }

    fun trackFollowerClick(uid:String,roomId:String,roomTrackType:String){
        AnalyticsManager.createEvent("room_track")
            .putParams(mapOf("type" to "follower", "touid" to uid, "item_id" to roomId, "item_type" to roomTrackType))
    }

    /**
     * page.refresh() is passed as setData's refresh argument, so the page state decides how recs are
     * merged into followerItems.
     */
    fun applyData(data:ListModel<UserInfo>){
        followerItems.setData(data.recs,page.refresh())
    }
}
