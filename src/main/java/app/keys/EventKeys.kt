/*
 * Groups plain string constants by screen or feature under banner comments; the banners mean
 * nothing to the compiler, so moving a constant between sections changes nothing. Each is a const
 * val, so its text is inlined at every use site and a new value takes effect only after callers
 * are recompiled. When a constant is passed to AnalyticsManager.createEvent, putParam or
 * putParams, its text is what reaches MobclickAgent, so editing a value changes the reported name
 * or key, while renaming the Kotlin identifier does not.
 */
package app.keys

object EventKeys {
    /*
      *************************************************************************************
        页面：首页
      **************************************************************************************
      * */
    //首页
    const val PAGE_HOME = "page_home"

    /**
     * SCROLL_DOWN and SCROLL_UP follow PAGE_HOME under the home banner without comments of their
     * own; their values are the names in lower case.
     */
    const val SCROLL_DOWN = "scroll_down"

    const val SCROLL_UP = "scroll_up"

    //--------------------------------------------------------------
    /*
     *************************************************************************************
          页面：房间内点击
     ************************************************************************************
     */
    //进入房间
    const val PAGE_ENTER_ROOM = "page_enterroom"

    //点击音乐按钮
    const val BTN_MUSIC = "btn_music"

    //点击表情按钮
    const val BTN_EMOJI_ROOM = "btn_emoji_room"

    /**
     * Differs from BTN_EMOJI_ROOM only in its page_ prefix, so the two stay separate strings.
     */
    const val PAGE_EMOJI_ROOM = "page_emoji_room"

    //房间贴图页面
    const val PAGE_STICKER_ROOM = "page_sticker_room"

    //点击筛子
    const val BTN_DICE_ROOM = "btn_dice_room"

    //----------------------------------------------------------------------
    /*
      *******************************************************************************
         页面：消息
      ******************************************************************************
     */

    //加载消息表情列表页面
    const val PAGE_EMOJI_IM = "page_emoji_im"

    //消息列表点击表情
    const val BTN_EMOJI_IM = "btn_emoji_im"
    /**
     * Message-side partner of PAGE_STICKER_ROOM; the _im and _room endings keep the two apart, as
     * they do for the emoji constants.
     */
    const val PAGE_STICKER_IM = "page_sticker_im"

    //消息列表点击发送
    const val BTN_IM_SEND = "btn_im_send"

    //-------------------------------------------------
    /*
      **************************************************************************
         页面：我的
      *************************************************************************
     */
    //点击首页
    const val BTN_HOME = "btn_home"

    //点击消息列表
    const val BTN_MESSAGES = "btn_messages"

    //点击我的
    const val BTN_ME = "btn_me"

    //点击钱包
    const val BTN_WALLET = "btn_wallet"

    //点击编辑个人信息
    const val BTN_ME_EDIT = "btn_me_edit"

    //-----------------------------------------------
    /*
      *************************************************************************
        页面：登录
      ***********************************************************************
     */

    //登录
    const val PAGE_LOGIN = "page_loggin"

    /**
     * Sits under the login banner, yet its value pairs with BTN_DICE_ROOM from the room section
     * through the _im ending.
     */
    const val BTN_DICE_IM = "btn_dice_im"

    //---------------------------------------------------------------------
    /*
      **********************************************************************
          音乐相关
      **********************************************************************
     */

    //点击音乐列表相关按钮
    const val PAGE_MUSIC_LIST = "page_music_list"

    //点击添加歌曲按钮
    const val BTN_ADD_MUSIC = "btn_add_music"

    //点击选择音乐按钮
    const val BTN_CHOOSE_MUSIC = "btn_choose_music"

    //点击播放音乐按钮
    const val BTN_PLAY_MUSIC = "btn_play_music"

    //点击暂停音乐按钮
    const val BTN_PAUSE_MUSIC = "btn_pause_music"

    //点击停止音乐按钮
    const val BTN_STOP_MUSIC = "btn_stop_music"

    //点击上一首按钮
    const val BTN_PRE_MUSIC = "btn_pre_music"

    //点击下一首按钮
    const val BTN_NEXT_MUSIC = "btn_next_music"
    //-----------------------------------------------
    /*
      **************************************************************************
        事件：账户相关
      **************************************************************************\

     */
    //余额不足页面
    const val PAGE_NOMONEY = "page_nomoney"

    //是否充值
    const val IS_RECHARGE = "is_recharge"

    //点击支付按钮
    const val CLICK_PAY = "click_pay"

