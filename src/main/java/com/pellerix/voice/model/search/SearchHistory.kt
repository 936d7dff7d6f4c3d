/*
 * Wraps a list of past searches, each holding an id and text.
 */
package com.pellerix.voice.model.search

import java.util.ArrayList

class SearchHistory {

    var histor: ArrayList<History>? = null

    class History {
        var id: String = ""
        var search:String=""
    }
}
