/*
 * A country entry that can be serialized and that notifies data binding when its selection
 * changes.
 */
package com.pellerix.voice.model.login

import androidx.databinding.BaseObservable

import java.io.Serializable

class CountryCode : BaseObservable(), Serializable {
    var id = 0
    var name = ""
    var initial = ""
    var title = ""
    var flag = ""
    var code = ""
    var image = ""
    var type = CountryCodeType.CONTENT

    /**
     * Setting this notifies observers of property id 23 only, not a full refresh.
     */
    var selected = false
        set(selected) {
            field = selected
            notifyPropertyChanged(23)
        }
}