    //支付成功
    const val PAY_SUCCESS = "pay_success"

    //支付失败
    const val PAY_ERROR = "pay_error"

    //支付取消
    const val PAY_CANCEL = "pay_cancel"

    //google 支付成功
    const val GOOGLE_PAY_SUCCESS = "google_pay_success"

    //支付成功，金币未到账
    const val PAY_SUCCESS_COIN_FAIL = "pay_success_coin_fail"

    /*
 ****************************************************************
    事件：麦序相关
 ************************************************************
 */
    //点击上麦
    const val BTN_TAKE_MIC = "btn_take_mic"

    //点击下麦
    const val BTN_LEAVE_MIC = "btn_leave_mic"

    //点击离开房间
    const val BTN_EXIT_ROOM = "btn_exitroom"


    /*
  ****************************************************************
     事件：设置相关
  ************************************************************
  */
    //点击设置麦序管理员
    const val BTN_SET_ADMIN = "btn_set_admin"

    //点击设置下麦
    const val BTN_SET_MIC_DOWN = "btn_set_mic_down"

    //点击设置房间踢出用户
    const val BTN_SET_OUT_ROOM = "btn_set_out_room"

    //点击锁麦
    const val BTN_LOCK_MIC = "btn_lock_mic"

    //点击开麦
    const val BTN_OPEN_PUSH = "btn_open_push"

    /**
     * Not the same string as BTN_OPEN_PUSH just above, since the values differ in the middle word;
     * a caller meaning one must not use the other.
     */
    const val BTN_PUSH = "btn_push"

    //点击解锁麦
    const val BTN_UNLOCK_MIC = "btn_unlock_mic"

    /**
     * Shares the is_ prefix with IS_RECHARGE, IS_ENTER_ROOM and IS_SUCCESS.
     */
    const val IS_SET = "is_set"


    /*
 **********************************************************************
      事件：房间礼物相关
 **********************************************************************
  */
    //打开礼物选择框
    const val BTN_OPEN_GIFT = "btn_open_gift"

    /**
     * Has the page_ prefix of page names but sits among the gift button constants, with no comment
     * of its own.
     */
    const val PAGE_FROM = "page_from"

    //点击选择礼物
    const val BTN_CHOOSE_GIFT = "btn_choose_gift"

    //点击切换礼物栏目
    const val BTN_GIFT_TAB = "btn_gift_tab"

    //点击礼物赠送对象
    const val BTN_GIFT_TO = "btn_gift_to"

    //点击礼物数量
    const val BTN_GIFT_QUANTITY = "btn_gift_quantity"

    //点击礼物发送
    const val BTN_SENDGIFT = "btn_sendgift"

    //点击礼物框关闭
    const val BTN_GIFT_CLOSE = "btn_gift_close"

    //------------------------
    const val PAGE_GIFT_DURATION = "page_gift_duration"


    /*
  ****************************************************************
   聊天室事件
   ****************************************************************
   */

    //点击聊天按钮
    const val BTN_ROOM_CHAT = "btn_room_chat"

    //点击聊天@按钮
    const val BTN_MINICARD_AT = "btn_minicard_at"

    //点击发送按钮
    const val BTN_ROOM_SEND = "btn_room_send"

    //点击送礼
    const val BTN_MINICARD_SENDGIFT = "btn_minicard_sendgift"

    //点击加好友
    const val BTN_MINICARD_ADDFRIEND = "btn_minicard_addfriend"

    //点击图片按钮
    const val BTN_ROOM_PIC = "btn_room_pic"

    /*
 *********************************************************************
    事件：im相关
 ***********************************************************************
 */

    //点击发送图片
    const val BTN_SEND_PIC = "btn_send_pic"

    //点击添加好友
    const val BTN_FRIENDREQUEST = "btn_friendrequest"

    //点击同意/拒绝添加
    const val BTN_IM_FRIEND_DEAL = "btn_im_friend_deal"

    //添加好友request
    const val BTN_IM_FRIENDREQUEST = "btn_im_freindrequest"

    //点击关注
    const val BTN_PROFILE_FOLLOW = "btn_profile_follow"
    //添加好友request

    const val BTN_PROFILE_ADDFRIENDS = "btn_profile_addfriends"

    //删除好友
    const val BTN_DELETE_FRIEND = "btn_delete_friend"

