/*
 * Builds a plain dialog's content from its generated binding and hands the dialog to that binding,
 * so the layout can reach it.
 */
package com.pellerix.voice.design.ui.dialog.me

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.binding2.DialogCharmBinding
import lib.basic.ui.dialog.BaseAhleenDialog

class CharmDialog(context: Context) : BaseAhleenDialog(context) {
    override fun onCreateBinding(): ViewDataBinding {
        return DialogCharmBinding.inflateWithParent(layoutInflater, this, false)
            .apply {
                setDialog(this@CharmDialog)
            }
    }
}
