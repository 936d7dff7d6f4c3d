/*
 * Holds string keys for app-wide events: login, logout, token expiry, clearing friend requests,
 * system messages and chat records, profile changes, and changes to the web page navbar. The
 * values are plain strings, so code that sends an event and code that listens for it must use the
 * same constant. A mismatch is not caught at compile time.
 */
package com.pellerix.voice.constants

object AppEvents {


    const val LOGIN_SUCCESS = "login_success"



    const val LOGIN_FAILURE = "login_failure"


    const val LOG_OUT = "log_out"



    const val TOKEN_EXPIRED = "token_expired"



    const val PASS_FRIEND_REQUEST = "pass_friend_request"


    const val CLEAR_FRIEND_REQUEST = "clear_friend_request"



    const val CLEAR_SYSTEM_MESSAGE = "clear_system_message"



    const val CLEAR_CHAT_RECORD = "clear_chat_record"



    const val SELECT_COUNTRY = "select_country"


    const val FEEDBACK_SUCCESS = "feedback_success"


    const val PROFILE_EDIT_SUCCESS = "profile_edit_success"


    const val PROFILE_UPDATE = "profile_update"



    const val CLOSE_OTHER_ROOM = "close_other_room"


    const val FEEDBACK_APPEND_REPLY = "feedback_append_reply"



    const val CHECK_IN_SUCCESS = "check_in_success"



    const val SEARCH_REFRESH = "search_refresh"




    /**
     * The CHANGE_WEB_NAVBAR keys cover separate updates to a web page's navbar: its text, text
     * color, background color, image and visibility.
     */
    const val CHANGE_WEB_NAVBAR_TEXT = "change_web_navbar_text"



    const val CHANGE_WEB_NAVBAR_TEXT_COLOR = "change_web_navbar_text_color"


    const val CHANGE_WEB_NAVBAR_BG_COLOR = "change_web_navbar_bg_color"


    const val CHANGE_WEB_NAVBAR_IMG = "change_web_navbar_img"




    const val CHANGE_WEB_NAVBAR_VISIBLE = "change_web_navbar_visible"


    const val CHANGE_WEB_NAVBAR_VISIBLE_COPY = "change_web_navbar_visible"


    const val EASTER_EGG = "easter_egg"
}
