/*
 * Wraps RongCloud IM setup and session calls for the app. init configures servers, push, custom
 * message types, display templates and listeners on RongIM, and connect depends on that setup.
 * connect passes its results to ConnectCallback, which then starts conversation loading. logout
 * ends the client session and clears pushed notifications. refreshUserInfo and
 * startPrivateConversation work through the same RongIM instance.
 */
package com.lib.im

import android.content.Context
import android.net.Uri
import com.pellerix.voice.R
import com.lib.im.chat.ChatClickListener
import com.lib.im.chat.ConnectionStatusHandler
import com.lib.im.chat.CustomExtensionModule
import com.lib.im.chat.CustomUserInfoProvider
import com.lib.im.chat.SendMessageListener
import com.lib.im.message.provider.BlackMessageProvider
import com.lib.im.message.provider.CustomImageMessageItemProvider
import com.lib.im.message.provider.EmotionMessageProvider
import com.lib.im.message.provider.FriendRequestMessageProvider
import com.lib.im.chat.provider.CustomMessageTemplate
import com.lib.im.chat.provider.GeneralMessageTemplate
import com.lib.im.message.provider.SystemAnchorOnlineProvider
import com.lib.im.message.provider.SystemCustomMessageItemProvider
import com.lib.im.message.provider.UnknownMessageProvider
import com.lib.im.model.CustomBlackMessage
import com.lib.im.model.CustomEmotionMessage
import com.lib.im.model.FriendRequestCustomMessage
import com.lib.im.model.SystemCustomAnchorOnlineMessage
import com.lib.im.model.SystemCustomMessage
import com.lib.im.model.SystemCustomSilentMessage
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import io.rong.push.RongPushClient
import io.rong.push.notification.RongNotificationInterface
import io.rong.push.pushconfig.PushConfig
import vector.AppGlobals
import vector.util.resString

object RongCloudManager {

    /**
     * Both addresses are handed to RongIM.setServerInfo at the start of init.
     */
    const val NAV_SERVER_ADDRESS = "navsg01.cn.ronghub.com"
    const val UPLOAD_SERVER_ADDRESS = "upload.qiniup.com"
    private const val LOG_TAG = "RongCloudIM"

    fun connect(token: String) {
        RongIM.connect(token, ConnectCallback())
    }

    fun init(context: Context, appKey: String) {
        // Server info and push config are set before RongIM.init, so they are in place when the
        // SDK initialises.
        RongIM.setServerInfo(NAV_SERVER_ADDRESS, UPLOAD_SERVER_ADDRESS)
        val pushConfig = PushConfig.Builder().enableFCM(true).build()
        RongPushClient.setPushConfig(pushConfig)
        RongIM.init(context, appKey, true)
        RongIM.setUserInfoProvider(CustomUserInfoProvider, true)
        RongIM.setConversationClickListener(ChatClickListener)
        RongIM.getInstance().setSendMessageListener(SendMessageListener())
        // Each custom message class is registered before the templates and before the receive
        // listener starts, so incoming messages of these types can be decoded.
        RongIM.registerMessageType(FriendRequestCustomMessage::class.java)
        RongIM.registerMessageType(SystemCustomMessage::class.java)
        RongIM.registerMessageType(CustomEmotionMessage::class.java)
        RongIM.registerMessageType(SystemCustomSilentMessage::class.java)
        RongIM.registerMessageType(SystemCustomAnchorOnlineMessage::class.java)
        RongIM.registerMessageType(CustomBlackMessage::class.java)
        RongIM.registerMessageTemplate(CustomMessageTemplate())
        RongIM.registerMessageTemplate(CustomImageMessageItemProvider())
        RongIM.registerMessageTemplate(GeneralMessageTemplate())
        RongIM.registerMessageTemplate(EmotionMessageProvider())
        RongIM.registerMessageTemplate(UnknownMessageProvider())
        RongIM.registerMessageTemplate(SystemCustomMessageItemProvider())
        RongIM.registerMessageTemplate(FriendRequestMessageProvider())
        RongIM.registerMessageTemplate(SystemAnchorOnlineProvider())
        RongIM.registerMessageTemplate(BlackMessageProvider())
        RongIM.setConnectionStatusListener(ConnectionStatusHandler())
        // Puts CustomExtensionModule in place of the default input-bar module.
        CustomExtensionModule.replaceExtensionModule()
        // Receiving starts only after every message type and template is registered.
        IMMessageManager.registerReceiveListener()
        // The two system sender ids that ConversationListManager pins to the top get the system
        // label as a cached name, with an empty avatar URI.
        refreshUserInfo("10001", R.string.system_msg.resString(), Uri.parse(""))
        refreshUserInfo("12001", R.string.system_msg.resString(), Uri.parse(""))
    }

    fun logout() {
        RongIMClient.getInstance().logout()
        // Notifications are cleared through the application context, so logout needs no Context
        // argument.
        RongNotificationInterface.removeAllNotification(AppGlobals.getAppContext())
    }

    fun refreshUserInfo(uid: String, name: String, avatarUri: Uri) =
        RongIM.getInstance().refreshUserInfoCache(UserInfo(uid, name, avatarUri))


    /**
     * The title falls back from userName to the provider's cached name and finally to targetId, so
     * it is never null.
     */
    fun startPrivateConversation(context: Context, targetId: String, userName: String? = null) =
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, targetId, (userName ?: CustomUserInfoProvider.getUserInfo(targetId)?.name) ?: targetId, null)

}
