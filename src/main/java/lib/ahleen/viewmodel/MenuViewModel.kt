/*
 * Keeps an ordered list of named menu entries, each built by one add method with a single target,
 * plus a recycler click listener that opens the clicked entry's target. Entries appear in the
 * order they were added, and duplicates are kept.
 */
package lib.ahleen.viewmodel

import android.app.Dialog
import android.content.Intent
import android.view.View
import kotlin.reflect.KClass
import lib.ahleen.model.Test
import vector.listener.ViewListeners
import vector.design.ui.dialog.DialogEx
import vector.util.IntentStarter

abstract class MenuViewModel : BaseViewModel() {

    val items: MutableList<Test> = ArrayList()

    // 执行条目上设置的第一个目标
    val itemClick = ViewListeners.RecyclerListenerFactory.viewIntListener {  v ,index ->
        val test = items[index]
        // Targets are checked in a fixed order: class, intent, DialogEx, Dialog, then listener. An
        // entry holding both an intent and a dialog only starts the intent, and an entry holding
        // none does nothing.
        if(test.clazz!=null){
            test.clazz?.let { IntentStarter.startKClass(it) }
        }else if(test.intent!=null){
            test.intent?.let {  IntentStarter.startIntent(it)  }
        }else if(test.dialogEx!=null){
            test.dialogEx?.showDialog()
        }else if(test.dialog!=null){
            test.dialog?.let { it.show() }
        }else if(test.listener!=null){
            test.listener?.onClick(v)
        }
        return@viewIntListener
    }

    /**
     * Each add method sets the name and exactly one target on a new Test, then appends it.
     */
    fun addDialog(name : String,dialog : Dialog){
        val test = Test()
        test.name = name;
        test.dialog = dialog
        items.add(test)
    }

    fun addIntent(name : String,intent: Intent){
        val test = Test()
        test.name = name;
        test.intent = intent
        items.add(test)
    }

    fun addListener(name : String, listener: View.OnClickListener){
        val test = Test()
        test.name = name;
        test.listener = listener
        items.add(test)
    }

    fun addClass(name : String,clz : KClass<*>){
        val test = Test()
        test.name = name;
        test.clazz = clz
        items.add(test)
    }

    fun addDialogEx(name : String,dialog : DialogEx){
        val test = Test()
        test.name = name;
        test.dialogEx = dialog
        items.add(test)
    }
}
