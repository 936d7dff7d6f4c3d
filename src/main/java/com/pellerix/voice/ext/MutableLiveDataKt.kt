/*
 * Sets a fresh list: old items unless refresh, then the given ones; null adds nothing.
 */
package com.pellerix.voice.ext

import app.ObservableList

fun <T> ObservableList<T>.setData(list: List<T>? = null, refresh: Boolean) {
    val copy = mutableListOf<T>().apply { if (!refresh) value?.apply { addAll(this) } }
    list?.apply { copy.addAll(this) }
    value = copy
}
