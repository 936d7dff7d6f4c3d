/*
 * Rong conversation screen that swaps in ImMessageListAdapter, so message rows get its
 * direction-based alignment.
 */
package com.lib.im.ui

import android.content.Context
import io.rong.imkit.fragment.ConversationFragment
import io.rong.imkit.widget.adapter.MessageListAdapter

class ImConversationFragment : ConversationFragment() {
    override fun onResolveAdapter(context: Context?): MessageListAdapter {
        return ImMessageListAdapter(context)
    }
}
