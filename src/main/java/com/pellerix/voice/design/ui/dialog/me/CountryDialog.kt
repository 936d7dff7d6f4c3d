/*
 * Shows a bottom-anchored country picker whose list lives in a fragment declared in the layout,
 * and reports the chosen country through onItemClick. onInit subscribes to the activity bus, so a
 * "select_country" message handled by SelectCountryObserver passes the country on and dismisses
 * the dialog. A selection made before the content exists is kept in selectedCountry and applied in
 * onContentReady once the fragment is found. removeCountryFrag takes that fragment out of the
 * activity's fragment manager again.
 */
package com.pellerix.voice.design.ui.dialog.me

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.binding2.CountryDialogBinding
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.design.ui.frag.me.CountryFrag
import com.pellerix.voice.model.login.CountryCode
import lib.basic.bus.LiveBusObserver
import lib.basic.ui.dialog.BaseAhleenDialog
import lib.basic.ui.dialog.anim.BottomAnimation
import lib.basic.ui.dialog.anim.DialogAnimation
import vector.ext.ElseBlock
import vector.listener.ViewClickAction
import vector.listener.ViewListeners

class CountryDialog(context: Context) : BaseAhleenDialog(context) {

    val clickClose: ViewClickAction = ViewListeners.onClick {
        dismiss()
    }

    var onItemClick: ((CountryCode) -> Unit)? = null

    override fun onCreateBinding(): ViewDataBinding {
        return CountryDialogBinding.inflate(layoutInflater, this, false)
            .apply {
                setDialog(this@CountryDialog)
            }
    }

    override fun onInit() {
        setGravity(Gravity.BOTTOM)
        // The subscription's owner bounds the observer, and the observer drops messages once that
        // owner is destroyed.
        val subscription = ActivityBus.subscribe(this)
        val observer = SelectCountryObserver(subscription, "select_country", this)
        LiveBusObserver.observe(subscription.owner, subscription.liveData, observer)
    }

    override fun createAnimation(view: View): DialogAnimation? {
        return BottomAnimation(view)
    }

    private var selectedCountry: CountryCode? = null
    /**
     * This can be called before the fragment is found, because the value is stored and applied
     * later in onContentReady.
     */
    fun setSelectCountry(country: CountryCode) {
        countryFrag?.selectCountry(country)
        selectedCountry = country
    }

    private var countryFrag: CountryFrag? = null

    /**
     * Picks up the country fragment from the layout and applies the pending selection.
     */
    override fun onContentReady() {
        (context as? AppCompatActivity)?.apply {
            // The cast requires a fragment under this ID in the layout, and a missing one throws.
            countryFrag = supportFragmentManager.findFragmentById(R.id.country_frag) as CountryFrag
            selectedCountry?.let { countryFrag?.selectCountry(it) }
        }
        ElseBlock()
    }

    fun removeCountryFrag() {
        (context as? AppCompatActivity)?.apply {
            countryFrag?.let {
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state.
                supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
            }
        }
        ElseBlock()
    }
}
