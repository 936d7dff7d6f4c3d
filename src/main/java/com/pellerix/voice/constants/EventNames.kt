/*
 * Defines string names for events grouped by area: room admin, password and kick actions, music
 * playback, the shark bite game, gift setup and selection, refreshes of room name, cover,
 * background, tag and announcement, emoji input, incoming RTM messages, and room button clicks.
 * Each value is a plain string, so the sending and listening code must both use these constants. A
 * typo in a raw string on either side would go unnoticed until runtime.
 */
package com.pellerix.voice.constants

object EventNames {
    const val ROOM_SET_ADMIN = "room_set_admin"
    const val ROOM_SET_CHARM_GAME_INFO = "room_set_charm_game_info"
    const val ROOM_CLOSE_POPULAR_VALUE_HIGHLIGHT = "room_close_popular_value_highlight"
    const val ROOM_PWD_OPERATE = "room_pwd_operate"
    const val ROOM_BE_KICKED = "room_be_kicked"
    const val ROOM_SHOW_NOTIFICATION_PUSH = "room_show_notification_push"

    const val MUSIC_REFRESH_MY_MUSIC = "music_refresh_my_music"
    const val MUSIC_PLAY_NEXT = "music_play_next"
    const val MUSIC_IS_PLAYING = "music_is_playing"

    const val SHARK_BITE_GAME_OVER = "shark_bite_game_over"
    const val SHARK_BITE_INFO_UPDATE = "shark_bite_info_update"  //鲨鱼咬游戏更新

    const val GIFT_INIT_SUCCESS = "gift_init_success"
    const val REFRESH_SELECT_GIFT = "refresh_select_gift"
    const val REFRESH_GIFT_USER_DATA = "refresh_gift_user_data"

    const val REFRESH_ROOM_NAME = "refresh_room_name"
    const val REFRESH_ROOM_COVER = "refresh_room_cover"
    const val REFRESH_ROOM_BG = "refresh_room_bg"
    const val REFRESH_ROOM_TAG = "refresh_room_tag"
    const val REFRESH_ROOM_ANNOUNCEMENT = "refresh_room_announcement"
    const val CREATE_LIVE_ROOM = "create_live_room"
    const val REFRESH_ROOM_ATTENTION = "refresh_room_attention"

    /**
     * This value is upper case while the rest are lower snake case, so any raw string match has to
     * use this exact spelling.
     */
    const val SEND_GIFT_UPGRADE = "SEND_GIFT_UPGRADE"
    const val SEND_GIFT_EVENT = "send_gift_event"

    const val ENTER_ROOM = "enter_room"

    const val SELECT_EMOJI = "select_emoji"
    const val DELETE_EMOJI = "delete_emoji"
    const val SEND_BIG_EMOTION = "send_big_emotion"

    /**
     * Incoming RTM messages are split into two events by payload form, one for JSON and one for
     * PB.
     */
    const val RECEIVE_JSON_RTM_MSG = "receive_json_rtm_msg"
    const val RECEIVE_PB_RTM_MSG = "receive_pb_rtm_msg"

    const val ROOM_CLICK_ATTENTION = "room_click_attention"
    const val ROOM_CLICK_EXIT = "room_click_exit"
    const val ROOM_CLICK_THEME = "room_click_theme"
    const val ROOM_CLICK_MINI = "room_click_mini"

    const val ROOM_RTM_JOIN_SUCCESS = "room_rtm_join_success"
    const val ROOM_HIDE_KEYBOARD = "room_hide_keyboard"
    const val ROOM_CLICK_AT = "room_click_at"
    const val ROOM_SEND_MSG = "room_send_msg"
}
