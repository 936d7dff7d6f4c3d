/*
 * An update prompt dialog whose text, image, button visibility, forced mode and click actions are
 * set through chained setters, either before or after its view exists. Setters store values in
 * fields and change the views directly only when a view is already attached. onViewCreated then
 * applies the stored values, and onStart reveals a download button that was requested with a
 * delay. Each button click runs its action, whose Boolean result decides whether the dialog
 * dismisses unless it is forced, and onDismiss reports back through the dismiss action.
 */
package app.update.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatImageView
import com.pellerix.feature.update.utils.UpdateTracker
import com.pellerix.voice.R
import com.bumptech.glide.Glide

internal class UpdateDialogFragment : AppCompatDialogFragment(){


    private var imageUrl:String? = null
    private var titleText:String? = null
    private var contentText:String? = null
    private var upgradeAction: ((UpdateDialogFragment)-> Boolean)? = null
    private var downloadAction: ((UpdateDialogFragment)-> Boolean)? = null
    private var dismissAction: ((UpdateDialogFragment)-> Unit)? = null
    /**
     * downloadShown records that the download button is visible; downloadPending holds a delayed
     * request that onStart consumes once.
     */
    private var downloadShown = false
    private var downloadPending = false
    /**
     * When true, the close icon is hidden, onViewCreated makes the dialog non-cancelable, and
     * button clicks never dismiss it.
     */
    private var forced = false
    private var upgradeVisible = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 使用无ActionBar的对话框主题
        return AppCompatDialog(context, R.style.Base_Theme_AppCompat_Dialog_Alert_NoActionBar)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.updater_dialog_update, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework's dismissal handling, whatever closed the dialog.
        dismissAction?.invoke(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart follows onViewCreated, which left the button GONE because downloadShown was
        // still false. Setting downloadShown and clearing downloadPending makes later onStart
        // calls skip this block, so the page view is tracked only once.
        if(downloadPending&&!downloadShown){
            UpdateTracker.trackPageView("update_download_dialog")
            downloadShown = true
            downloadPending = false
            view?.findViewById<TextView>(R.id.button_download)?.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //绑定视图与逻辑
        if(titleText!=null) requireView().findViewById<TextView>(R.id.title).text = titleText
        if(contentText!=null) requireView().findViewById<TextView>(R.id.content).text = contentText

        requireView().findViewById<TextView>(R.id.button_download).setOnClickListener(object:
            View.OnClickListener{
            override fun onClick(v: View) {
                // With no action set, the click dismisses. An action returning false keeps the
                // dialog open, and a forced dialog stays open either way.
                var dismiss = true
                downloadAction?.let {
                    dismiss = it.invoke(this@UpdateDialogFragment)
                }
                if(dismiss && !forced) dismissAllowingStateLoss()
            }
        })

        requireView().findViewById<TextView>(R.id.button_upgrade).setOnClickListener(object:
            View.OnClickListener{
            override fun onClick(v: View) {
                var dismiss = true
                upgradeAction?.let {
                    dismiss = it.invoke(this@UpdateDialogFragment)
                }
                if(dismiss && !forced) dismissAllowingStateLoss()

            }
        })
        requireView().findViewById<AppCompatImageView>(R.id.close).setOnClickListener(object:
            View.OnClickListener{
                // The close icon dismisses without checking forced; when forced, onViewCreated
                // sets it to GONE.
                override fun onClick(v: View?) { dismissAllowingStateLoss() }})
        //加载图片
        if(TextUtils.isEmpty(imageUrl)) {
            requireView().findViewById<AppCompatImageView>(R.id.image).setImageResource(R.drawable.updater_banner)
        }else{
            Glide.with(this).load(imageUrl).into(requireView().findViewById<AppCompatImageView>(R.id.image))
        }
        //设置下载更新按钮
        requireView().findViewById<TextView>(R.id.button_download).visibility = if(downloadShown) View.VISIBLE else View.GONE
        //设置一键更新按钮
        requireView().findViewById<TextView>(R.id.button_upgrade).visibility = if(upgradeVisible) View.VISIBLE else View.GONE
        //关闭按钮
        requireView().findViewById<AppCompatImageView>(R.id.close).visibility = if(forced) View.GONE else View.VISIBLE
        // Being non-cancelable stops a back press or an outside touch from dismissing the forced
        // dialog.
        if(forced) isCancelable = false
    }

    fun setTitle(title: String):UpdateDialogFragment{
        this.titleText = title
        return this
    }

    fun setContent(content: String):UpdateDialogFragment{
        this.contentText = content
        return this
    }

    fun setImageUrl(imageUrl: String?):UpdateDialogFragment{
        this.imageUrl = imageUrl
        return this
    }

    fun setUpgradeVisible(visible: Boolean):UpdateDialogFragment{
        // Updates the live view when one is attached, and stores the flag so onViewCreated applies
        // it if the view is created later.
        view?.findViewById<TextView>(R.id.button_upgrade)?.visibility = if(visible) View.VISIBLE else View.GONE
        upgradeVisible = visible
        return this
    }

    /**
     * [isDelay] 为true时在onStart中才显示下载按钮
     */
    fun setDownloadVisible(visible: Boolean, isDelay: Boolean = false):UpdateDialogFragment{
        // With isDelay the button is not touched now. For example, setDownloadVisible(true, true)
        // leaves it hidden until the next onStart, while passing false with isDelay only clears
        // the pending request.
        if(isDelay) {
            downloadPending = visible
        }else{
            view?.findViewById<TextView>(R.id.button_download)?.visibility = if(visible) View.VISIBLE else View.GONE

            downloadShown = visible
        }
        return this
    }

    /**
     * 是否强制更新
     */
    fun setCloseVisible(forced: Boolean):UpdateDialogFragment{
        // The argument is the forced flag: true hides the close icon. isCancelable is set only in
        // onViewCreated, so calling this after the view exists changes the icon but not
        // cancelability.
        view?.findViewById<AppCompatImageView>(R.id.close)?.visibility = if(forced) View.GONE else View.VISIBLE
        this.forced = forced

        return this
    }

    fun setOnDismiss(action: ((UpdateDialogFragment)-> Unit)?):UpdateDialogFragment{
        this.dismissAction = action
        return this
    }
    /**
     * The action's return value decides whether the dialog dismisses after the upgrade click.
     */
    fun setOnUpgrade(action: ((UpdateDialogFragment)-> Boolean)?):UpdateDialogFragment{
        this.upgradeAction = action
        return this
    }

    fun setOnDownload(action: ((UpdateDialogFragment)-> Boolean)?):UpdateDialogFragment{
        this.downloadAction = action
        return this
    }


}
