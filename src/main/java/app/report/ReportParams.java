/*
 * Declares the string keys used as report parameter names and groups them two ways. ALL_KEYS is a
 * fixed, ordered array that lists each of the 65 key constants once. COMMON_KEYS is an unordered
 * set of 28 of them, built in the static initializer only when AppEnv.isEnabled() returns true at
 * class load. Callers that read COMMON_KEYS must handle null, and because the check runs once,
 * enabling AppEnv later does not fill the set.
 */
package app.report;

import app.util.AppEnv;

import java.util.HashSet;
import java.util.Set;

public class ReportParams {

    /**
     * Each value is the literal name written into the report, so changing a value changes the
     * parameter every caller sends, while renaming a field only affects source code.
     */
    public static final String SER_POS = "ser_pos";
    public static final String ITEM_ID = "item_id";
    public static final String ITEM_NAME = "item_name";
    public static final String ITEM_TYPE = "item_type";
    public static final String ITEM_STATUS = "item_status";//选中的item状态
    public static final String ITEM_SRC = "item_src";//item从哪跳出去
    public static final String ITEM_FMT = "item_fmt";
    public static final String SHARE_NAME = "share_name";
    public static final String SHARE_TYPE = "share_type";
    public static final String TOP_TAB = "top_tab";
    public static final String BOT_TAB = "bot_tab";
    public static final String REFERER = "referer";
    public static final String CARD_ID = "card_id";
    public static final String CARD_IDX = "card_idx";
    public static final String CARD_TAG = "card_tag";
    public static final String VID_TIME = "vid_time";
    public static final String VID_SIZE = "vid_size";
    public static final String PLAY_TIME = "play_time";
    /**
     * Distinct from PageKeys.ON_TIME_PAGE, whose value is "on_time_page", so the two keys are not
     * interchangeable.
     */
    public static final String ON_TIME = "on_time";
    public static final String ATAG = "atag";
    public static final String PIC_NUM = "pic_num";
    public static final String VIDEO_NUM = "video_num";
    public static final String SAVE_NUM = "save_num";
    public static final String UNSAVE_NUM = "unsave_num";
    public static final String TOTAL_NUM = "total_num";
    public static final String WAIT_TIME = "wait_time";
    public static final String UID = "uid";
    public static final String REASON = "reason";
    public static final String DID = "did";
    public static final String TAG_ID = "tag_id";
    public static final String SID = "sid";
    public static final String TAG_NAME = "tag_name";
    public static final String VER = "ver";
    public static final String MESSAGE_ID = "message_id";
    public static final String VERC = "verc";
    public static final String GAID = "gaid";
    public static final String CHA = "cha";
    public static final String UTDID = "utdid";
    public static final String SUB = "sub";
    public static final String AID = "aid";
    public static final String COU = "cou";
    public static final String ABSLOT = "abslot";
    public static final String REG = "reg";
    /**
     * EXT0 is listed in ALL_KEYS but never added to COMMON_KEYS, as are the action, search, item,
     * card and count keys.
     */
    public static final String EXT0 = "ext0";
    public static final String LAN = "lan";
    public static final String LNG = "lng";
    public static final String SLAN = "slan";
    public static final String LAT = "lat";
    public static final String PF = "pf";
    public static final String STE = "ste";
    public static final String OS = "os";
    public static final String CITY = "city";
    public static final String NET = "net";
    public static final String BRD = "brd";
    public static final String MOD = "mod";
    public static final String ISP = "isp";
    public static final String STY = "sty";
    public static final String CTAG = "ctag";
    public static final String LOGTIME = "logtime";
    public static final String ACTION = "action";
    public static final String ACTION_TYPE = "action_type";
    public static final String SER_WORD = "ser_word";
    public static final String SER_TYPE = "ser_type";
    public static final String SER_FROM = "ser_from";
    public static final String SER_ID = "ser_id";

    // keys shared by every event; only filled when AppEnv is enabled, otherwise null
    public static Set<String> COMMON_KEYS;

    static {

        // AppEnv.isEnabled() is read once during class initialisation, so the set reflects the
        // environment at first use of ReportParams; when it is false the field stays null rather
        // than becoming an empty set.
        if (AppEnv.isEnabled()) {
            // A HashSet gives constant-time contains checks and no iteration order; each of the 28
            // keys added below also appears in ALL_KEYS, so COMMON_KEYS is a subset of it.
            COMMON_KEYS = new HashSet<>();
            COMMON_KEYS.add(UID);
            COMMON_KEYS.add(DID);
            COMMON_KEYS.add(SID);
            COMMON_KEYS.add(VER);
            COMMON_KEYS.add(VERC);
            COMMON_KEYS.add(CHA);
            COMMON_KEYS.add(SUB);
            COMMON_KEYS.add(COU);
            COMMON_KEYS.add(REG);
            COMMON_KEYS.add(LAN);
            COMMON_KEYS.add(SLAN);
            COMMON_KEYS.add(PF);
            COMMON_KEYS.add(OS);
            COMMON_KEYS.add(NET);
            COMMON_KEYS.add(BRD);
            COMMON_KEYS.add(MOD);
            COMMON_KEYS.add(ISP);
            COMMON_KEYS.add(STY);
            COMMON_KEYS.add(CTAG);
            COMMON_KEYS.add(LOGTIME);
            COMMON_KEYS.add(GAID);
            COMMON_KEYS.add(UTDID);
            COMMON_KEYS.add(AID);
            COMMON_KEYS.add(ABSLOT);
            COMMON_KEYS.add(LNG);
            COMMON_KEYS.add(LAT);
            COMMON_KEYS.add(STE);
            COMMON_KEYS.add(CITY);
        }

    }

    /**
     * The order is fixed and is the order code sees when it iterates the array. It opens with the
     * 20 common keys UID to LOGTIME, puts the event keys in the middle, and ends with the other
     * eight common keys plus EXT0. A new constant is only included if it is also added here by
     * hand.
     */
    public static final String[] ALL_KEYS = {
            UID,
            DID,
            SID,
            VER,
            VERC,
            CHA,
            SUB,
            COU,
            REG,
            LAN,
            SLAN,
            PF,
            OS,
            NET,
            BRD,
            MOD,
            ISP,
            STY,
            CTAG,
            LOGTIME,
            ACTION,
            ACTION_TYPE,
            SER_WORD,
            SER_TYPE,
            SER_FROM,
            SER_ID,
            SER_POS,
            ITEM_ID,
            ITEM_NAME,
            ITEM_TYPE,
            ITEM_STATUS,
            ITEM_SRC,
            ITEM_FMT,
            SHARE_NAME,
            SHARE_TYPE,
            TOP_TAB,
            BOT_TAB,
            REFERER,
            CARD_ID,
            CARD_IDX,
            CARD_TAG,
            VID_TIME,
            VID_SIZE,
            PLAY_TIME,
            ON_TIME,
            ATAG,
            PIC_NUM,
            VIDEO_NUM,
            SAVE_NUM,
            UNSAVE_NUM,
            TOTAL_NUM,
            WAIT_TIME,
            REASON,
            TAG_ID,
            TAG_NAME,
            MESSAGE_ID,
            GAID,
            UTDID,
            AID,
            ABSLOT,
            EXT0,
            LNG,
            LAT,
            STE,
            CITY,
    };

}
