/*
 * Turns a push notification's extras into a MainActivity launch as a new task, choosing a room or
 * a tab. A null context starts nothing but still returns true.
 */
package com.pellerix.voice.agora

import android.content.Context
import android.content.Intent
import lib.service.spi.core.annotation.ServiceImpl
import com.pellerix.voice.design.ui.activity.MainActivity
import com.lib.im.model.ShareInfo
import com.lib.im.api.ExtraInfoHandler

@ServiceImpl
class PushIntentNavigator : ExtraInfoHandler {
    override fun handle(context: Context?, extraInfo: ShareInfo?): Boolean {
        if (context != null) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // An "AL:LiveNotifyMsg" item with a url opens that room, with Push as source and
            // description as the uid. Without a url it opens tab 0, and any other item opens tab
            // 1.
            if (extraInfo?.name == "AL:LiveNotifyMsg") {
                if (extraInfo.url.isNotEmpty()) {
                    intent.putExtra("roomId", extraInfo.url)
                    intent.putExtra("pageFrom", "Push")
                    intent.putExtra("pageFromUid", extraInfo.description)
                } else {
                    intent.putExtra("tabIndex", 0)
                }
            } else {
                intent.putExtra("tabIndex", 1)
            }
            context.startActivity(intent)
        }
        return true
    }
}
