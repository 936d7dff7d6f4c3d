/*
 * Turns app URIs into RouterInfo values and opens the matching screen. parseDirectUri reads the
 * route from the URI's own host and path, while parseJumpUri reads it from a nested URI carried in
 * the jump parameter. Both collect only the query values each route uses into an ordered map and
 * look up the target Activity class in routeTable. navigate then switches on hostPath, not on that
 * class, and starts the screen through its creator or helper.
 */
package com.pellerix.voice.floatroom

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.ui.activity.MainActivityCreator
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity
import com.pellerix.voice.design.ui.activity.me.HomepageActivity
import com.pellerix.voice.design.ui.activity.me.HomepageActivityCreator
import com.pellerix.voice.design.ui.activity.me.WalletActivity
import com.pellerix.voice.design.ui.activity.me.WalletActivityCreator
import com.pellerix.voice.model.RouterInfo
import com.lib.im.RongCloudManager
import com.lib.im.activity.ConversationActivity

/**
 * Uri路由管理，包括解析路由Uri，根据解析来打开Activity对应页面。
 */
object UriRouter {

    // 用户id，打开聊天页面
    const val UID_KEY = "uid"

    // 首页tab索引
    const val INDEX_KEY = "index"

    // 嵌套页面跳转
    const val JUMP_KEY = "jump"

    // 房间id，打开房间页面。
    const val ROOM_ID_KEY = "room_id"

    // 来自页面
    const val PAGE_FROM_KEY = "page_from"

    // 首页
    private const val HOME_PATH = "home/main"

    // 房间页
    private const val ROOM_PATH = "room/main"

    // 钱包页
    private const val WALLET_PATH = "auth/me/wallet"

    // 用户资料页
    private const val USER_INFO_PATH = "user/info"

    // 个人消息
    private const val CHAT_PATH = "auth/message/chat"

    // 路由表
    val routeTable: HashMap<String, Class<out AppCompatActivity>> = hashMapOf<String, Class<out AppCompatActivity>>(
        // 首页
        Pair(HOME_PATH, MainActivity::class.java),
        // 房间页
        Pair(ROOM_PATH, LiveRoomActivity::class.java),
        // 钱包页
        Pair(WALLET_PATH, WalletActivity::class.java),
        // 用户资料页
        Pair(USER_INFO_PATH, HomepageActivity::class.java),
        // 个人消息页
        Pair(CHAT_PATH, ConversationActivity::class.java)
    )

    /**
     *
     * 直接路由打开页面的-路由解析。
     *
     * 例如-要打开房间：voice://app.example/room/main?room_id=XXX
     */
    fun parseDirectUri(uri: Uri): RouterInfo {
        // A fresh LinkedHashMap keeps parameters in the order the route adds them.
        val ri = RouterInfo()
        val map: MutableMap<String, String> = LinkedHashMap()
        ri.scheme = uri.scheme ?: ""
        ri.host = uri.host ?: ""
        ri.path = uri.path ?: ""
        ri.hostPath = ri.host + ri.path
        // Each query value is decoded and kept only when non-empty; an unknown route collects
        // nothing but is still returned.
        when (ri.hostPath) {
            // 首页
            HOME_PATH -> {
                val t = Uri.decode(uri.getQueryParameter(INDEX_KEY) ?: "")
                if (t.isNotEmpty()) {
                    map[INDEX_KEY] = t
                }
            }
            // 房间页
            ROOM_PATH -> {
                var t = Uri.decode(uri.getQueryParameter(ROOM_ID_KEY) ?: "")
                if (t.isNotEmpty()) {
                    map[ROOM_ID_KEY] = t
                }
                // The room route is the only one here that also keeps page_from.
                t = Uri.decode(uri.getQueryParameter(PAGE_FROM_KEY) ?: "")
                if (t.isNotEmpty()) {
                    map[PAGE_FROM_KEY] = t
                }
            }
            // 钱包页
            WALLET_PATH -> {
            }
            // 用户资料页
            USER_INFO_PATH -> {
                val t = Uri.decode(uri.getQueryParameter(UID_KEY) ?: "")
                if (t.isNotEmpty()) {
                    map[UID_KEY] = t
                }
            }
            // 个人消息页
            CHAT_PATH -> {
                val t = Uri.decode(uri.getQueryParameter(UID_KEY) ?: "")
                if (t.isNotEmpty()) {
                    map[UID_KEY] = t
                }
            }
        }
        // clz is null when hostPath is not in routeTable.
        ri.clz = routeTable[ri.hostPath]
        ri.map = map
        return ri
    }

