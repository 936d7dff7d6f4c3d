package vector.databinding.adapter

import vector.view.CaptchaView

object CaptchaViewBindingAdapter {

    /**
     * true starts the countdown (the code was just sent); false leaves the view as it is.
     */
    @JvmStatic
    fun setCaptchaEnabled(view: CaptchaView, enabled: Boolean) {
        if (enabled) view.start()
    }

    @JvmStatic
    fun setCaptchaText(view: CaptchaView, text: String?) {
        if (text != null) view.setResendText(text)
    }

    @JvmStatic
    fun setCodeLength(view: CaptchaView, count: Int) {
        if (count > 0) view.setMaxCount(count)
    }

    /**
     * The hint leads each countdown tick, e.g. "Send again in 59s".
     */
    @JvmStatic
    fun setCaptchaHint(view: CaptchaView, hint: String?) {
        if (hint != null) view.secondText = { "$hint ${it}s" }
    }
}
