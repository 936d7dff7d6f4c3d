/*
 * Replaces the chat SDK's default input extension module with one that changes the emoji panel,
 * drops the file plugin and keeps image spans whole in the input box. The emoji tab inserts a 20dp
 * emoji at the cursor or over the selection, and its delete button sends a DEL key press. A
 * sticker tab follows the emoji tab. While the module is attached to an extension, a TextWatcher
 * on that extension's input EditText deletes an image span entirely when an edit touches any part
 * of it. The `spans` list carries the spans from `beforeTextChanged` to `afterTextChanged`.
 */
package com.lib.im.chat

import android.text.Editable
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.widget.EditText
import app.emoji.EmojiText
import io.rong.imkit.DefaultExtensionModule
import io.rong.imkit.RongExtension
import io.rong.imkit.RongExtensionManager
import io.rong.imkit.emoticon.IEmoticonTab
import io.rong.imkit.plugin.IPluginModule
import io.rong.imkit.widget.provider.FilePlugin
import io.rong.imlib.model.Conversation
import vector.display.ConverterFactory

class CustomExtensionModule : DefaultExtensionModule() {

    companion object {
        // Swaps the registered default extension module for this one
        fun replaceExtensionModule() {
            // Nothing is registered when no DefaultExtensionModule is found; because this class
            // extends DefaultExtensionModule, a second call finds the earlier
            // CustomExtensionModule and swaps in a fresh one.
            val manager = RongExtensionManager.getInstance()
            val module = manager.extensionModules?.find { it is DefaultExtensionModule }
            if (module != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(module)
                RongExtensionManager.getInstance()
                    .registerExtensionModule(CustomExtensionModule())
            }
        }
    }

    override fun getEmoticonTabs(): MutableList<IEmoticonTab> {
        val list = ArrayList<IEmoticonTab>()
        val emojiTab = CustomEmojiTab()
        with(emojiTab) {

            // `editText` is read at tap time, so taps do nothing before `onAttachedToExtension` or
            // after `onDetachedFromExtension`.
            itemListener = itemListener@{
                val edit = editText ?: return@itemListener
                val string = EmojiText.createEmoji(
                    it.label,
                    ConverterFactory.forContext().dp(20),
                    ConverterFactory.forContext().dp(20),
                )

                //游标所在的位置
                val start = edit.getSelectionStart()
                //游标结束所在位置
                val end = edit.getSelectionEnd()

                // Equal start and end means a bare cursor with no selection.
                if (start == end) {
                    //直接将表情内容插入到游标当前位置
                    edit.text?.insert(start, string)
                } else {
                    //替换选中文字
                    edit.text?.replace(start, end, string)
                }
            }

            // Deleting by a synthetic key press lets the EditText handle removal as a normal
            // backspace, which also runs the span watcher.
            moreListener = {
                editText?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            }
        }
        list.add(emojiTab)
        list.add(StickerTab())
        return list
    }

    override fun getPluginModules(conversationType: Conversation.ConversationType?): MutableList<IPluginModule> {
        // Every FilePlugin is removed in place through the list iterator, so nothing else in the
        // list is disturbed during iteration.
        return super.getPluginModules(conversationType).also {
            val i = it.listIterator()
            while (i.hasNext()) {
                val item = i.next()
                if (item is FilePlugin) {
                    i.remove()
                }
            }
        }
    }

    var editText: EditText? = null
    /**
     * Holds image spans that the pending edit overlaps; it is filled in `beforeTextChanged` and
     * emptied in `afterTextChanged`.
     */
    val spans: MutableList<CharacterStyle> = ArrayList()

    // Removes an image span as a whole once any part of it is edited
    val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Strict overlap check, e.g. span 4..6: deleting char 5 (start 5, count 1) gives 4<6
            // and 6>5, so it is collected, while typing at 6 (count 0) fails 6>6, so it is not.
            if (count > 0 || after > 0) {
                val e = editText?.editableText ?: return
                for (span in e.getSpans(start, start + count, ImageSpan::class.java)) {
                    val ss = e.getSpanStart(span)
                    val ee = e.getSpanEnd(span)
                    if (ss < start + count && ee > start) {
                        spans.add(span)
                    }
                }
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            editText?.let {
                val e = it.editableText ?: return
                // Iterates a copy; start and end are read before `removeSpan`, because a removed
                // span no longer reports a position; e.g. span 4..6 shrunk to 4..5 loses its
                // remaining character.
                for (span in spans.toList()) {
                    val ss = e.getSpanStart(span)
                    val ee = e.getSpanEnd(span)
                    e.removeSpan(span)
                    // A span that has already collapsed to zero length has no text left to delete.
                    if (ss != ee) {
                        e.delete(ss, ee)
                    }
                }
                spans.clear()
            }
        }
    }

    override fun onAttachedToExtension(extension: RongExtension?) {
        super.onAttachedToExtension(extension)
        // A null extension leaves any earlier `editText` and watcher as they were.
        if (extension != null) {
            editText = extension.inputEditText
            editText?.addTextChangedListener(watcher)
        }
    }

    override fun onDetachedFromExtension() {
        // Removing the watcher before clearing the reference stops the EditText from calling back
        // into this module.
        editText?.removeTextChangedListener(watcher)
        editText = null
        super.onDetachedFromExtension()
    }

}
