/*
 * Pages through users for a given uid and source, keeping the raw page result in userList and the
 * shown items in users, and reports visitor room tracks. The page object is shared between
 * fetchUsers, which changes it from scroll state, and handleUsers, which passes page.refresh() to
 * setData with the records.
 */
package com.pellerix.voice.design.viewModel.me

import androidx.lifecycle.viewModelScope
import app.ObservableList
import com.pellerix.voice.profile.FollowRepository
import com.pellerix.voice.ext.setData
import com.pellerix.voice.model.me.UserInfo
import app.analytics.AnalyticsManager
import eth.model.Live
import flow.lifecycle.bindFlow
import vector.viewmodel.BaseViewModel
import lib.ahleen.model.ListModel
import lib.ahleen.model.Page
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics

class VisitorViewModel: BaseViewModel() {

  private val api = FollowRepository()
  private var page = Page()
  val userList = Live<ListModel<UserInfo>>()
  val users = ObservableList<UserInfo>()
  var source = "" //来源

  /**
   * page.change(state) yields the page number to request; on failure page.rollback() is called on
   * the same page object.
   */
  fun fetchUsers(uid: String, state: ScrollMetrics? = null) =
    api.getFriendList(page.change(state).num,uid,source).bindFlow(userList)
      .onError {
        page.rollback()
      }.bindIn(viewModelScope)

    fun handleUsers(data: ListModel<UserInfo>) {
      users.setData(data.recs, page.refresh())
    }
    /*
    *房间动态埋点
    * type=visitor|eventName=room_track|item_id=房间ID|item_type=房间类型
    * touid就是vistor用户
    * */
    fun reportRoomTrack(uid: String, roomId: String, roomTrackType: String) {
        // type is always "visitor", and uid is sent as touid.
        AnalyticsManager.createEvent("room_track").putParams(mapOf(
            "type" to "visitor",
            "touid" to uid,
            "item_id" to roomId,
            "item_type" to roomTrackType

        ))
    }
}
