/*
 * Handles taps from the RongIM conversation screen: a portrait tap asks a BlockChecker, looked up
 * once through ServiceLocator, whether the target is blocked, and every other click callback
 * returns false.
 */
package com.lib.im.chat

import android.content.Context
import android.view.View
import com.lib.im.api.BlockChecker
import f.m.feature.loader.ServiceLocator
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

object ChatClickListener : RongIM.ConversationClickListener {
    /**
     * Resolved once, when the object is first used; if load yields null, the safe call below makes
     * portrait taps return false.
     */
    private val contactService = ServiceLocator.load(BlockChecker::class.java)

    override fun onUserPortraitClick(
        context: Context?,
        conversationType: Conversation.ConversationType?,
        user: UserInfo?,
        targetId: String,
    ): Boolean {
        // In RongIM a true result marks the tap as consumed, so for a blocked target the kit's
        // default portrait action is skipped.
        return contactService?.isBlocked(targetId) ?: false
    }

    override fun onUserPortraitLongClick(
        context: Context?,
        conversationType: Conversation.ConversationType?,
        user: UserInfo?,
        targetId: String?
    ): Boolean {
        return false
    }

    override fun onMessageClick(context: Context?, view: View?, message: Message?): Boolean {
        return false
    }

    override fun onMessageLinkClick(
        context: Context?,
        link: String?,
        message: Message?
    ): Boolean {
        return false
    }

    override fun onMessageLongClick(context: Context?, view: View?, message: Message?): Boolean {
        return false
    }
}
