/*
 * Holds the Facebook uid, token and user name as strings, each empty until assigned.
 */
package com.pellerix.voice.model.login

class FacebookLoginResult {
    var facebookUid = ""
    var facebookToken = ""
    var userName = ""
}
