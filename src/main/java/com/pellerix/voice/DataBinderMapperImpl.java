/*
 * Turns a layout resource id and an inflated root view into the matching data-binding object for
 * this module's 173 layouts, and answers the reverse lookups the binding runtime asks for.
 * getDataBinder first maps the R.layout id to a dense internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP, then picks one of four helper switches by blocks of 50 ids, and each
 * case checks the root view's tag string before constructing a binding class. getLayoutId maps a
 * tag string back to an R.layout id, convertBrIdToString maps a BR property index to its name, and
 * collectDependencies lists the mappers of other modules. All tables are static: the outer one is
 * filled when the class is initialized, the two nested ones only when first touched.
 */
package com.pellerix.voice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.binding2.PopularValueDialogBinding;
import com.pellerix.voice.binding2.FeedbackFragmentBinding;
import com.pellerix.voice.binding2.SearchResultBinding;
import com.pellerix.voice.binding2.UpdateAppDialogBinding;
import com.pellerix.voice.binding2.LiveRoomMemberBinding;
import com.pellerix.voice.binding2.LiveRoomTagBinding;
import com.pellerix.voice.binding2.LinearContainerBinding;
import com.pellerix.voice.binding2.SharkBiteDialogBinding;
import com.pellerix.voice.binding2.LiveRoomMemberBinding2;
import com.pellerix.voice.binding2.LanguageBinding;
import com.pellerix.voice.binding2.SearchBinding;
import com.pellerix.voice.binding2.DateOfBirthDialogBinding2;
import com.pellerix.voice.binding2.LiveRoomInfoSettingDialogBinding2;
import com.pellerix.voice.binding2.RoomNotificationDialogBinding2;
import com.pellerix.voice.binding2.FriendListBinding;
import com.pellerix.voice.binding2.SearchResultBinding2;
import com.pellerix.voice.binding2.UpdateAppDialogBinding2;
import com.pellerix.voice.binding2.GiftItemBinding;
import com.pellerix.voice.binding2.LiveRoomBgItemBinding;
import com.pellerix.voice.binding2.LiveRoomMemberItemBinding;
import com.pellerix.voice.binding2.GameParticipantBinding;
import com.pellerix.voice.binding2.LiveRoomRhythmBinding;
import com.pellerix.voice.binding2.LiveRoomBinding;
import com.pellerix.voice.binding2.SearchFriendBinding;
import com.pellerix.voice.binding2.DeleteChatDialogBinding;
import com.pellerix.voice.binding2.LiveRoomMemberInfoBinding;
import com.pellerix.voice.binding2.ActivityAvatarPreviewBindingImpl;
import com.pellerix.voice.binding2.DialogSharkBiteBinding;
import com.pellerix.voice.binding2.HomeFragmentBinding;
import com.pellerix.voice.binding2.TagListBinding;
import com.pellerix.voice.binding2.EmotionItemBinding;
import com.pellerix.voice.binding2.GiftCountBinding;
import com.pellerix.voice.binding2.MusicItemBinding;
import com.pellerix.voice.binding2.TagContentItemBinding;
import com.pellerix.voice.binding2.ParticipantBinding;
import com.pellerix.voice.binding2.LiveRoomBinding2;
import com.pellerix.voice.binding2.BlackListBindingImpl;
import com.pellerix.voice.binding2.SelectCountryBindingImpl;
import com.pellerix.voice.binding2.DeleteFriendDialogBindingImpl;
import com.pellerix.voice.binding2.MicOperateBindingImpl;
import com.pellerix.voice.binding2.ClipPhotoBindingImpl;
import com.pellerix.voice.binding2.DialogTagBinding2;
import com.pellerix.voice.binding2.LottieViewPagerBinding;
import com.pellerix.voice.binding2.SimpleTextBinding;
import com.pellerix.voice.binding2.FeedbackCategoryItemBinding;
import com.pellerix.voice.binding2.LiveRoomMemberBinding3;
import com.pellerix.voice.binding2.FriendItemBinding;
import com.pellerix.voice.binding2.LiveDialogBinding;
import com.pellerix.voice.binding2.SharkBiteSelectDialogBinding;
import com.pellerix.voice.binding2.SlideIndicatorBinding;
import com.pellerix.voice.binding2.LiveRoomGiftBinding;
import com.pellerix.voice.binding2.SetPwdBinding;
import com.pellerix.voice.binding2.EasterEggDialogBinding;
import com.pellerix.voice.binding2.LiveDialogBinding2;
import com.pellerix.voice.binding2.CommonDialogBinding2;
import com.pellerix.voice.binding2.LiveDialogBinding3;
import com.pellerix.voice.binding2.TakePhotoDialogBinding2;
import com.pellerix.voice.binding2.HomeRoomBinding;
import com.pellerix.voice.binding2.CheckInDialogBinding;
import com.pellerix.voice.binding2.FeedbackImgBinding;
import com.pellerix.voice.binding2.MessageDetailBinding;
import com.pellerix.voice.binding2.MedalBinding;
import com.pellerix.voice.binding2.RoomPushNotificationBinding2;
import com.pellerix.voice.binding2.LiveParticipantBinding;
import com.pellerix.voice.binding2.SearchBarBinding;
import com.pellerix.voice.binding2.LiveRoomInfoBinding2;
import com.pellerix.voice.binding2.SettingActivityBindingImpl;
import com.pellerix.voice.binding2.FollowRoomDialogBindingImpl;
import com.pellerix.voice.binding2.LiveRoomPwdDialogBinding;
import com.pellerix.voice.binding2.DialogUpdateAppBinding2;
import com.pellerix.voice.binding2.FragLiveRoomFollowerBinding2;
import com.pellerix.voice.binding2.CheckInDialogBinding2;
import com.pellerix.voice.binding2.ItemUserInfoBinding;
import com.pellerix.voice.binding2.ItemPsmMessageBinding;
import com.pellerix.voice.binding2.MicOperateItemBinding;
import com.pellerix.voice.binding2.SearchUserItemBinding;
import com.pellerix.voice.binding2.SystemMessageItemBinding2;
import com.pellerix.voice.binding2.LiveRoomOnlineMemberBinding2;
import com.pellerix.voice.binding2.LinearLayoutBinding;
import com.pellerix.voice.binding2.HomePageListBinding;
import com.pellerix.voice.binding2.CreateRoomBindingImpl;
import com.pellerix.voice.binding2.LiveRoomRenameDialogBinding;
import com.pellerix.voice.binding2.LiveRoomCoverBinding;
import com.pellerix.voice.binding2.LiveRoomGiftFragBinding;
import com.pellerix.voice.binding2.EmptyLayoutBinding;
import com.pellerix.voice.binding2.UserRowBinding;
import com.pellerix.voice.binding2.PsmMessageBinding;
import com.pellerix.voice.binding2.MusicPlayListBinding;
import com.pellerix.voice.binding2.SimpleTextItemBinding;
import com.pellerix.voice.binding2.TagItemBinding;
import com.pellerix.voice.binding2.LoginActivityBinding;
import com.pellerix.voice.binding2.SystemMessageActivityBinding2;
import com.pellerix.voice.binding2.FriendRequestDialogBinding2;
import com.pellerix.voice.binding2.FeedbackActivityBinding2;
import com.pellerix.voice.binding2.DialogLiveRoomTagBindingImpl;
import com.pellerix.voice.binding2.EmotionListBinding;
import com.pellerix.voice.binding2.LiveRoomGiftBinding2;
import com.pellerix.voice.binding2.NavbarBinding;
import com.pellerix.voice.binding2.HomeOperatorBinding;
import com.pellerix.voice.binding2.PsmMessageBinding2;
import com.pellerix.voice.binding2.MusicPlayerBarBinding;
import com.pellerix.voice.binding2.SearchMusicDialogBinding;
import com.pellerix.voice.binding2.TagItemBinding2;
import com.pellerix.voice.binding2.LoginHomeActivityBinding;
import com.pellerix.voice.binding2.VisitorListBinding;
import com.pellerix.voice.binding2.KickUserOutRoomDialogBinding;
import com.pellerix.voice.binding2.FollowersBindingImpl;
import com.pellerix.voice.binding2.LiveRoomThemeDialogBinding;
import com.pellerix.voice.binding2.SimpleListBinding;
import com.pellerix.voice.binding2.LiveRoomProfileFragBinding;
import com.pellerix.voice.binding2.FeedbackActivityBinding3;
import com.pellerix.voice.binding2.FriendItemBinding2;
import com.pellerix.voice.binding2.MessageDetailBinding2;
import com.pellerix.voice.binding2.FeedbackItemBinding;
import com.pellerix.voice.binding2.SearchRoomBinding;
import com.pellerix.voice.binding2.UserItemBinding;
import com.pellerix.voice.binding2.FollowingActivityBindingImpl;
import com.pellerix.voice.binding2.MainPageBinding;
import com.pellerix.voice.binding2.WalletBinding;
import com.pellerix.voice.binding2.EditAnnouncementDialogBinding;
import com.pellerix.voice.binding2.DialogLiveRoomUnlockBinding2;
import com.pellerix.voice.binding2.FragCountryBinding2;
import com.pellerix.voice.binding2.ProfileFragmentBinding;
import com.pellerix.voice.binding2.HomeBannerBinding;
import com.pellerix.voice.binding2.HomeBannerBinding2;
import com.pellerix.voice.binding2.MessageDetailBinding3;
import com.pellerix.voice.binding2.CustomerServiceImageBinding;
import com.pellerix.voice.binding2.SearchUserBinding;
import com.pellerix.voice.binding2.WalletGoodsBinding;
import com.pellerix.voice.binding2.FriendRequestBinding;
import com.pellerix.voice.binding2.MyFeedbackDetailBinding;
import com.pellerix.voice.binding2.AristocracyUpgradeBinding;
import com.pellerix.voice.binding2.RoomFunctionBinding;
import com.pellerix.voice.binding2.LocalMusicListDialogBinding;
import com.pellerix.voice.binding2.EmotionListBinding2;
import com.pellerix.voice.binding2.ViewPagerBinding;
import com.pellerix.voice.binding2.EmotionItemBinding2;
import com.pellerix.voice.binding2.HomeRoomItemBinding;
import com.pellerix.voice.binding2.MessageItemBinding;
import com.pellerix.voice.binding2.CustomerServiceItemBinding;
import com.pellerix.voice.binding2.CountryCodeItemBinding;
import com.pellerix.voice.binding2.WalletItemBinding;
import com.pellerix.voice.binding2.GetVerificationCodeBinding;
import com.pellerix.voice.binding2.PreviewPhotosBinding;
import com.pellerix.voice.binding2.CharmDialogBinding;
import com.pellerix.voice.binding2.LiveRoomGetCappuccinoGiftDialogBinding;
import com.pellerix.voice.binding2.MusicPlayListDialogBinding2;
import com.pellerix.voice.binding2.EmotionFragmentBinding;
import com.pellerix.voice.binding2.FeedbackListBinding;
import com.pellerix.voice.binding2.ChatUserItemBinding;
import com.pellerix.voice.binding2.LiveRoomTagBinding2;
import com.pellerix.voice.binding2.LiveRoomMemberItemBinding2;
import com.pellerix.voice.binding2.FeedbackImgItemBinding2;
import com.pellerix.voice.binding2.CountryCodeItemBinding2;
import com.pellerix.voice.binding2.LiveRoomInputBinding;
import com.pellerix.voice.binding2.HomepageActivityBinding;
import com.pellerix.voice.binding2.PrivacySettingBinding;
import com.pellerix.voice.binding2.CheckInDialogBinding4;
import com.pellerix.voice.binding2.LiveRoomGiftCountDialogBinding;
import com.pellerix.voice.binding2.NetErrorDialogBinding;
import com.pellerix.voice.binding2.RootLayoutBinding;
import com.pellerix.voice.binding2.PhotoPreviewBinding;
import com.pellerix.voice.binding2.CountryItemBinding;
import com.pellerix.voice.binding2.LiveRoomMemberItemBinding3;
import com.pellerix.voice.binding2.AristocracyMemberBinding;
import com.pellerix.voice.binding2.FeedbackTextBinding;
import com.pellerix.voice.binding2.SharkBiteParticipantBinding;
import com.pellerix.voice.binding2.LiveRoomInfoBindingImpl;
import com.pellerix.voice.binding2.InputVerificationCodeBinding;
import com.pellerix.voice.binding2.ProfileEditActivityBinding;
import com.pellerix.voice.binding2.CountryDialogBinding2;
import com.pellerix.voice.binding2.LiveRoomGiftNumberDialogBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for this module's layouts: the binding runtime
 * hands it a layout id and an inflated root view and gets back the concrete ViewDataBinding, or
 * null when the layout is not one of these. State lives only in static tables that are filled
 * during class initialization and only read afterwards, so instances carry no fields of their own
 * and any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids begin at 1 because SparseIntArray.get yields 0 for a key it does not hold, and
   * getDataBinder reads 0 as a layout this class does not own; a layout numbered 0 could never be
   * told apart from a miss.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Ids are assigned in alphabetical order of the layout file name, which is why
   * activity_avatar_preview follows activity_about; at run time the number only decides which
   * helper switch holds a layout's case.
   */
  private static final int LAYOUT_ACTIVITYAVATARPREVIEW = 2;

  private static final int LAYOUT_ACTIVITYCLIPPHOTO = 3;

  private static final int LAYOUT_ACTIVITYCOMMONDIALOG = 4;

  private static final int LAYOUT_ACTIVITYCOMMONWEBVIEW = 5;

  private static final int LAYOUT_ACTIVITYCREATEROOM = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYFOLLOWERS = 8;

  private static final int LAYOUT_ACTIVITYFOLLOWING = 9;

  private static final int LAYOUT_ACTIVITYFRIENDREQUEST = 10;

  private static final int LAYOUT_ACTIVITYGETVERIFICATIONCODE = 11;

  private static final int LAYOUT_ACTIVITYHOMEPAGE = 12;

  private static final int LAYOUT_ACTIVITYINPUTVERIFICATIONCODE = 13;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 14;

  /**
   * activity_live_room (15) and layout_live_room_public_screen (171) build LiveRoomBinding and
   * LiveRoomBinding2, yet sit in different blocks; the numbering groups files by name, not by the
   * screens they belong to.
   */
  private static final int LAYOUT_ACTIVITYLIVEROOM = 15;

  private static final int LAYOUT_ACTIVITYLIVEROOMBLACKLIST = 16;

  private static final int LAYOUT_ACTIVITYLIVEROOMGIFT = 17;

  private static final int LAYOUT_ACTIVITYLIVEROOMINFO = 18;

  private static final int LAYOUT_ACTIVITYLIVEROOMONLINEMEMBER = 19;

  private static final int LAYOUT_ACTIVITYLOGIN = 20;

  private static final int LAYOUT_ACTIVITYLOGINHOME = 21;

  private static final int LAYOUT_ACTIVITYMAIN = 22;

  private static final int LAYOUT_ACTIVITYMYFEEDBACKDETAIL = 23;

  private static final int LAYOUT_ACTIVITYPREVIEWPHOTOS = 24;

  private static final int LAYOUT_ACTIVITYPRIVACY = 25;

  private static final int LAYOUT_ACTIVITYPROFILEEDIT = 26;

  private static final int LAYOUT_ACTIVITYSEARCH = 27;

  private static final int LAYOUT_ACTIVITYSEARCHFRIEND = 28;

  private static final int LAYOUT_ACTIVITYSELECTCOUNTRY = 29;

  private static final int LAYOUT_ACTIVITYSETPWD = 30;

  private static final int LAYOUT_ACTIVITYSETTING = 31;

  private static final int LAYOUT_ACTIVITYSPLASH = 32;

  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGE = 33;

  private static final int LAYOUT_ACTIVITYVISITOR = 34;

  /**
   * 35 closes the activity_ group; every id from 1 to 35 falls in block 0, since (35 - 1) / 50 =
   * 0.
   */
  private static final int LAYOUT_ACTIVITYWALLET = 35;

  /**
   * The dialog_ group runs from 36 to 70 and straddles the first block boundary: 36 to 50 are
   * handled by internalGetViewDataBinding0 and 51 to 70 by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGARISTOCRACYUPGRADE = 36;

  private static final int LAYOUT_DIALOGCHARM = 37;

  private static final int LAYOUT_DIALOGCHECKIN = 38;

  private static final int LAYOUT_DIALOGCOUNTRY = 39;

  private static final int LAYOUT_DIALOGDATEOFBIRTH = 40;

  private static final int LAYOUT_DIALOGDELETECHAT = 41;

  private static final int LAYOUT_DIALOGDELETEFRIEND = 42;

  private static final int LAYOUT_DIALOGEASTEREGG = 43;

  private static final int LAYOUT_DIALOGFOLLOWROOM = 44;

  private static final int LAYOUT_DIALOGFRIENDOPERATOR = 45;

  private static final int LAYOUT_DIALOGFRIENDREQUEST = 46;

  private static final int LAYOUT_DIALOGKICKUSEROUTROOM = 47;

  private static final int LAYOUT_DIALOGLIVEROOMEDITANNOUNCEMENT = 48;

  private static final int LAYOUT_DIALOGLIVEROOMFUNCTION = 49;

  /**
   * 50 is the last id of block 0: (50 - 1) / 50 = 49 / 50 = 0 in integer division.
   */
  private static final int LAYOUT_DIALOGLIVEROOMGETCAPPUCCINOGIFT = 50;

  /**
   * 51 opens block 1: (51 - 1) / 50 = 1. A case for this id placed in internalGetViewDataBinding0
   * would never be reached, because the dispatch sends 51 only to the second helper.
   */
  private static final int LAYOUT_DIALOGLIVEROOMGIFTCOUNT = 51;

  private static final int LAYOUT_DIALOGLIVEROOMGIFTNUMBER = 52;

  private static final int LAYOUT_DIALOGLIVEROOMINFOSETTING = 53;

  private static final int LAYOUT_DIALOGLIVEROOMMEMBERINFO = 54;

  private static final int LAYOUT_DIALOGLIVEROOMONLINE = 55;

  /**
   * The one internal id that accepts two different root tags, one per layout folder; both folder
   * variants share a single R.layout id, so a single internal id covers them and the tag decides
   * which class is built.
   */
  private static final int LAYOUT_DIALOGLIVEROOMOWNERMORE = 56;

  private static final int LAYOUT_DIALOGLIVEROOMPWD = 57;

  private static final int LAYOUT_DIALOGLIVEROOMRENAME = 58;

  private static final int LAYOUT_DIALOGLIVEROOMTAG = 59;

  private static final int LAYOUT_DIALOGLIVEROOMTHEME = 60;

  private static final int LAYOUT_DIALOGLIVEROOMUNLOCK = 61;

  private static final int LAYOUT_DIALOGLOCALMUSICLIST = 62;

  private static final int LAYOUT_DIALOGMUSICPLAYLIST = 63;

  private static final int LAYOUT_DIALOGNETERROR = 64;

  private static final int LAYOUT_DIALOGPOPULARVALUE = 65;

  private static final int LAYOUT_DIALOGROOMNOTIFICATION = 66;

  private static final int LAYOUT_DIALOGSHARKBITE = 67;

  private static final int LAYOUT_DIALOGTAG = 68;

  private static final int LAYOUT_DIALOGTAKEPHOTO = 69;

  private static final int LAYOUT_DIALOGUPDATEAPP = 70;

  /**
   * drag_view_room sits between the dialog_ and frag_ groups purely by alphabetical order of the
   * file name.
   */
  private static final int LAYOUT_DRAGVIEWROOM = 71;

  /**
   * The frag_ group spans 72 to 93, all inside block 1 (ids 51 to 100).
   */
  private static final int LAYOUT_FRAGBIGEMOTION = 72;

  private static final int LAYOUT_FRAGCONVERSATION = 73;

  private static final int LAYOUT_FRAGCOUNTRY = 74;

  private static final int LAYOUT_FRAGEMOJI = 75;

  private static final int LAYOUT_FRAGEMOTION = 76;

  private static final int LAYOUT_FRAGEMPTY = 77;

  private static final int LAYOUT_FRAGFEEDBACK = 78;

  private static final int LAYOUT_FRAGFRIENDS = 79;

  private static final int LAYOUT_FRAGHOME = 80;

  private static final int LAYOUT_FRAGHOMEALL = 81;

  private static final int LAYOUT_FRAGHOMERELATED = 82;

  private static final int LAYOUT_FRAGLIVEROOMFOLLOWER = 83;

  private static final int LAYOUT_FRAGLIVEROOMGIFT = 84;

  private static final int LAYOUT_FRAGLIVEROOMGIFTVP = 85;

  private static final int LAYOUT_FRAGLIVEROOMPROFILE = 86;

  private static final int LAYOUT_FRAGME = 87;

  private static final int LAYOUT_FRAGMESSAGE = 88;

  private static final int LAYOUT_FRAGMYFEEDBACK = 89;

  private static final int LAYOUT_FRAGPREVIEWIMAGE = 90;

  private static final int LAYOUT_FRAGSEARCHROOM = 91;

  private static final int LAYOUT_FRAGSEARCHUSER = 92;

  private static final int LAYOUT_FRAGTAG = 93;

  /**
   * Everything from 94 to 173 is a layout_ file; this group spans blocks 1, 2 and 3.
   */
  private static final int LAYOUT_LAYOUTAVATARPREVIEWNAVBAR = 94;

  private static final int LAYOUT_LAYOUTCHECKINSUCCESS = 95;

  private static final int LAYOUT_LAYOUTCHECKINTASK = 96;

  private static final int LAYOUT_LAYOUTCLIPPHOTONAVBARDONE = 97;

  private static final int LAYOUT_LAYOUTCOMMONWEBVIEWNAVBAR = 98;

  private static final int LAYOUT_LAYOUTFEEDBACKNAVBAR = 99;

  /**
   * 100 is the last id of block 1: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTHOMEFRAGNAVBAR = 100;

  /**
   * 101 opens block 2: (101 - 1) / 50 = 2, served by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTITEMBIGEMOTION = 101;

  private static final int LAYOUT_LAYOUTITEMCONSERVATION = 102;

  private static final int LAYOUT_LAYOUTITEMCOUNTRY = 103;

  private static final int LAYOUT_LAYOUTITEMDIALOGUPDATEAPP = 104;

  private static final int LAYOUT_LAYOUTITEMDIALOGUPDATEAPPFULLSCREEN = 105;

  private static final int LAYOUT_LAYOUTITEMEMOJI = 106;

  private static final int LAYOUT_LAYOUTITEMFEEDBACKCATEGORY = 107;

  private static final int LAYOUT_LAYOUTITEMFEEDBACKIMG = 108;

  private static final int LAYOUT_LAYOUTITEMFOLLOWERS = 109;

  private static final int LAYOUT_LAYOUTITEMFOLLOWING = 110;

  private static final int LAYOUT_LAYOUTITEMFRIENDOPERATOR = 111;

  private static final int LAYOUT_LAYOUTITEMFRIENDREQUEST = 112;

  private static final int LAYOUT_LAYOUTITEMHOMEALLBANNER = 113;

  private static final int LAYOUT_LAYOUTITEMHOMEROOM = 114;

  private static final int LAYOUT_LAYOUTITEMINTERESTS = 115;

  private static final int LAYOUT_LAYOUTITEMLIVEROOMBLACKLIST = 116;

  private static final int LAYOUT_LAYOUTITEMLIVEROOMFOLLOWER = 117;

  private static final int LAYOUT_LAYOUTITEMLIVEROOMGIFT = 118;

  private static final int LAYOUT_LAYOUTITEMLIVEROOMGIFTCOUNT = 119;

  private static final int LAYOUT_LAYOUTITEMLIVEROOMGIFTNUMBER = 120;

  private static final int LAYOUT_LAYOUTITEMLIVEROOMMESSAGEANNOUNCEMENT = 121;

  private static final int LAYOUT_LAYOUTITEMLIVEROOMMESSAGEEMOTIONMSG = 122;

  private static final int LAYOUT_LAYOUTITEMLIVEROOMMESSAGEGIFTMSG = 123;

  private static final int LAYOUT_LAYOUTITEMLIVEROOMMESSAGEIMG = 124;

  private static final int LAYOUT_LAYOUTITEMLIVEROOMMESSAGEMESSAGE = 125;

  private static final int LAYOUT_LAYOUTITEMLIVEROOMMESSAGESYSTEMMSG = 126;

  private static final int LAYOUT_LAYOUTITEMLIVEROOMMESSAGEUNDEFINED = 127;

  private static final int LAYOUT_LAYOUTITEMLIVEROOMMIKE = 128;

  private static final int LAYOUT_LAYOUTITEMLIVEROOMNUMBERS = 129;

  private static final int LAYOUT_LAYOUTITEMLIVEROOMTAG = 130;

  private static final int LAYOUT_LAYOUTITEMLIVEROOMTHEME = 131;

  private static final int LAYOUT_LAYOUTITEMLOCALMUSIC = 132;

  private static final int LAYOUT_LAYOUTITEMMESSAGEFRIEND = 133;

  private static final int LAYOUT_LAYOUTITEMMESSAGEMEDAL = 134;

  private static final int LAYOUT_LAYOUTITEMMICOPERATE = 135;

  private static final int LAYOUT_LAYOUTITEMMUSICPLAYLIST = 136;

  private static final int LAYOUT_LAYOUTITEMMUSICPLAYING = 137;

  private static final int LAYOUT_LAYOUTITEMMYFEEDBACK = 138;

  private static final int LAYOUT_LAYOUTITEMMYFEEDBACKDETAILCUSTOMERIMG = 139;

  private static final int LAYOUT_LAYOUTITEMMYFEEDBACKDETAILCUSTOMERTEXT = 140;

  private static final int LAYOUT_LAYOUTITEMMYFEEDBACKDETAILMYIMG = 141;

  private static final int LAYOUT_LAYOUTITEMMYFEEDBACKDETAILMYTEXT = 142;

  private static final int LAYOUT_LAYOUTITEMNOMOREDATA = 143;

  private static final int LAYOUT_LAYOUTITEMONLINEMEMBER = 144;

  private static final int LAYOUT_LAYOUTITEMPROFILEEDITTAG = 145;

  private static final int LAYOUT_LAYOUTITEMROOMFUNCTIONMENU = 146;

  /**
   * The tag string checked for this id spells the file name the same way as the R.layout field;
   * String.equals compares every character, so a rename must change the tag literal, the put in
   * this class's lookup and the InnerLayoutIdLookup key together.
   */
  private static final int LAYOUT_LAYOUTITEMROOMPUSHNOTIFICATIION = 147;

  private static final int LAYOUT_LAYOUTITEMSEARCHFRIEND = 148;

  private static final int LAYOUT_LAYOUTITEMSEARCHHISTORY = 149;

  /**
   * 150 is the last id of block 2: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTITEMSEARCHMUSICLIST = 150;

  /**
   * 151 opens block 3: (151 - 1) / 50 = 3, served by internalGetViewDataBinding3.
   */
  private static final int LAYOUT_LAYOUTITEMSEARCHROOM = 151;

  private static final int LAYOUT_LAYOUTITEMSEARCHUSER = 152;

  private static final int LAYOUT_LAYOUTITEMSELECTCOUNTRYCHILD = 153;

  private static final int LAYOUT_LAYOUTITEMSELECTCOUNTRYGROUP = 154;

  private static final int LAYOUT_LAYOUTITEMSHARKBITEGAMEOVER = 155;

  private static final int LAYOUT_LAYOUTITEMSHARKBITEINGAME = 156;

  private static final int LAYOUT_LAYOUTITEMSHARKBITEPARTICIPANT = 157;

  private static final int LAYOUT_LAYOUTITEMSHARKBITESELECTMEMBER = 158;

  private static final int LAYOUT_LAYOUTITEMSHARKBITESTARTGAME = 159;

  private static final int LAYOUT_LAYOUTITEMSHARKBITETOOTH = 160;

  private static final int LAYOUT_LAYOUTITEMSYSTEMMESSAGE = 161;

  private static final int LAYOUT_LAYOUTITEMTAG = 162;

  private static final int LAYOUT_LAYOUTITEMTAGCONTENT = 163;

  private static final int LAYOUT_LAYOUTITEMVISITOR = 164;

  private static final int LAYOUT_LAYOUTITEMWALLET = 165;

  private static final int LAYOUT_LAYOUTITEMWALLETHEADER = 166;

  private static final int LAYOUT_LAYOUTLIVEROOMBOTTOMMENU = 167;

  private static final int LAYOUT_LAYOUTLIVEROOMINFO = 168;

  private static final int LAYOUT_LAYOUTLIVEROOMMIKE = 169;

  private static final int LAYOUT_LAYOUTLIVEROOMNUMBERS = 170;

  private static final int LAYOUT_LAYOUTLIVEROOMPUBLICSCREEN = 171;

  private static final int LAYOUT_LAYOUTMESSAGEFRAGNAVBAR = 172;

  /**
   * 173 is the highest id. Ids up to 200 would still land in block 3, but 201 gives (201 - 1) / 50
   * = 4, which has no case in getDataBinder, so such a layout would get null without any error.
   */
  private static final int LAYOUT_LAYOUTSEARCHNAVBAR = 173;

  // Maps R.layout ids to the internal ids above.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(173);

  static {
    // Runs once when the class is initialized. Keys are R.layout resource ids, large and widely
    // spaced integers, so a SparseIntArray keyed by them stores only the 173 entries without
    // boxing, while the values are the dense ids 1 to 173 that the switch statements dispatch on.
    // One put per constant matches the initial capacity of 173.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_avatar_preview, LAYOUT_ACTIVITYAVATARPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_clip_photo, LAYOUT_ACTIVITYCLIPPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_common_dialog, LAYOUT_ACTIVITYCOMMONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_common_web_view, LAYOUT_ACTIVITYCOMMONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_create_room, LAYOUT_ACTIVITYCREATEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_followers, LAYOUT_ACTIVITYFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_following, LAYOUT_ACTIVITYFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_friend_request, LAYOUT_ACTIVITYFRIENDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_get_verification_code, LAYOUT_ACTIVITYGETVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_homepage, LAYOUT_ACTIVITYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_input_verification_code, LAYOUT_ACTIVITYINPUTVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_live_room, LAYOUT_ACTIVITYLIVEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_live_room_black_list, LAYOUT_ACTIVITYLIVEROOMBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_live_room_gift, LAYOUT_ACTIVITYLIVEROOMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_live_room_info, LAYOUT_ACTIVITYLIVEROOMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_live_room_online_member, LAYOUT_ACTIVITYLIVEROOMONLINEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_login_home, LAYOUT_ACTIVITYLOGINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_my_feedback_detail, LAYOUT_ACTIVITYMYFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_preview_photos, LAYOUT_ACTIVITYPREVIEWPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_profile_edit, LAYOUT_ACTIVITYPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_search_friend, LAYOUT_ACTIVITYSEARCHFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_select_country, LAYOUT_ACTIVITYSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_set_pwd, LAYOUT_ACTIVITYSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_system_message, LAYOUT_ACTIVITYSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_visitor, LAYOUT_ACTIVITYVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_aristocracy_upgrade, LAYOUT_DIALOGARISTOCRACYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_charm, LAYOUT_DIALOGCHARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_check_in, LAYOUT_DIALOGCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_country, LAYOUT_DIALOGCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_date_of_birth, LAYOUT_DIALOGDATEOFBIRTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_delete_chat, LAYOUT_DIALOGDELETECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_delete_friend, LAYOUT_DIALOGDELETEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_easter_egg, LAYOUT_DIALOGEASTEREGG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_follow_room, LAYOUT_DIALOGFOLLOWROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_friend_operator, LAYOUT_DIALOGFRIENDOPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_friend_request, LAYOUT_DIALOGFRIENDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_kick_user_out_room, LAYOUT_DIALOGKICKUSEROUTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_live_room_edit_announcement, LAYOUT_DIALOGLIVEROOMEDITANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_live_room_function, LAYOUT_DIALOGLIVEROOMFUNCTION);
    // The fiftieth put; every entry after this one maps to an id of 51 or more, which the dispatch
    // routes away from internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_live_room_get_cappuccino_gift, LAYOUT_DIALOGLIVEROOMGETCAPPUCCINOGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_live_room_gift_count, LAYOUT_DIALOGLIVEROOMGIFTCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_live_room_gift_number, LAYOUT_DIALOGLIVEROOMGIFTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_live_room_info_setting, LAYOUT_DIALOGLIVEROOMINFOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_live_room_member_info, LAYOUT_DIALOGLIVEROOMMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_live_room_online, LAYOUT_DIALOGLIVEROOMONLINE);
    // One put for dialog_live_room_owner_more even though two folder variants exist: both share
    // this R.layout id, and which variant was inflated is decided later from the view's tag, not
    // here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_live_room_owner_more, LAYOUT_DIALOGLIVEROOMOWNERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_live_room_pwd, LAYOUT_DIALOGLIVEROOMPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_live_room_rename, LAYOUT_DIALOGLIVEROOMRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_live_room_tag, LAYOUT_DIALOGLIVEROOMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_live_room_theme, LAYOUT_DIALOGLIVEROOMTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_live_room_unlock, LAYOUT_DIALOGLIVEROOMUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_local_music_list, LAYOUT_DIALOGLOCALMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_music_play_list, LAYOUT_DIALOGMUSICPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_net_error, LAYOUT_DIALOGNETERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_popular_value, LAYOUT_DIALOGPOPULARVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_room_notification, LAYOUT_DIALOGROOMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_shark_bite, LAYOUT_DIALOGSHARKBITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_tag, LAYOUT_DIALOGTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_take_photo, LAYOUT_DIALOGTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.dialog_update_app, LAYOUT_DIALOGUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.drag_view_room, LAYOUT_DRAGVIEWROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_big_emotion, LAYOUT_FRAGBIGEMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_conversation, LAYOUT_FRAGCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_country, LAYOUT_FRAGCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_emoji, LAYOUT_FRAGEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_emotion, LAYOUT_FRAGEMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_empty, LAYOUT_FRAGEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_feedback, LAYOUT_FRAGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_friends, LAYOUT_FRAGFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_home, LAYOUT_FRAGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_home_all, LAYOUT_FRAGHOMEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_home_related, LAYOUT_FRAGHOMERELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_live_room_follower, LAYOUT_FRAGLIVEROOMFOLLOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_live_room_gift, LAYOUT_FRAGLIVEROOMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_live_room_gift_vp, LAYOUT_FRAGLIVEROOMGIFTVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_live_room_profile, LAYOUT_FRAGLIVEROOMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_me, LAYOUT_FRAGME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_message, LAYOUT_FRAGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_my_feedback, LAYOUT_FRAGMYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_preview_image, LAYOUT_FRAGPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_search_room, LAYOUT_FRAGSEARCHROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_search_user, LAYOUT_FRAGSEARCHUSER);
    // frag_tag (93) is the last frag_ entry; the layout_ entries that follow reach from block 1
    // into block 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.frag_tag, LAYOUT_FRAGTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_avatar_preview_navbar, LAYOUT_LAYOUTAVATARPREVIEWNAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_check_in_success, LAYOUT_LAYOUTCHECKINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_check_in_task, LAYOUT_LAYOUTCHECKINTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_clip_photo_navbar_done, LAYOUT_LAYOUTCLIPPHOTONAVBARDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_common_webview_navbar, LAYOUT_LAYOUTCOMMONWEBVIEWNAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_feedback_nav_bar, LAYOUT_LAYOUTFEEDBACKNAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_home_frag_nav_bar, LAYOUT_LAYOUTHOMEFRAGNAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_big_emotion, LAYOUT_LAYOUTITEMBIGEMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_conservation, LAYOUT_LAYOUTITEMCONSERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_country, LAYOUT_LAYOUTITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_dialog_update_app, LAYOUT_LAYOUTITEMDIALOGUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_dialog_update_app_fullscreen, LAYOUT_LAYOUTITEMDIALOGUPDATEAPPFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_emoji, LAYOUT_LAYOUTITEMEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_feedback_category, LAYOUT_LAYOUTITEMFEEDBACKCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_feedback_img, LAYOUT_LAYOUTITEMFEEDBACKIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_followers, LAYOUT_LAYOUTITEMFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_following, LAYOUT_LAYOUTITEMFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_friend_operator, LAYOUT_LAYOUTITEMFRIENDOPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_friend_request, LAYOUT_LAYOUTITEMFRIENDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_home_all_banner, LAYOUT_LAYOUTITEMHOMEALLBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_home_room, LAYOUT_LAYOUTITEMHOMEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_interests, LAYOUT_LAYOUTITEMINTERESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_live_room_black_list, LAYOUT_LAYOUTITEMLIVEROOMBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_live_room_follower, LAYOUT_LAYOUTITEMLIVEROOMFOLLOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_live_room_gift, LAYOUT_LAYOUTITEMLIVEROOMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_live_room_gift_count, LAYOUT_LAYOUTITEMLIVEROOMGIFTCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_live_room_gift_number, LAYOUT_LAYOUTITEMLIVEROOMGIFTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_live_room_message_announcement, LAYOUT_LAYOUTITEMLIVEROOMMESSAGEANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_live_room_message_emotion_msg, LAYOUT_LAYOUTITEMLIVEROOMMESSAGEEMOTIONMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_live_room_message_gift_msg, LAYOUT_LAYOUTITEMLIVEROOMMESSAGEGIFTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_live_room_message_img, LAYOUT_LAYOUTITEMLIVEROOMMESSAGEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_live_room_message_message, LAYOUT_LAYOUTITEMLIVEROOMMESSAGEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_live_room_message_system_msg, LAYOUT_LAYOUTITEMLIVEROOMMESSAGESYSTEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_live_room_message_undefined, LAYOUT_LAYOUTITEMLIVEROOMMESSAGEUNDEFINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_live_room_mike, LAYOUT_LAYOUTITEMLIVEROOMMIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_live_room_numbers, LAYOUT_LAYOUTITEMLIVEROOMNUMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_live_room_tag, LAYOUT_LAYOUTITEMLIVEROOMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_live_room_theme, LAYOUT_LAYOUTITEMLIVEROOMTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_local_music, LAYOUT_LAYOUTITEMLOCALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_message_friend, LAYOUT_LAYOUTITEMMESSAGEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_message_medal, LAYOUT_LAYOUTITEMMESSAGEMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_mic_operate, LAYOUT_LAYOUTITEMMICOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_music_play_list, LAYOUT_LAYOUTITEMMUSICPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_music_playing, LAYOUT_LAYOUTITEMMUSICPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_my_feedback, LAYOUT_LAYOUTITEMMYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_my_feedback_detail_customer_img, LAYOUT_LAYOUTITEMMYFEEDBACKDETAILCUSTOMERIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_my_feedback_detail_customer_text, LAYOUT_LAYOUTITEMMYFEEDBACKDETAILCUSTOMERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_my_feedback_detail_my_img, LAYOUT_LAYOUTITEMMYFEEDBACKDETAILMYIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_my_feedback_detail_my_text, LAYOUT_LAYOUTITEMMYFEEDBACKDETAILMYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_no_more_data, LAYOUT_LAYOUTITEMNOMOREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_online_member, LAYOUT_LAYOUTITEMONLINEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_profile_edit_tag, LAYOUT_LAYOUTITEMPROFILEEDITTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_room_function_menu, LAYOUT_LAYOUTITEMROOMFUNCTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_room_push_notificatiion, LAYOUT_LAYOUTITEMROOMPUSHNOTIFICATIION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_search_friend, LAYOUT_LAYOUTITEMSEARCHFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_search_history, LAYOUT_LAYOUTITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_search_music_list, LAYOUT_LAYOUTITEMSEARCHMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_search_room, LAYOUT_LAYOUTITEMSEARCHROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_search_user, LAYOUT_LAYOUTITEMSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_select_country_child, LAYOUT_LAYOUTITEMSELECTCOUNTRYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_select_country_group, LAYOUT_LAYOUTITEMSELECTCOUNTRYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_shark_bite_game_over, LAYOUT_LAYOUTITEMSHARKBITEGAMEOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_shark_bite_in_game, LAYOUT_LAYOUTITEMSHARKBITEINGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_shark_bite_participant, LAYOUT_LAYOUTITEMSHARKBITEPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_shark_bite_select_member, LAYOUT_LAYOUTITEMSHARKBITESELECTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_shark_bite_start_game, LAYOUT_LAYOUTITEMSHARKBITESTARTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_shark_bite_tooth, LAYOUT_LAYOUTITEMSHARKBITETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_system_message, LAYOUT_LAYOUTITEMSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_tag, LAYOUT_LAYOUTITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_tag_content, LAYOUT_LAYOUTITEMTAGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_visitor, LAYOUT_LAYOUTITEMVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_wallet, LAYOUT_LAYOUTITEMWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_item_wallet_header, LAYOUT_LAYOUTITEMWALLETHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_live_room_bottom_menu, LAYOUT_LAYOUTLIVEROOMBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_live_room_info, LAYOUT_LAYOUTLIVEROOMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_live_room_mike, LAYOUT_LAYOUTLIVEROOMMIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_live_room_numbers, LAYOUT_LAYOUTLIVEROOMNUMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_live_room_public_screen, LAYOUT_LAYOUTLIVEROOMPUBLICSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_message_frag_nav_bar, LAYOUT_LAYOUTMESSAGEFRAGNAVBAR);
    // A layout added here alone is not enough: it also needs a constant above, a case in the
    // helper its id falls into, and a key in InnerLayoutIdLookup. Without the case getDataBinder
    // returns null after the tag check; without this put it returns null before even reading the
    // tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pellerix.voice.R.layout.layout_search_nav_bar, LAYOUT_LAYOUTSEARCHNAVBAR);
  }

  /**
   * Builds bindings for ids 1 to 50, activity_about through dialog_live_room_get_cappuccino_gift.
   * Each case accepts exactly one root tag string, made of the layout folder, a slash, the file
   * name and the suffix _0, and constructs its binding class with the caller's component and root
   * view; any other tag throws IllegalArgumentException naming the layout and printing the tag
   * received. getDataBinder has already rejected a null tag, so null never arrives here from that
   * path.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is one of 1 to 50 whenever getDataBinder calls this helper, because it routes
    // here only ids whose (id - 1) / 50 is 0.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal sits on the left of equals, so a tag that is not a String, such as an
        // Integer, simply compares false and falls to the throw instead of raising a
        // ClassCastException or a NullPointerException.
        if ("layout/activity_about_0".equals(tag)) {
          // AboutBinding and, further down, CommonWebViewActivityBindingImpl are named by full
          // package path because neither is among the imports above.
          return new com.pellerix.voice.binding2.AboutBinding(component, view);
        }
        // The message concatenates the received tag through its toString, so a wrong or foreign
        // tag shows up in the crash log; a view inflated from some other layout but passed with
        // this layout's id ends here.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVATARPREVIEW: {
        if ("layout/activity_avatar_preview_0".equals(tag)) {
          // Binding classes do not follow the layout names: activity_avatar_preview builds
          // ActivityAvatarPreviewBindingImpl, but most cases below build classes whose names share
          // little with their layout, so this switch is where a layout's class has to be looked
          // up.
          return new ActivityAvatarPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_avatar_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLIPPHOTO: {
        if ("layout/activity_clip_photo_0".equals(tag)) {
          return new ClipPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clip_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONDIALOG: {
        if ("layout/activity_common_dialog_0".equals(tag)) {
          return new CommonDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONWEBVIEW: {
        if ("layout/activity_common_web_view_0".equals(tag)) {
          return new com.pellerix.voice.binding2.CommonWebViewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEROOM: {
        if ("layout/activity_create_room_0".equals(tag)) {
          // activity_create_room builds CreateRoomBindingImpl; the Impl suffix appears on some
          // classes here and not on others, so it cannot be used to predict the class for a
          // layout.
          return new CreateRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          // activity_feedback builds FeedbackActivityBinding2, while layout_feedback_nav_bar in
          // the next helper builds FeedbackActivityBinding3; the shared stem does not make them
          // one class.
          return new FeedbackActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWERS: {
        if ("layout/activity_followers_0".equals(tag)) {
          return new FollowersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_followers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWING: {
        if ("layout/activity_following_0".equals(tag)) {
          return new FollowingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_following is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDREQUEST: {
        if ("layout/activity_friend_request_0".equals(tag)) {
          return new FriendRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_request is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETVERIFICATIONCODE: {
        if ("layout/activity_get_verification_code_0".equals(tag)) {
          return new GetVerificationCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_verification_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEPAGE: {
        if ("layout/activity_homepage_0".equals(tag)) {
          return new HomepageActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_homepage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTVERIFICATIONCODE: {
        if ("layout/activity_input_verification_code_0".equals(tag)) {
          return new InputVerificationCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_verification_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGE: {
        if ("layout/activity_language_0".equals(tag)) {
          return new LanguageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEROOM: {
        if ("layout/activity_live_room_0".equals(tag)) {
          // activity_live_room builds LiveRoomBinding; layout_live_room_public_screen in the last
          // helper builds LiveRoomBinding2, so here a numeric suffix tells two different layouts
          // apart.
          return new LiveRoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEROOMBLACKLIST: {
        if ("layout/activity_live_room_black_list_0".equals(tag)) {
          return new BlackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_room_black_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEROOMGIFT: {
        if ("layout/activity_live_room_gift_0".equals(tag)) {
          return new LiveRoomGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_room_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEROOMINFO: {
        if ("layout/activity_live_room_info_0".equals(tag)) {
          // activity_live_room_info builds LiveRoomInfoBinding2, whereas layout_live_room_info in
          // the last helper builds LiveRoomInfoBindingImpl; the two layouts share a name stem but
          // not a binding class.
          return new LiveRoomInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_room_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEROOMONLINEMEMBER: {
        if ("layout/activity_live_room_online_member_0".equals(tag)) {
          return new LiveRoomOnlineMemberBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_room_online_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINHOME: {
        if ("layout/activity_login_home_0".equals(tag)) {
          return new LoginHomeActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFEEDBACKDETAIL: {
        if ("layout/activity_my_feedback_detail_0".equals(tag)) {
          return new MyFeedbackDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_feedback_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEWPHOTOS: {
        if ("layout/activity_preview_photos_0".equals(tag)) {
          return new PreviewPhotosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_photos is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACY: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new PrivacySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEEDIT: {
        if ("layout/activity_profile_edit_0".equals(tag)) {
          return new ProfileEditActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHFRIEND: {
        if ("layout/activity_search_friend_0".equals(tag)) {
          return new SearchFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCOUNTRY: {
        if ("layout/activity_select_country_0".equals(tag)) {
          return new SelectCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPWD: {
        if ("layout/activity_set_pwd_0".equals(tag)) {
          return new SetPwdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          // activity_splash builds LinearLayoutBinding, a class name that says nothing about the
          // screen; code that casts the returned binding for this layout must use this class.
          return new LinearLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMMESSAGE: {
        if ("layout/activity_system_message_0".equals(tag)) {
          return new SystemMessageActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVISITOR: {
        if ("layout/activity_visitor_0".equals(tag)) {
          return new VisitorListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_visitor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLET: {
        if ("layout/activity_wallet_0".equals(tag)) {
          return new WalletBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGARISTOCRACYUPGRADE: {
        if ("layout/dialog_aristocracy_upgrade_0".equals(tag)) {
          return new AristocracyUpgradeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_aristocracy_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHARM: {
        if ("layout/dialog_charm_0".equals(tag)) {
          return new CharmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_charm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKIN: {
        if ("layout/dialog_check_in_0".equals(tag)) {
          // dialog_check_in builds CheckInDialogBinding4, while layout_check_in_success and
          // layout_check_in_task in the next helper build CheckInDialogBinding and
          // CheckInDialogBinding2; the suffixes do not follow the id order.
          return new CheckInDialogBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_in is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOUNTRY: {
        if ("layout/dialog_country_0".equals(tag)) {
          return new CountryDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_country is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATEOFBIRTH: {
        if ("layout/dialog_date_of_birth_0".equals(tag)) {
          return new DateOfBirthDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_of_birth is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETECHAT: {
        if ("layout/dialog_delete_chat_0".equals(tag)) {
          return new DeleteChatDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEFRIEND: {
        if ("layout/dialog_delete_friend_0".equals(tag)) {
          return new DeleteFriendDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEASTEREGG: {
        if ("layout/dialog_easter_egg_0".equals(tag)) {
          return new EasterEggDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_easter_egg is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFOLLOWROOM: {
        if ("layout/dialog_follow_room_0".equals(tag)) {
          return new FollowRoomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_follow_room is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRIENDOPERATOR: {
        if ("layout/dialog_friend_operator_0".equals(tag)) {
          // dialog_friend_operator builds HomePageListBinding, and layout_item_friend_operator in
          // the third helper builds HomeOperatorBinding; neither class name mentions friends.
          return new HomePageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_friend_operator is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRIENDREQUEST: {
        if ("layout/dialog_friend_request_0".equals(tag)) {
          return new FriendRequestDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_friend_request is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGKICKUSEROUTROOM: {
        if ("layout/dialog_kick_user_out_room_0".equals(tag)) {
          return new KickUserOutRoomDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_kick_user_out_room is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEROOMEDITANNOUNCEMENT: {
        if ("layout/dialog_live_room_edit_announcement_0".equals(tag)) {
          return new EditAnnouncementDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_room_edit_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEROOMFUNCTION: {
        if ("layout/dialog_live_room_function_0".equals(tag)) {
          return new RoomFunctionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_room_function is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEROOMGETCAPPUCCINOGIFT: {
        if ("layout/dialog_live_room_get_cappuccino_gift_0".equals(tag)) {
          // Id 50, the last case of block 0; dialog_live_room_gift_count, next in alphabetical
          // order, is id 51 and lives in internalGetViewDataBinding1.
          return new LiveRoomGetCappuccinoGiftDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_room_get_cappuccino_gift is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case above. Every id from 1 to 50 has a case, so
    // under the dispatch in getDataBinder this line is hit only if a case is removed, and the null
    // then passes straight out of getDataBinder.
    return null;
  }

  /**
   * Builds bindings for ids 51 to 100, dialog_live_room_gift_count through
   * layout_home_frag_nav_bar, with the same tag check and exception as the first helper. It holds
   * the one case that tests two tags, for the two folder variants of dialog_live_room_owner_more.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is one of 51 to 100 on every call from getDataBinder; for example LAYOUT_FRAGHOME
    // = 80 gives (80 - 1) / 50 = 1.
    switch(internalId) {
      case  LAYOUT_DIALOGLIVEROOMGIFTCOUNT: {
        if ("layout/dialog_live_room_gift_count_0".equals(tag)) {
          // dialog_live_room_gift_count builds LiveRoomGiftCountDialogBinding and
          // dialog_live_room_gift_number builds LiveRoomGiftNumberDialogBinding2; their row
          // layouts in the third helper build GiftCountBinding and LiveRoomMemberBinding3.
          return new LiveRoomGiftCountDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_room_gift_count is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEROOMGIFTNUMBER: {
        if ("layout/dialog_live_room_gift_number_0".equals(tag)) {
          return new LiveRoomGiftNumberDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_room_gift_number is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEROOMINFOSETTING: {
        if ("layout/dialog_live_room_info_setting_0".equals(tag)) {
          return new LiveRoomInfoSettingDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_room_info_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEROOMMEMBERINFO: {
        if ("layout/dialog_live_room_member_info_0".equals(tag)) {
          return new LiveRoomMemberInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_room_member_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEROOMONLINE: {
        if ("layout/dialog_live_room_online_0".equals(tag)) {
          // dialog_live_room_online builds MicOperateBindingImpl, while layout_item_mic_operate in
          // the third helper builds MicOperateItemBinding.
          return new MicOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_room_online is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEROOMOWNERMORE: {
        // The default layout folder is tried first. A root inflated from the layout-ldrtl folder,
        // which Android selects under right-to-left layout direction, carries the second tag and
        // gets LiveDialogBinding3 instead, so callers of this layout receive one of two classes
        // depending on layout direction.
        if ("layout/dialog_live_room_owner_more_0".equals(tag)) {
          return new LiveDialogBinding2(component, view);
        }
        // Checked only after the default tag failed; the two accepted tags differ only in the
        // folder prefix.
        if ("layout-ldrtl/dialog_live_room_owner_more_0".equals(tag)) {
          return new LiveDialogBinding3(component, view);
        }
        // A tag from neither folder reaches this throw, for example a tag naming a different
        // layout.
        throw new IllegalArgumentException("The tag for dialog_live_room_owner_more is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEROOMPWD: {
        if ("layout/dialog_live_room_pwd_0".equals(tag)) {
          return new LiveRoomPwdDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_room_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEROOMRENAME: {
        if ("layout/dialog_live_room_rename_0".equals(tag)) {
          return new LiveRoomRenameDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_room_rename is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEROOMTAG: {
        if ("layout/dialog_live_room_tag_0".equals(tag)) {
          // dialog_live_room_tag builds DialogLiveRoomTagBindingImpl, one of the few classes whose
          // name echoes its layout file.
          return new DialogLiveRoomTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_room_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEROOMTHEME: {
        if ("layout/dialog_live_room_theme_0".equals(tag)) {
          return new LiveRoomThemeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_room_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEROOMUNLOCK: {
        if ("layout/dialog_live_room_unlock_0".equals(tag)) {
          return new DialogLiveRoomUnlockBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_room_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOCALMUSICLIST: {
        if ("layout/dialog_local_music_list_0".equals(tag)) {
          return new LocalMusicListDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_local_music_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMUSICPLAYLIST: {
        if ("layout/dialog_music_play_list_0".equals(tag)) {
          return new MusicPlayListDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_music_play_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNETERROR: {
        if ("layout/dialog_net_error_0".equals(tag)) {
          return new NetErrorDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_net_error is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOPULARVALUE: {
        if ("layout/dialog_popular_value_0".equals(tag)) {
          return new PopularValueDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_popular_value is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROOMNOTIFICATION: {
        if ("layout/dialog_room_notification_0".equals(tag)) {
          return new RoomNotificationDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARKBITE: {
        if ("layout/dialog_shark_bite_0".equals(tag)) {
          // dialog_shark_bite builds DialogSharkBiteBinding; the six layout_item_shark_bite_ rows
          // in the last helper each build yet another class.
          return new DialogSharkBiteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shark_bite is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTAG: {
        if ("layout/dialog_tag_0".equals(tag)) {
          return new DialogTagBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTAKEPHOTO: {
        if ("layout/dialog_take_photo_0".equals(tag)) {
          return new TakePhotoDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_take_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATEAPP: {
        if ("layout/dialog_update_app_0".equals(tag)) {
          return new DialogUpdateAppBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAGVIEWROOM: {
        if ("layout/drag_view_room_0".equals(tag)) {
          // drag_view_room builds LiveRoomCoverBinding rather than a class named after the layout;
          // likewise frag_empty, frag_home and frag_message below build RootLayoutBinding,
          // LottieViewPagerBinding and ViewPagerBinding.
          return new LiveRoomCoverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for drag_view_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGBIGEMOTION: {
        if ("layout/frag_big_emotion_0".equals(tag)) {
          // frag_big_emotion builds EmotionListBinding and frag_emoji builds EmotionListBinding2,
          // while their rows in the next helper, layout_item_big_emotion and layout_item_emoji,
          // build EmotionItemBinding2 and EmotionItemBinding, so the suffixes pair crosswise.
          return new EmotionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_big_emotion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGCONVERSATION: {
        if ("layout/frag_conversation_0".equals(tag)) {
          return new SimpleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGCOUNTRY: {
        if ("layout/frag_country_0".equals(tag)) {
          return new FragCountryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_country is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGEMOJI: {
        if ("layout/frag_emoji_0".equals(tag)) {
          return new EmotionListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGEMOTION: {
        if ("layout/frag_emotion_0".equals(tag)) {
          return new EmotionFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_emotion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGEMPTY: {
        if ("layout/frag_empty_0".equals(tag)) {
          return new RootLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGFEEDBACK: {
        if ("layout/frag_feedback_0".equals(tag)) {
          return new FeedbackFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGFRIENDS: {
        if ("layout/frag_friends_0".equals(tag)) {
          return new FriendListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGHOME: {
        if ("layout/frag_home_0".equals(tag)) {
          return new LottieViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGHOMEALL: {
        if ("layout/frag_home_all_0".equals(tag)) {
          // frag_home_all builds HomeFragmentBinding and frag_home_related builds HomeRoomBinding,
          // while frag_home itself, just above, builds LottieViewPagerBinding.
          return new HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_home_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGHOMERELATED: {
        if ("layout/frag_home_related_0".equals(tag)) {
          return new HomeRoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_home_related is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGLIVEROOMFOLLOWER: {
        if ("layout/frag_live_room_follower_0".equals(tag)) {
          return new FragLiveRoomFollowerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_live_room_follower is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGLIVEROOMGIFT: {
        if ("layout/frag_live_room_gift_0".equals(tag)) {
          // frag_live_room_gift builds LiveRoomGiftFragBinding and frag_live_room_gift_vp builds
          // LiveRoomGiftBinding2, while activity_live_room_gift in the first helper builds
          // LiveRoomGiftBinding.
          return new LiveRoomGiftFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_live_room_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGLIVEROOMGIFTVP: {
        if ("layout/frag_live_room_gift_vp_0".equals(tag)) {
          return new LiveRoomGiftBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_live_room_gift_vp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGLIVEROOMPROFILE: {
        if ("layout/frag_live_room_profile_0".equals(tag)) {
          return new LiveRoomProfileFragBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_live_room_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGME: {
        if ("layout/frag_me_0".equals(tag)) {
          return new ProfileFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMESSAGE: {
        if ("layout/frag_message_0".equals(tag)) {
          return new ViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMYFEEDBACK: {
        if ("layout/frag_my_feedback_0".equals(tag)) {
          return new FeedbackListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_my_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGPREVIEWIMAGE: {
        if ("layout/frag_preview_image_0".equals(tag)) {
          return new PhotoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_preview_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGSEARCHROOM: {
        if ("layout/frag_search_room_0".equals(tag)) {
          // frag_search_room and frag_search_user build SearchResultBinding and
          // SearchResultBinding2; their row layouts in the last helper build SearchRoomBinding and
          // SearchUserBinding.
          return new SearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_search_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGSEARCHUSER: {
        if ("layout/frag_search_user_0".equals(tag)) {
          return new SearchResultBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_search_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGTAG: {
        if ("layout/frag_tag_0".equals(tag)) {
          return new TagListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAVATARPREVIEWNAVBAR: {
        if ("layout/layout_avatar_preview_navbar_0".equals(tag)) {
          // layout_avatar_preview_navbar builds SimpleTextBinding and
          // layout_clip_photo_navbar_done below builds EmptyLayoutBinding; each navbar layout here
          // gets its own class.
          return new SimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_avatar_preview_navbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKINSUCCESS: {
        if ("layout/layout_check_in_success_0".equals(tag)) {
          return new CheckInDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_check_in_success is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKINTASK: {
        if ("layout/layout_check_in_task_0".equals(tag)) {
          return new CheckInDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_check_in_task is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCLIPPHOTONAVBARDONE: {
        if ("layout/layout_clip_photo_navbar_done_0".equals(tag)) {
          return new EmptyLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_clip_photo_navbar_done is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONWEBVIEWNAVBAR: {
        if ("layout/layout_common_webview_navbar_0".equals(tag)) {
          return new NavbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_webview_navbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEEDBACKNAVBAR: {
        if ("layout/layout_feedback_nav_bar_0".equals(tag)) {
          // layout_feedback_nav_bar builds FeedbackActivityBinding3, a class separate from the
          // FeedbackActivityBinding2 built for activity_feedback.
          return new FeedbackActivityBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feedback_nav_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEFRAGNAVBAR: {
        if ("layout/layout_home_frag_nav_bar_0".equals(tag)) {
          // Id 100, the last case of block 1; layout_home_frag_nav_bar builds HomeBannerBinding,
          // and layout_item_home_all_banner, id 113 in the next helper, builds HomeBannerBinding2.
          return new HomeBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_frag_nav_bar is invalid. Received: " + tag);
      }
    }
    // Reached only for an id from 51 to 100 with no case; each of those fifty ids has one.
    return null;
  }

  /**
   * Builds bindings for ids 101 to 150, the layout_item_ rows from layout_item_big_emotion through
   * layout_item_search_music_list, with the same single-tag check and IllegalArgumentException as
   * the first helper.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Example: LAYOUT_LAYOUTITEMHOMEROOM = 114 arrives here because (114 - 1) / 50 = 2.
    switch(internalId) {
      case  LAYOUT_LAYOUTITEMBIGEMOTION: {
        if ("layout/layout_item_big_emotion_0".equals(tag)) {
          return new EmotionItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_big_emotion is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCONSERVATION: {
        if ("layout/layout_item_conservation_0".equals(tag)) {
          // layout_item_conservation builds ChatUserItemBinding; the tag literal spells the file
          // name exactly as the R.layout field does, which the String.equals test requires.
          return new ChatUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_conservation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCOUNTRY: {
        if ("layout/layout_item_country_0".equals(tag)) {
          return new CountryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_country is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMDIALOGUPDATEAPP: {
        if ("layout/layout_item_dialog_update_app_0".equals(tag)) {
          return new UpdateAppDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_dialog_update_app is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMDIALOGUPDATEAPPFULLSCREEN: {
        if ("layout/layout_item_dialog_update_app_fullscreen_0".equals(tag)) {
          return new UpdateAppDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_dialog_update_app_fullscreen is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMEMOJI: {
        if ("layout/layout_item_emoji_0".equals(tag)) {
          return new EmotionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFEEDBACKCATEGORY: {
        if ("layout/layout_item_feedback_category_0".equals(tag)) {
          return new FeedbackCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_feedback_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFEEDBACKIMG: {
        if ("layout/layout_item_feedback_img_0".equals(tag)) {
          return new FeedbackImgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_feedback_img is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFOLLOWERS: {
        if ("layout/layout_item_followers_0".equals(tag)) {
          // layout_item_followers builds ItemUserInfoBinding and layout_item_following builds
          // UserRowBinding, and layout_item_visitor in the last helper builds UserItemBinding:
          // three user rows, three classes, so code that casts these results must use the class of
          // each row.
          return new ItemUserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_followers is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFOLLOWING: {
        if ("layout/layout_item_following_0".equals(tag)) {
          return new UserRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_following is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFRIENDOPERATOR: {
        if ("layout/layout_item_friend_operator_0".equals(tag)) {
          return new HomeOperatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_friend_operator is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMFRIENDREQUEST: {
        if ("layout/layout_item_friend_request_0".equals(tag)) {
          return new FriendItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_friend_request is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMHOMEALLBANNER: {
        if ("layout/layout_item_home_all_banner_0".equals(tag)) {
          return new HomeBannerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_home_all_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMHOMEROOM: {
        if ("layout/layout_item_home_room_0".equals(tag)) {
          return new HomeRoomItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_home_room is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMINTERESTS: {
        if ("layout/layout_item_interests_0".equals(tag)) {
          return new LiveRoomTagBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_interests is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLIVEROOMBLACKLIST: {
        if ("layout/layout_item_live_room_black_list_0".equals(tag)) {
          // Four room-member rows map to four classes: black list to LiveRoomMemberItemBinding3
          // here, follower to LiveRoomMemberBinding next, mike to LiveRoomMemberItemBinding2 and
          // online member to LiveRoomMemberItemBinding further down.
          return new LiveRoomMemberItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_live_room_black_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLIVEROOMFOLLOWER: {
        if ("layout/layout_item_live_room_follower_0".equals(tag)) {
          return new LiveRoomMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_live_room_follower is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLIVEROOMGIFT: {
        if ("layout/layout_item_live_room_gift_0".equals(tag)) {
          return new GiftItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_live_room_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLIVEROOMGIFTCOUNT: {
        if ("layout/layout_item_live_room_gift_count_0".equals(tag)) {
          return new GiftCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_live_room_gift_count is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLIVEROOMGIFTNUMBER: {
        if ("layout/layout_item_live_room_gift_number_0".equals(tag)) {
          // layout_item_live_room_gift_number builds LiveRoomMemberBinding3, a member-named class
          // for a gift row.
          return new LiveRoomMemberBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_live_room_gift_number is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLIVEROOMMESSAGEANNOUNCEMENT: {
        if ("layout/layout_item_live_room_message_announcement_0".equals(tag)) {
          // Seven live-room message rows map to seven classes: announcement, message and
          // system_msg build MessageDetailBinding, MessageDetailBinding2 and
          // MessageDetailBinding3; emotion_msg, gift_msg and img build ItemPsmMessageBinding,
          // PsmMessageBinding and PsmMessageBinding2; undefined builds MessageItemBinding.
          return new MessageDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_live_room_message_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLIVEROOMMESSAGEEMOTIONMSG: {
        if ("layout/layout_item_live_room_message_emotion_msg_0".equals(tag)) {
          return new ItemPsmMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_live_room_message_emotion_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLIVEROOMMESSAGEGIFTMSG: {
        if ("layout/layout_item_live_room_message_gift_msg_0".equals(tag)) {
          return new PsmMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_live_room_message_gift_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLIVEROOMMESSAGEIMG: {
        if ("layout/layout_item_live_room_message_img_0".equals(tag)) {
          return new PsmMessageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_live_room_message_img is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLIVEROOMMESSAGEMESSAGE: {
        if ("layout/layout_item_live_room_message_message_0".equals(tag)) {
          return new MessageDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_live_room_message_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLIVEROOMMESSAGESYSTEMMSG: {
        if ("layout/layout_item_live_room_message_system_msg_0".equals(tag)) {
          return new MessageDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_live_room_message_system_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLIVEROOMMESSAGEUNDEFINED: {
        if ("layout/layout_item_live_room_message_undefined_0".equals(tag)) {
          return new MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_live_room_message_undefined is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLIVEROOMMIKE: {
        if ("layout/layout_item_live_room_mike_0".equals(tag)) {
          return new LiveRoomMemberItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_live_room_mike is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLIVEROOMNUMBERS: {
        if ("layout/layout_item_live_room_numbers_0".equals(tag)) {
          // layout_item_live_room_numbers builds AristocracyMemberBinding, while
          // layout_live_room_numbers in the last helper builds LiveRoomRhythmBinding.
          return new AristocracyMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_live_room_numbers is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLIVEROOMTAG: {
        if ("layout/layout_item_live_room_tag_0".equals(tag)) {
          // layout_item_live_room_tag builds LiveRoomTagBinding, and layout_item_interests above
          // builds LiveRoomTagBinding2.
          return new LiveRoomTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_live_room_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLIVEROOMTHEME: {
        if ("layout/layout_item_live_room_theme_0".equals(tag)) {
          return new LiveRoomBgItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_live_room_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLOCALMUSIC: {
        if ("layout/layout_item_local_music_0".equals(tag)) {
          return new MusicItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_local_music is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMMESSAGEFRIEND: {
        if ("layout/layout_item_message_friend_0".equals(tag)) {
          return new FriendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_message_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMMESSAGEMEDAL: {
        if ("layout/layout_item_message_medal_0".equals(tag)) {
          return new MedalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_message_medal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMMICOPERATE: {
        if ("layout/layout_item_mic_operate_0".equals(tag)) {
          return new MicOperateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_mic_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMMUSICPLAYLIST: {
        if ("layout/layout_item_music_play_list_0".equals(tag)) {
          // layout_item_music_play_list builds MusicPlayListBinding, distinct from the
          // MusicPlayListDialogBinding2 built for dialog_music_play_list in the previous helper.
          return new MusicPlayListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_music_play_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMMUSICPLAYING: {
        if ("layout/layout_item_music_playing_0".equals(tag)) {
          return new MusicPlayerBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_music_playing is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMMYFEEDBACK: {
        if ("layout/layout_item_my_feedback_0".equals(tag)) {
          return new FeedbackItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_my_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMMYFEEDBACKDETAILCUSTOMERIMG: {
        if ("layout/layout_item_my_feedback_detail_customer_img_0".equals(tag)) {
          // The four feedback-detail rows split by side and content: the customer image and text
          // rows build CustomerServiceImageBinding and CustomerServiceItemBinding, the my_ image
          // and text rows build FeedbackImgItemBinding2 and FeedbackTextBinding.
          return new CustomerServiceImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_my_feedback_detail_customer_img is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMMYFEEDBACKDETAILCUSTOMERTEXT: {
        if ("layout/layout_item_my_feedback_detail_customer_text_0".equals(tag)) {
          return new CustomerServiceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_my_feedback_detail_customer_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMMYFEEDBACKDETAILMYIMG: {
        if ("layout/layout_item_my_feedback_detail_my_img_0".equals(tag)) {
          return new FeedbackImgItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_my_feedback_detail_my_img is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMMYFEEDBACKDETAILMYTEXT: {
        if ("layout/layout_item_my_feedback_detail_my_text_0".equals(tag)) {
          return new FeedbackTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_my_feedback_detail_my_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMNOMOREDATA: {
        if ("layout/layout_item_no_more_data_0".equals(tag)) {
          // layout_item_no_more_data builds LinearContainerBinding.
          return new LinearContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_no_more_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMONLINEMEMBER: {
        if ("layout/layout_item_online_member_0".equals(tag)) {
          return new LiveRoomMemberItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_online_member is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPROFILEEDITTAG: {
        if ("layout/layout_item_profile_edit_tag_0".equals(tag)) {
          // layout_item_profile_edit_tag builds TagContentItemBinding, whereas
          // layout_item_tag_content in the last helper builds TagItemBinding2; the class named
          // after tag content belongs to a different layout.
          return new TagContentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_profile_edit_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMROOMFUNCTIONMENU: {
        if ("layout/layout_item_room_function_menu_0".equals(tag)) {
          // layout_item_room_function_menu builds LiveDialogBinding, a separate class from the
          // LiveDialogBinding2 and LiveDialogBinding3 chosen for dialog_live_room_owner_more.
          return new LiveDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_room_function_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMROOMPUSHNOTIFICATIION: {
        // The tag literal keeps the file name's spelling character for character; renaming the
        // file means changing this literal, the R.layout reference and the InnerLayoutIdLookup key
        // together.
        if ("layout/layout_item_room_push_notificatiion_0".equals(tag)) {
          return new RoomPushNotificationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_room_push_notificatiion is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSEARCHFRIEND: {
        if ("layout/layout_item_search_friend_0".equals(tag)) {
          return new SearchUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_search_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSEARCHHISTORY: {
        if ("layout/layout_item_search_history_0".equals(tag)) {
          return new SimpleTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSEARCHMUSICLIST: {
        if ("layout/layout_item_search_music_list_0".equals(tag)) {
          // Id 150 closes block 2; layout_item_search_music_list builds SearchMusicDialogBinding.
          return new SearchMusicDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_search_music_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an id from 101 to 150 without a case; each of those fifty ids has one.
    return null;
  }

  /**
   * Builds bindings for ids 151 to 173, layout_item_search_room through layout_search_nav_bar. The
   * block holds 23 of its possible 50 ids, so ids up to 200 would still route here before a fifth
   * helper became necessary.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Example: LAYOUT_LAYOUTSEARCHNAVBAR = 173 arrives here because (173 - 1) / 50 = 3.
    switch(internalId) {
      case  LAYOUT_LAYOUTITEMSEARCHROOM: {
        if ("layout/layout_item_search_room_0".equals(tag)) {
          return new SearchRoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_search_room is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSEARCHUSER: {
        if ("layout/layout_item_search_user_0".equals(tag)) {
          return new SearchUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_search_user is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSELECTCOUNTRYCHILD: {
        if ("layout/layout_item_select_country_child_0".equals(tag)) {
          // The country picker rows build CountryCodeItemBinding for the child row and
          // CountryCodeItemBinding2 for the group row, while layout_item_country in the previous
          // helper builds CountryItemBinding.
          return new CountryCodeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_select_country_child is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSELECTCOUNTRYGROUP: {
        if ("layout/layout_item_select_country_group_0".equals(tag)) {
          return new CountryCodeItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_select_country_group is invalid. Received: " + tag);
      }
      // The six shark-bite rows each build a different class: game_over
      // SharkBiteParticipantBinding, in_game SharkBiteDialogBinding, participant
      // GameParticipantBinding, select_member ParticipantBinding, start_game
      // SharkBiteSelectDialogBinding and tooth LiveParticipantBinding.
      case  LAYOUT_LAYOUTITEMSHARKBITEGAMEOVER: {
        if ("layout/layout_item_shark_bite_game_over_0".equals(tag)) {
          return new SharkBiteParticipantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_shark_bite_game_over is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSHARKBITEINGAME: {
        if ("layout/layout_item_shark_bite_in_game_0".equals(tag)) {
          return new SharkBiteDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_shark_bite_in_game is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSHARKBITEPARTICIPANT: {
        if ("layout/layout_item_shark_bite_participant_0".equals(tag)) {
          return new GameParticipantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_shark_bite_participant is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSHARKBITESELECTMEMBER: {
        if ("layout/layout_item_shark_bite_select_member_0".equals(tag)) {
          return new ParticipantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_shark_bite_select_member is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSHARKBITESTARTGAME: {
        if ("layout/layout_item_shark_bite_start_game_0".equals(tag)) {
          return new SharkBiteSelectDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_shark_bite_start_game is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSHARKBITETOOTH: {
        if ("layout/layout_item_shark_bite_tooth_0".equals(tag)) {
          return new LiveParticipantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_shark_bite_tooth is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSYSTEMMESSAGE: {
        if ("layout/layout_item_system_message_0".equals(tag)) {
          return new SystemMessageItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMTAG: {
        if ("layout/layout_item_tag_0".equals(tag)) {
          // layout_item_tag builds TagItemBinding and layout_item_tag_content builds
          // TagItemBinding2.
          return new TagItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMTAGCONTENT: {
        if ("layout/layout_item_tag_content_0".equals(tag)) {
          return new TagItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_tag_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMVISITOR: {
        if ("layout/layout_item_visitor_0".equals(tag)) {
          return new UserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_visitor is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMWALLET: {
        if ("layout/layout_item_wallet_0".equals(tag)) {
          // layout_item_wallet builds WalletGoodsBinding and layout_item_wallet_header builds
          // WalletItemBinding, so the header row, not the goods row, gets the class named after
          // items.
          return new WalletGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMWALLETHEADER: {
        if ("layout/layout_item_wallet_header_0".equals(tag)) {
          return new WalletItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_wallet_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEROOMBOTTOMMENU: {
        if ("layout/layout_live_room_bottom_menu_0".equals(tag)) {
          return new LiveRoomInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_room_bottom_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEROOMINFO: {
        if ("layout/layout_live_room_info_0".equals(tag)) {
          // layout_live_room_info builds LiveRoomInfoBindingImpl, distinct from the
          // LiveRoomInfoBinding2 built for activity_live_room_info.
          return new LiveRoomInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_room_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEROOMMIKE: {
        if ("layout/layout_live_room_mike_0".equals(tag)) {
          // layout_live_room_mike builds LiveRoomMemberBinding2, and its row,
          // layout_item_live_room_mike, builds LiveRoomMemberItemBinding2.
          return new LiveRoomMemberBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_room_mike is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEROOMNUMBERS: {
        if ("layout/layout_live_room_numbers_0".equals(tag)) {
          return new LiveRoomRhythmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_room_numbers is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEROOMPUBLICSCREEN: {
        if ("layout/layout_live_room_public_screen_0".equals(tag)) {
          return new LiveRoomBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_room_public_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGEFRAGNAVBAR: {
        if ("layout/layout_message_frag_nav_bar_0".equals(tag)) {
          return new SlideIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_frag_nav_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHNAVBAR: {
        if ("layout/layout_search_nav_bar_0".equals(tag)) {
          // Id 173, the last case of the last block.
          return new SearchBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_nav_bar is invalid. Received: " + tag);
      }
    }
    // Reached only for an id from 151 to 173 without a case, or for 174 to 200, which no constant
    // uses.
    return null;
  }

  /**
   * Lists the binding mappers of the library modules this app builds on; the androidx runtime
   * combines them with this one, so layouts and BR names owned by those modules are answered by
   * their own mappers rather than here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list and fresh mapper objects on every call; the capacity of 5 matches the five adds
    // below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base adapters mapper shipped with the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each following entry is the mapper of a module referenced by package; a module with its own
    // binding layouts is resolved only if its mapper is listed here or by one of these mappers.
    result.add(new com.lib.basic.DataBinderMapperImpl());
    result.add(new com.lib.im.DataBinderMapperImpl());
    result.add(new lib.pellerix.DataBinderMapperImpl());
    result.add(new vector.DataBinderMapperImpl());
    return result;
  }

  /**
   * Entry point for single-root layouts: returns the binding for a layout this class holds, null
   * for any layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, and throws when the id is known but
   * the root view has no tag or an unexpected one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId, get returns the SparseIntArray default of 0. Example: a layout
    // owned by one of the dependency modules gives 0 here, and the method falls to the final
    // return null.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real internal ids, since numbering starts at 1.
    if(internalId > 0) {
      // The root tag chosen at inflation both confirms the layout name and tells apart the folder
      // variant, which is how dialog_live_room_owner_more picks between its two classes.
      Object tag = view.getTag();
      // A null tag on a recognized layout is an error rather than a miss: the RuntimeException is
      // raised before any helper runs, which is why the helpers never have to handle a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 internal ids.
      switch((internalId - 1) / 50) {
        // Block 0, ids 1 to 50. Example: LAYOUT_DIALOGCHARM = 37 gives (37 - 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Block 1, ids 51 to 100. Example: LAYOUT_FRAGME = 87 gives 86 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Block 2, ids 101 to 150. Example: LAYOUT_LAYOUTITEMHOMEROOM = 114 gives 113 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        // Block 3, ids 151 to 173. Example: LAYOUT_LAYOUTITEMWALLET = 165 gives 164 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and would also be reached if the quotient had no case; with
    // ids capped at 173 the quotient is at most 3.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views. A null or empty array returns
   * null before any lookup, and otherwise only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant: 0 for a layout not held here, which falls to the
    // final return null.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only views[0] is read; the tags of later views in the array are not checked.
      Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view variant, a recognized layout with an untagged first view throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for a recognized id with a tagged first view the method falls
      // through and returns null; no layout in this class is built through the array path.
      switch((internalId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string, such as "layout/activity_about_0", to its R.layout id.
   * The first non-null call is what loads InnerLayoutIdLookup and fills its map.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return for null skips the map entirely, so a null tag gives 0 without loading the
    // nested class.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gets null from the HashMap, which the next line turns into 0, the value read
    // as no layout; a known tag is unboxed to its int resource id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR property index to its name, for example 13 to "nickname"; any index outside 0 to 29
   * gives null, since SparseArray.get returns null for a missing key. The first call loads
   * InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No range check is made here; the SparseArray lookup alone decides between a name and null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: the JVM builds its table only when the class is first used, which here is the
   * first convertBrIdToString call, so the table is not built for callers that never ask for a BR
   * name.
   */
  private static class InnerBrLookup {
    /**
     * 30 puts follow with keys 0 to 29, matching the initial capacity; the array would still grow
     * if more were added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Index 0 is "_all", the catch-all BR entry the data binding library uses to signal that
      // every bound property changed.
      sKeys.put(0, "_all");
      // After index 0 the names run in alphabetical order, so each index depends on the full set
      // of names; adding a name in the middle shifts every later index.
      sKeys.put(1, "adapter");
      sKeys.put(2, "aristocracy");
      sKeys.put(3, "dialog");
      sKeys.put(4, "enable");
      sKeys.put(5, "fansNum");
      sKeys.put(6, "followsNum");
      sKeys.put(7, "headimgurl");
      sKeys.put(8, "headwearPng");
      sKeys.put(9, "headwearSvga");
      sKeys.put(10, "item");
      sKeys.put(11, "last");
      sKeys.put(12, "micAristocracyUrl");
      sKeys.put(13, "nickname");
      sKeys.put(14, "open");
      sKeys.put(15, "owner");
      sKeys.put(16, "playing");
      sKeys.put(17, "plugin");
      sKeys.put(18, "popularHigher");
      sKeys.put(19, "popularValue");
      sKeys.put(20, "popularValueStr");
      sKeys.put(21, "pos");
      sKeys.put(22, "select");
      sKeys.put(23, "selected");
      sKeys.put(24, "showMicAristocracy");
      sKeys.put(25, "showWave");
      sKeys.put(26, "timerFinish");
      sKeys.put(27, "toast");
      sKeys.put(28, "uid");
      // 29 is the highest index; a BR id of 30 or more returns null from convertBrIdToString.
      sKeys.put(29, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-layout map; like InnerBrLookup it is initialized only on first
   * use, here the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 174 entries follow: one tag for each of the 173 layouts plus the extra layout-ldrtl tag of
     * dialog_live_room_owner_more.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(174);

    static {
      // Keys are full root tags, folder prefix and _0 suffix included, the same literals the
      // helper switches compare against, so any tag those switches accept also resolves here.
      sKeys.put("layout/activity_about_0", com.pellerix.voice.R.layout.activity_about);
      sKeys.put("layout/activity_avatar_preview_0", com.pellerix.voice.R.layout.activity_avatar_preview);
      sKeys.put("layout/activity_clip_photo_0", com.pellerix.voice.R.layout.activity_clip_photo);
      sKeys.put("layout/activity_common_dialog_0", com.pellerix.voice.R.layout.activity_common_dialog);
      sKeys.put("layout/activity_common_web_view_0", com.pellerix.voice.R.layout.activity_common_web_view);
      sKeys.put("layout/activity_create_room_0", com.pellerix.voice.R.layout.activity_create_room);
      sKeys.put("layout/activity_feedback_0", com.pellerix.voice.R.layout.activity_feedback);
      sKeys.put("layout/activity_followers_0", com.pellerix.voice.R.layout.activity_followers);
      sKeys.put("layout/activity_following_0", com.pellerix.voice.R.layout.activity_following);
      sKeys.put("layout/activity_friend_request_0", com.pellerix.voice.R.layout.activity_friend_request);
      sKeys.put("layout/activity_get_verification_code_0", com.pellerix.voice.R.layout.activity_get_verification_code);
      sKeys.put("layout/activity_homepage_0", com.pellerix.voice.R.layout.activity_homepage);
      sKeys.put("layout/activity_input_verification_code_0", com.pellerix.voice.R.layout.activity_input_verification_code);
      sKeys.put("layout/activity_language_0", com.pellerix.voice.R.layout.activity_language);
      sKeys.put("layout/activity_live_room_0", com.pellerix.voice.R.layout.activity_live_room);
      sKeys.put("layout/activity_live_room_black_list_0", com.pellerix.voice.R.layout.activity_live_room_black_list);
      sKeys.put("layout/activity_live_room_gift_0", com.pellerix.voice.R.layout.activity_live_room_gift);
      sKeys.put("layout/activity_live_room_info_0", com.pellerix.voice.R.layout.activity_live_room_info);
      sKeys.put("layout/activity_live_room_online_member_0", com.pellerix.voice.R.layout.activity_live_room_online_member);
      sKeys.put("layout/activity_login_0", com.pellerix.voice.R.layout.activity_login);
      sKeys.put("layout/activity_login_home_0", com.pellerix.voice.R.layout.activity_login_home);
      sKeys.put("layout/activity_main_0", com.pellerix.voice.R.layout.activity_main);
      sKeys.put("layout/activity_my_feedback_detail_0", com.pellerix.voice.R.layout.activity_my_feedback_detail);
      sKeys.put("layout/activity_preview_photos_0", com.pellerix.voice.R.layout.activity_preview_photos);
      sKeys.put("layout/activity_privacy_0", com.pellerix.voice.R.layout.activity_privacy);
      sKeys.put("layout/activity_profile_edit_0", com.pellerix.voice.R.layout.activity_profile_edit);
      sKeys.put("layout/activity_search_0", com.pellerix.voice.R.layout.activity_search);
      sKeys.put("layout/activity_search_friend_0", com.pellerix.voice.R.layout.activity_search_friend);
      sKeys.put("layout/activity_select_country_0", com.pellerix.voice.R.layout.activity_select_country);
      sKeys.put("layout/activity_set_pwd_0", com.pellerix.voice.R.layout.activity_set_pwd);
      sKeys.put("layout/activity_setting_0", com.pellerix.voice.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.pellerix.voice.R.layout.activity_splash);
      sKeys.put("layout/activity_system_message_0", com.pellerix.voice.R.layout.activity_system_message);
      sKeys.put("layout/activity_visitor_0", com.pellerix.voice.R.layout.activity_visitor);
      sKeys.put("layout/activity_wallet_0", com.pellerix.voice.R.layout.activity_wallet);
      sKeys.put("layout/dialog_aristocracy_upgrade_0", com.pellerix.voice.R.layout.dialog_aristocracy_upgrade);
      sKeys.put("layout/dialog_charm_0", com.pellerix.voice.R.layout.dialog_charm);
      sKeys.put("layout/dialog_check_in_0", com.pellerix.voice.R.layout.dialog_check_in);
      sKeys.put("layout/dialog_country_0", com.pellerix.voice.R.layout.dialog_country);
      sKeys.put("layout/dialog_date_of_birth_0", com.pellerix.voice.R.layout.dialog_date_of_birth);
      sKeys.put("layout/dialog_delete_chat_0", com.pellerix.voice.R.layout.dialog_delete_chat);
      sKeys.put("layout/dialog_delete_friend_0", com.pellerix.voice.R.layout.dialog_delete_friend);
      sKeys.put("layout/dialog_easter_egg_0", com.pellerix.voice.R.layout.dialog_easter_egg);
      sKeys.put("layout/dialog_follow_room_0", com.pellerix.voice.R.layout.dialog_follow_room);
      sKeys.put("layout/dialog_friend_operator_0", com.pellerix.voice.R.layout.dialog_friend_operator);
      sKeys.put("layout/dialog_friend_request_0", com.pellerix.voice.R.layout.dialog_friend_request);
      sKeys.put("layout/dialog_kick_user_out_room_0", com.pellerix.voice.R.layout.dialog_kick_user_out_room);
      sKeys.put("layout/dialog_live_room_edit_announcement_0", com.pellerix.voice.R.layout.dialog_live_room_edit_announcement);
      sKeys.put("layout/dialog_live_room_function_0", com.pellerix.voice.R.layout.dialog_live_room_function);
      sKeys.put("layout/dialog_live_room_get_cappuccino_gift_0", com.pellerix.voice.R.layout.dialog_live_room_get_cappuccino_gift);
      sKeys.put("layout/dialog_live_room_gift_count_0", com.pellerix.voice.R.layout.dialog_live_room_gift_count);
      sKeys.put("layout/dialog_live_room_gift_number_0", com.pellerix.voice.R.layout.dialog_live_room_gift_number);
      sKeys.put("layout/dialog_live_room_info_setting_0", com.pellerix.voice.R.layout.dialog_live_room_info_setting);
      sKeys.put("layout/dialog_live_room_member_info_0", com.pellerix.voice.R.layout.dialog_live_room_member_info);
      sKeys.put("layout/dialog_live_room_online_0", com.pellerix.voice.R.layout.dialog_live_room_online);
      // This tag and the layout-ldrtl one on the next line map to the same R.layout id, so the
      // reverse lookup cannot tell which folder a tag came from; that difference matters only in
      // internalGetViewDataBinding1.
      sKeys.put("layout/dialog_live_room_owner_more_0", com.pellerix.voice.R.layout.dialog_live_room_owner_more);
      // The only key with a folder other than layout; without it, getLayoutId would return 0 for a
      // root inflated from the right-to-left variant.
      sKeys.put("layout-ldrtl/dialog_live_room_owner_more_0", com.pellerix.voice.R.layout.dialog_live_room_owner_more);
      sKeys.put("layout/dialog_live_room_pwd_0", com.pellerix.voice.R.layout.dialog_live_room_pwd);
      sKeys.put("layout/dialog_live_room_rename_0", com.pellerix.voice.R.layout.dialog_live_room_rename);
      sKeys.put("layout/dialog_live_room_tag_0", com.pellerix.voice.R.layout.dialog_live_room_tag);
      sKeys.put("layout/dialog_live_room_theme_0", com.pellerix.voice.R.layout.dialog_live_room_theme);
      sKeys.put("layout/dialog_live_room_unlock_0", com.pellerix.voice.R.layout.dialog_live_room_unlock);
      sKeys.put("layout/dialog_local_music_list_0", com.pellerix.voice.R.layout.dialog_local_music_list);
      sKeys.put("layout/dialog_music_play_list_0", com.pellerix.voice.R.layout.dialog_music_play_list);
      sKeys.put("layout/dialog_net_error_0", com.pellerix.voice.R.layout.dialog_net_error);
      sKeys.put("layout/dialog_popular_value_0", com.pellerix.voice.R.layout.dialog_popular_value);
      sKeys.put("layout/dialog_room_notification_0", com.pellerix.voice.R.layout.dialog_room_notification);
      sKeys.put("layout/dialog_shark_bite_0", com.pellerix.voice.R.layout.dialog_shark_bite);
      sKeys.put("layout/dialog_tag_0", com.pellerix.voice.R.layout.dialog_tag);
      sKeys.put("layout/dialog_take_photo_0", com.pellerix.voice.R.layout.dialog_take_photo);
      sKeys.put("layout/dialog_update_app_0", com.pellerix.voice.R.layout.dialog_update_app);
      sKeys.put("layout/drag_view_room_0", com.pellerix.voice.R.layout.drag_view_room);
      sKeys.put("layout/frag_big_emotion_0", com.pellerix.voice.R.layout.frag_big_emotion);
      sKeys.put("layout/frag_conversation_0", com.pellerix.voice.R.layout.frag_conversation);
      sKeys.put("layout/frag_country_0", com.pellerix.voice.R.layout.frag_country);
      sKeys.put("layout/frag_emoji_0", com.pellerix.voice.R.layout.frag_emoji);
      sKeys.put("layout/frag_emotion_0", com.pellerix.voice.R.layout.frag_emotion);
      sKeys.put("layout/frag_empty_0", com.pellerix.voice.R.layout.frag_empty);
      sKeys.put("layout/frag_feedback_0", com.pellerix.voice.R.layout.frag_feedback);
      sKeys.put("layout/frag_friends_0", com.pellerix.voice.R.layout.frag_friends);
      sKeys.put("layout/frag_home_0", com.pellerix.voice.R.layout.frag_home);
      sKeys.put("layout/frag_home_all_0", com.pellerix.voice.R.layout.frag_home_all);
      sKeys.put("layout/frag_home_related_0", com.pellerix.voice.R.layout.frag_home_related);
      sKeys.put("layout/frag_live_room_follower_0", com.pellerix.voice.R.layout.frag_live_room_follower);
      sKeys.put("layout/frag_live_room_gift_0", com.pellerix.voice.R.layout.frag_live_room_gift);
      sKeys.put("layout/frag_live_room_gift_vp_0", com.pellerix.voice.R.layout.frag_live_room_gift_vp);
      sKeys.put("layout/frag_live_room_profile_0", com.pellerix.voice.R.layout.frag_live_room_profile);
      sKeys.put("layout/frag_me_0", com.pellerix.voice.R.layout.frag_me);
      sKeys.put("layout/frag_message_0", com.pellerix.voice.R.layout.frag_message);
      sKeys.put("layout/frag_my_feedback_0", com.pellerix.voice.R.layout.frag_my_feedback);
      sKeys.put("layout/frag_preview_image_0", com.pellerix.voice.R.layout.frag_preview_image);
      sKeys.put("layout/frag_search_room_0", com.pellerix.voice.R.layout.frag_search_room);
      sKeys.put("layout/frag_search_user_0", com.pellerix.voice.R.layout.frag_search_user);
      sKeys.put("layout/frag_tag_0", com.pellerix.voice.R.layout.frag_tag);
      sKeys.put("layout/layout_avatar_preview_navbar_0", com.pellerix.voice.R.layout.layout_avatar_preview_navbar);
      sKeys.put("layout/layout_check_in_success_0", com.pellerix.voice.R.layout.layout_check_in_success);
      sKeys.put("layout/layout_check_in_task_0", com.pellerix.voice.R.layout.layout_check_in_task);
      sKeys.put("layout/layout_clip_photo_navbar_done_0", com.pellerix.voice.R.layout.layout_clip_photo_navbar_done);
      sKeys.put("layout/layout_common_webview_navbar_0", com.pellerix.voice.R.layout.layout_common_webview_navbar);
      sKeys.put("layout/layout_feedback_nav_bar_0", com.pellerix.voice.R.layout.layout_feedback_nav_bar);
      sKeys.put("layout/layout_home_frag_nav_bar_0", com.pellerix.voice.R.layout.layout_home_frag_nav_bar);
      sKeys.put("layout/layout_item_big_emotion_0", com.pellerix.voice.R.layout.layout_item_big_emotion);
      sKeys.put("layout/layout_item_conservation_0", com.pellerix.voice.R.layout.layout_item_conservation);
      sKeys.put("layout/layout_item_country_0", com.pellerix.voice.R.layout.layout_item_country);
      sKeys.put("layout/layout_item_dialog_update_app_0", com.pellerix.voice.R.layout.layout_item_dialog_update_app);
      sKeys.put("layout/layout_item_dialog_update_app_fullscreen_0", com.pellerix.voice.R.layout.layout_item_dialog_update_app_fullscreen);
      sKeys.put("layout/layout_item_emoji_0", com.pellerix.voice.R.layout.layout_item_emoji);
      sKeys.put("layout/layout_item_feedback_category_0", com.pellerix.voice.R.layout.layout_item_feedback_category);
      sKeys.put("layout/layout_item_feedback_img_0", com.pellerix.voice.R.layout.layout_item_feedback_img);
      sKeys.put("layout/layout_item_followers_0", com.pellerix.voice.R.layout.layout_item_followers);
      sKeys.put("layout/layout_item_following_0", com.pellerix.voice.R.layout.layout_item_following);
      sKeys.put("layout/layout_item_friend_operator_0", com.pellerix.voice.R.layout.layout_item_friend_operator);
      sKeys.put("layout/layout_item_friend_request_0", com.pellerix.voice.R.layout.layout_item_friend_request);
      sKeys.put("layout/layout_item_home_all_banner_0", com.pellerix.voice.R.layout.layout_item_home_all_banner);
      sKeys.put("layout/layout_item_home_room_0", com.pellerix.voice.R.layout.layout_item_home_room);
      sKeys.put("layout/layout_item_interests_0", com.pellerix.voice.R.layout.layout_item_interests);
      sKeys.put("layout/layout_item_live_room_black_list_0", com.pellerix.voice.R.layout.layout_item_live_room_black_list);
      sKeys.put("layout/layout_item_live_room_follower_0", com.pellerix.voice.R.layout.layout_item_live_room_follower);
      sKeys.put("layout/layout_item_live_room_gift_0", com.pellerix.voice.R.layout.layout_item_live_room_gift);
      sKeys.put("layout/layout_item_live_room_gift_count_0", com.pellerix.voice.R.layout.layout_item_live_room_gift_count);
      sKeys.put("layout/layout_item_live_room_gift_number_0", com.pellerix.voice.R.layout.layout_item_live_room_gift_number);
      sKeys.put("layout/layout_item_live_room_message_announcement_0", com.pellerix.voice.R.layout.layout_item_live_room_message_announcement);
      sKeys.put("layout/layout_item_live_room_message_emotion_msg_0", com.pellerix.voice.R.layout.layout_item_live_room_message_emotion_msg);
      sKeys.put("layout/layout_item_live_room_message_gift_msg_0", com.pellerix.voice.R.layout.layout_item_live_room_message_gift_msg);
      sKeys.put("layout/layout_item_live_room_message_img_0", com.pellerix.voice.R.layout.layout_item_live_room_message_img);
      sKeys.put("layout/layout_item_live_room_message_message_0", com.pellerix.voice.R.layout.layout_item_live_room_message_message);
      sKeys.put("layout/layout_item_live_room_message_system_msg_0", com.pellerix.voice.R.layout.layout_item_live_room_message_system_msg);
      sKeys.put("layout/layout_item_live_room_message_undefined_0", com.pellerix.voice.R.layout.layout_item_live_room_message_undefined);
      sKeys.put("layout/layout_item_live_room_mike_0", com.pellerix.voice.R.layout.layout_item_live_room_mike);
      sKeys.put("layout/layout_item_live_room_numbers_0", com.pellerix.voice.R.layout.layout_item_live_room_numbers);
      sKeys.put("layout/layout_item_live_room_tag_0", com.pellerix.voice.R.layout.layout_item_live_room_tag);
      sKeys.put("layout/layout_item_live_room_theme_0", com.pellerix.voice.R.layout.layout_item_live_room_theme);
      sKeys.put("layout/layout_item_local_music_0", com.pellerix.voice.R.layout.layout_item_local_music);
      sKeys.put("layout/layout_item_message_friend_0", com.pellerix.voice.R.layout.layout_item_message_friend);
      sKeys.put("layout/layout_item_message_medal_0", com.pellerix.voice.R.layout.layout_item_message_medal);
      sKeys.put("layout/layout_item_mic_operate_0", com.pellerix.voice.R.layout.layout_item_mic_operate);
      sKeys.put("layout/layout_item_music_play_list_0", com.pellerix.voice.R.layout.layout_item_music_play_list);
      sKeys.put("layout/layout_item_music_playing_0", com.pellerix.voice.R.layout.layout_item_music_playing);
      sKeys.put("layout/layout_item_my_feedback_0", com.pellerix.voice.R.layout.layout_item_my_feedback);
      sKeys.put("layout/layout_item_my_feedback_detail_customer_img_0", com.pellerix.voice.R.layout.layout_item_my_feedback_detail_customer_img);
      sKeys.put("layout/layout_item_my_feedback_detail_customer_text_0", com.pellerix.voice.R.layout.layout_item_my_feedback_detail_customer_text);
      sKeys.put("layout/layout_item_my_feedback_detail_my_img_0", com.pellerix.voice.R.layout.layout_item_my_feedback_detail_my_img);
      sKeys.put("layout/layout_item_my_feedback_detail_my_text_0", com.pellerix.voice.R.layout.layout_item_my_feedback_detail_my_text);
      sKeys.put("layout/layout_item_no_more_data_0", com.pellerix.voice.R.layout.layout_item_no_more_data);
      sKeys.put("layout/layout_item_online_member_0", com.pellerix.voice.R.layout.layout_item_online_member);
      sKeys.put("layout/layout_item_profile_edit_tag_0", com.pellerix.voice.R.layout.layout_item_profile_edit_tag);
      sKeys.put("layout/layout_item_room_function_menu_0", com.pellerix.voice.R.layout.layout_item_room_function_menu);
      // The key repeats the file name's spelling exactly, as in the tag literal of its case; any
      // rename must change both.
      sKeys.put("layout/layout_item_room_push_notificatiion_0", com.pellerix.voice.R.layout.layout_item_room_push_notificatiion);
      sKeys.put("layout/layout_item_search_friend_0", com.pellerix.voice.R.layout.layout_item_search_friend);
      sKeys.put("layout/layout_item_search_history_0", com.pellerix.voice.R.layout.layout_item_search_history);
      sKeys.put("layout/layout_item_search_music_list_0", com.pellerix.voice.R.layout.layout_item_search_music_list);
      sKeys.put("layout/layout_item_search_room_0", com.pellerix.voice.R.layout.layout_item_search_room);
      sKeys.put("layout/layout_item_search_user_0", com.pellerix.voice.R.layout.layout_item_search_user);
      sKeys.put("layout/layout_item_select_country_child_0", com.pellerix.voice.R.layout.layout_item_select_country_child);
      sKeys.put("layout/layout_item_select_country_group_0", com.pellerix.voice.R.layout.layout_item_select_country_group);
      sKeys.put("layout/layout_item_shark_bite_game_over_0", com.pellerix.voice.R.layout.layout_item_shark_bite_game_over);
      sKeys.put("layout/layout_item_shark_bite_in_game_0", com.pellerix.voice.R.layout.layout_item_shark_bite_in_game);
      sKeys.put("layout/layout_item_shark_bite_participant_0", com.pellerix.voice.R.layout.layout_item_shark_bite_participant);
      sKeys.put("layout/layout_item_shark_bite_select_member_0", com.pellerix.voice.R.layout.layout_item_shark_bite_select_member);
      sKeys.put("layout/layout_item_shark_bite_start_game_0", com.pellerix.voice.R.layout.layout_item_shark_bite_start_game);
      sKeys.put("layout/layout_item_shark_bite_tooth_0", com.pellerix.voice.R.layout.layout_item_shark_bite_tooth);
      sKeys.put("layout/layout_item_system_message_0", com.pellerix.voice.R.layout.layout_item_system_message);
      sKeys.put("layout/layout_item_tag_0", com.pellerix.voice.R.layout.layout_item_tag);
      sKeys.put("layout/layout_item_tag_content_0", com.pellerix.voice.R.layout.layout_item_tag_content);
      sKeys.put("layout/layout_item_visitor_0", com.pellerix.voice.R.layout.layout_item_visitor);
      sKeys.put("layout/layout_item_wallet_0", com.pellerix.voice.R.layout.layout_item_wallet);
      sKeys.put("layout/layout_item_wallet_header_0", com.pellerix.voice.R.layout.layout_item_wallet_header);
      sKeys.put("layout/layout_live_room_bottom_menu_0", com.pellerix.voice.R.layout.layout_live_room_bottom_menu);
      sKeys.put("layout/layout_live_room_info_0", com.pellerix.voice.R.layout.layout_live_room_info);
      sKeys.put("layout/layout_live_room_mike_0", com.pellerix.voice.R.layout.layout_live_room_mike);
      sKeys.put("layout/layout_live_room_numbers_0", com.pellerix.voice.R.layout.layout_live_room_numbers);
      sKeys.put("layout/layout_live_room_public_screen_0", com.pellerix.voice.R.layout.layout_live_room_public_screen);
      sKeys.put("layout/layout_message_frag_nav_bar_0", com.pellerix.voice.R.layout.layout_message_frag_nav_bar);
      // Last key; a layout added to the module needs a key here as well as a constant, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP and a case, or getLayoutId returns 0 for its tag.
      sKeys.put("layout/layout_search_nav_bar_0", com.pellerix.voice.R.layout.layout_search_nav_bar);
    }
  }
}
