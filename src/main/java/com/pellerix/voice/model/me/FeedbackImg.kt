/*
 * One feedback image entry given by a path, with an add flag and a resource id that default to
 * false and 0.
 */
package com.pellerix.voice.model.me

class FeedbackImg {
    var path = ""
    var add = false
    var resId = 0
}
