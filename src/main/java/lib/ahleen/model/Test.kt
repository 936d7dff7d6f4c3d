/*
 * Holds a named menu entry and the targets it can open: a class, an intent, a click listener, or a
 * dialog of either type.
 */
package lib.ahleen.model

import android.app.Dialog
import android.content.Intent
import android.view.View
import kotlin.reflect.KClass
import vector.design.ui.dialog.DialogEx

class Test {
    var name: String? = null
    var clazz: KClass<*>? = null
    var intent: Intent? = null
    var listener: View.OnClickListener? = null
    var dialog: Dialog? = null
    var dialogEx: DialogEx? = null
}