    /**
     *
     * 嵌套路由打开页面的-路由解析。
     *
     * 例如：房间内打开资料页：上层路由-voice://app.example/room/main?room_id=XXX
     *
     * 在上层路由的参数中包含1层子路由变量，最终要打开的是：voice://app.example/room/main?uid=XXX
     */
    fun parseJumpUri(uri: Uri): RouterInfo {
        val ri = RouterInfo()
        val map: MutableMap<String, String> = LinkedHashMap()
        // Without a jump value, the scheme, host and path stay at RouterInfo's defaults, and only
        // page_from can be collected.
        val jumpString = uri.getQueryParameter(JUMP_KEY) ?: ""
        if (jumpString.isNotEmpty()) {
            val jumpUri = Uri.parse(jumpString)
            ri.scheme = jumpUri?.scheme ?: ""
            ri.host = jumpUri?.host ?: ""
            ri.path = jumpUri?.path ?: ""
            ri.hostPath = ri.host + ri.path
            // Only room_id is read from the nested URI; index and uid are read from the outer
            // URI's query, alongside jump.
            when (ri.hostPath) {
                // 首页
                HOME_PATH -> {
                    val t = Uri.decode(uri.getQueryParameter(INDEX_KEY) ?: "")
                    if (t.isNotEmpty()) {
                        map[INDEX_KEY] = t
                    }
                }
                // 房间页
                ROOM_PATH -> {
                    val t = Uri.decode(jumpUri.getQueryParameter(ROOM_ID_KEY) ?: "")
                    if (t.isNotEmpty()) {
                        map[ROOM_ID_KEY] = t
                    }
                }
                // 钱包页
                WALLET_PATH -> {
                }
                // 用户资料页
                USER_INFO_PATH -> {
                    val t = Uri.decode(uri.getQueryParameter(UID_KEY) ?: "")
                    if (t.isNotEmpty()) {
                        map[UID_KEY] = t
                    }
                }
                // 个人消息页
                CHAT_PATH -> {
                    val t = Uri.decode(uri.getQueryParameter(UID_KEY) ?: "")
                    if (t.isNotEmpty()) {
                        map[UID_KEY] = t
                    }
                }
            }
        }
        // page from
        val pageFrom = Uri.decode(uri.getQueryParameter(PAGE_FROM_KEY) ?: "")
        // page_from is taken from the outer URI for every jump route, including when no jump was
        // given.
        if (pageFrom.isNotEmpty()) {
            map[PAGE_FROM_KEY] = pageFrom
        }
        ri.clz = routeTable[ri.hostPath]
        ri.map = map
        return ri
    }

    /**
     * 跳转页面。
     */
    fun navigate(context: Context, routerInfo: RouterInfo) {
        // Routing uses hostPath alone, so a RouterInfo whose clz is null can still open a screen,
        // and an unmatched hostPath does nothing.
        when (routerInfo.hostPath) {
            // 首页
            HOME_PATH -> {
                val map = routerInfo.map
                if (map != null) {
                    // Tab 2 is the default: an index of 0 or 1 selects that tab, while a missing
                    // index or any other value, such as 5, opens tab 2.
                    var tabIndex = 2
                    when (map[INDEX_KEY]) {
                        "0" -> tabIndex = 0
                        "1" -> tabIndex = 1
                        else -> {
                        }
                    }
                    MainActivityCreator.create()
                            .tabIndex(tabIndex)
                            .start(context)
                }
            }
            // 房间页
            ROOM_PATH -> {
                val map = routerInfo.map
                if (map != null) {
                    val roomId = map[ROOM_ID_KEY]
                    // A missing room_id is passed on as an empty string, and page_from may be
                    // null.
                    RoomJoiner.openLiveRoom(context, roomId ?: "", pageFrom = map[PAGE_FROM_KEY])
                }
            }
            // 钱包页
            WALLET_PATH -> {
                // The wallet route ignores the map and always passes the fixed argument wallet.
                WalletActivityCreator.create("wallet").start(context)
            }
            // 用户资料页
            USER_INFO_PATH -> {
                val map = routerInfo.map
                if (map != null) {
                    val uid = map[UID_KEY]
                    // Profile and chat routes open nothing without a non-empty uid, and nothing
                    // when the map is null.
                    if (!uid.isNullOrEmpty()) {
                        HomepageActivityCreator.create(uid).start(context)
                    }
                }
            }
            // 个人消息页
            CHAT_PATH -> {
                val map = routerInfo.map
                if (map != null) {
                    val uid = map[UID_KEY]
                    if (!uid.isNullOrEmpty()) {
                        // The chat opens as a private conversation with that uid through
                        // RongCloudManager, with null passed as the third argument.
                        RongCloudManager.startPrivateConversation(context, uid, null)
                    }
                }
            }
        }
    }
}