    /*
*********************************************************************
    事件：GOOGLE 商店支付
***********************************************************************/
    const val GOOGLE_GOODS_ERROR = "google_goods_error"
    /**
     * Paired with GOOGLE_GOODS_ERROR; both differ from GOOGLE_PAY_SUCCESS in the account section,
     * which uses the word pay instead of goods.
     */
    const val GOOGLE_GOODS_SUCCESS = "google_goods_success"

    /**
     * Stands outside any banner, between the store section and the sign-in section.
     */
    const val PAGE_PROFILE = "page_profile"
    /*
*******************************************************************
  事件：签到
********************************************************************
 */

    const val SIGN_IN = "sign_in"

    /*
   *******************************************************************
     事件：shark bite
   ********************************************************************
    */

    const val START_SHARK_BITE = "start_shark_bite"
    const val BTN_SHARK_BITE = "btn_shark_bite"
    /**
     * Its value is the value of BTN_SHARK_BITE plus _side; code that compares whole strings treats
     * the two as unrelated.
     */
    const val BTN_SHARK_BITE_SIDE = "btn_shark_bite_side"


    /**********************************
     * ****************************
     * agora事件统计  */
    const val ROOM_TRACK = "room_track"
    //房间id
    const val ROOM_ID = "roomid"
    //进入房间（进房成功）
    const val IS_ENTER_ROOM = "is_enter_room"
    //进房失败
    const val ENTER_ROOM_ERROR = "enter_room_error"
    //上麦
    const val ONMIC_DURATION = "onmic_duration"

    //---------state
    const val RESULT = "result"
    /**
     * RESULT and STATE hold separate keys under the state comment; RESULT later gets a twin,
     * RESULT_2.
     */
    const val STATE = "state"

    /**
     * This constant and the three below end in _error, like ENTER_ROOM_ERROR, and split into rtm
     * init, rtm login, rtm channel join and rtc variants.
     */
    const val RTM_INIT_ERROR = "rtm_init_error"

    const val RTM_LOGIN_ERROR = "rtm_login_error"

    const val RTM_JOIN_CHANNEL_ERROR = "rtm_join_channel_error"

    const val RTC_ERROR = "rtc_error"

    /**
     * Plain msg, a different key from ERROR_MSG further down.
     */
    const val MSG = "msg"

    //---------- duration
    //统计上麦时长
    const val DURATION = "duration"

    //谷歌支付broadcast

    const val IS_SUCCESS = "is_success"
    /**
     * ERROR_CODE and ERROR_MSG share the error_ prefix and sit under the comment about a Google
     * payment broadcast.
     */
    const val ERROR_CODE = "error_code"
    const val ERROR_MSG = "error_msg"
    //orderid 订单id
    const val ITEM_TYPE = "item_type"
    const val ITEM_NAME = "item_name"
    const val VIDEO_NUM = "video_num"
    /**
     * Uses vid_ here but video_ in VIDEO_NUM above; the values are not built from a shared prefix.
     */
    const val VID_SIZE = "vid_size"
    const val PLAYTIME = "playtime"
    /**
     * Holds orderid; the comment that names it sits higher up, above ITEM_TYPE.
     */
    const val ORDER_ID = "orderid"
    const val TIMES = "times"

    /**
     * Written without an underscore, like ROOM_ID, ORDER_ID and TO_UID, unlike ITEM_ID or GIFT_ID.
     */
    const val UNIT_ID = "unitid"

    const val DB = "db"

    const val TO_UID = "touid"
    const val RESULT_PATH = "result_path"
    const val WAIT_TIME = "wait_time"

    const val TAG_ID = "tag_id"

    const val POSITION = "position"

    const val ITEM_ID = "item_id"

    /**
     * TYPE and TYPE_2 below both hold type, so putting both into one event's parameter map writes
     * a single key, and the later value replaces the earlier one.
     */
    const val TYPE = "type"

    const val TYPE_2 = "type"

    /**
     * CODE_1 to CODE_3 hold short, distinct keys that differ only in their last character.
     */
    const val CODE_1 = "c1"
    const val CODE_2 = "c2"
    const val CODE_3 = "c3"

    /**
     * Same text as RESULT, so the two constants can be swapped wherever they are used.
     */
    const val RESULT_2 = "result"

    /**
     * GIFT_ID and GIFT_QUANTITY use the gift_ prefix, while BTN_GIFT_QUANTITY earlier is a
     * separate btn_ string.
     */
    const val GIFT_ID = "gift_id"
    const val GIFT_QUANTITY = "gift_quantity"
    const val AUDIO_TRACK_FORMAT = "audio_track_format"
}
