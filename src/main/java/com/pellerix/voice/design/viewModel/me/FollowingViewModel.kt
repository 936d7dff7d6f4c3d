/*
 * Holds the list of followed users for a profile, loads it in pages and supports unfollowing.
 * loadFollowings and applyData share the page object: the page is moved before the request, rolled
 * back on failure, and its refresh state guides the merge into followingItems. unfollow records
 * selectedUser first so that removeSelectedUser can later drop that row from the local list.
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
import lib.ahleen.model.EmptyModel
import lib.ahleen.model.ListModel
import lib.ahleen.model.Page
import vector.viewmodel.BaseViewModel
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics

class FollowingViewModel : BaseViewModel() {

    private val repository:FollowRepository =FollowRepository()

    val followings:Live<ListModel<UserInfo>> = Live()

    val unfollowState:Live<EmptyModel> = Live()
    val followingItems:ObservableList<UserInfo> = ObservableList()

    var selectedUser:UserInfo?=null

    private var page:Page = Page()

    var cursor:String=""

    fun unfollow(user:UserInfo):Binder2<EmptyModel>{
        // Stored before the request starts and never cleared afterwards, so a later
        // removeSelectedUser call targets the last user passed here.
        selectedUser=user
        return bindFlow(repository.cancelFollowing(user.uid),unfollowState)
            .scopeIn(viewModelScope)
    }

    fun removeSelectedUser(){
        if(selectedUser!=null&&followingItems.value!=null){
            // Works on a copy: remove drops only the first element equal to selectedUser, and the
            // copy then replaces the value.
            val list = followingItems.value?.toMutableList()?.apply {
                selectedUser?.let { remove(it) }
            }
            followingItems.value=list!!
        }
    }

    fun loadFollowings(uid:String,state: ScrollMetrics?=null):Binder2<ListModel<UserInfo>>{
        return bindFlow(repository.getFansList(page.change(state).num,uid,cursor),followings)
            .onFailure{
                // Undo the page step when the request fails
                page.rollback()
            }.scopeIn(viewModelScope)
    }

    fun trackFollowingClick(uid:String,roomId:String,roomTrackType:String){
        AnalyticsManager.createEvent("room_track")
            .putParams(mapOf("type" to "following", "touid" to uid, "item_id" to roomId, "item_type" to roomTrackType))
    }

    fun applyData(data:ListModel<UserInfo>){
        followingItems.setData(data.recs,page.refresh())
    }
}
