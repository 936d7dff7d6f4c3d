/*
 * Records update-flow analytics events. Each method gets an editor keyed by the event name, adds
 * one field plus a fixed pkg_from of "vid", and commits.
 */
package com.pellerix.feature.update.utils

import f.m.feature.loader.EditorHelper

object UpdateTracker {

    fun trackClick(act: String) {
        EditorHelper.getEditor("updater_click")
            .put("act", act)
            .put("pkg_from", "vid")
            .commit()
    }

    fun trackState(state:String) {
        EditorHelper.getEditor("updater_state")
            .put("state", state)
            .put("pkg_from", "vid")
            .commit()
    }

    fun trackPageView(page: String) {
        EditorHelper.getEditor("updater_page_view")
            .put("page", page)
            .put("pkg_from","vid")
            .commit()
    }

}
