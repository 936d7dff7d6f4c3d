/*
 * Collects paged conversation results into ConversationListManager's shared list and decides
 * whether to fetch another page or build the final list.
 */
package com.lib.im

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

class ConversationListCallback : RongIMClient.ResultCallback<List<Conversation>>() {
    override fun onSuccess(t: List<Conversation>?) {
        if (t == null) {
            ConversationListManager.rebuildConversations()
            return
        }
        ConversationListManager.getConversations().addAll(t)
        // A full page of 10 (the page size requested) may mean more exist, so paging continues
        // from the last item's sentTime; a shorter page, null or an error ends paging.
        if (t.size >= 10) {
            // 加载下一页
            ConversationListManager.loadConversationPage(t[t.size - 1].sentTime)
        } else {
            ConversationListManager.rebuildConversations()
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        ConversationListManager.rebuildConversations()
    }
}
