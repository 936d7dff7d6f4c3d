/*
 * Converts live-room protobuf pushes into the app's display models and builds the current user's
 * own outgoing messages in both forms. The from* methods map incoming notices (chat, gift, big
 * emotion, user enter, shark game) to PsmMessageDetail, EnterRoom or SharkBite. The build* methods
 * make display models for the signed-in user, and the encode* methods wrap a notice in a PbBizPush
 * and return it Base64-encoded. The object keeps no state of its own and reads the current user
 * from UserPreferences.getUser(); every method that needs that user returns null when there is
 * none. A medal is added for the user's aristocracy only when its level is non-zero and its icon
 * is not blank.
 */
package com.pellerix.voice.floatroom

import app.emoji.Base64Util
import com.pellerix.main.proto.PbCommon.PbBizPush
import com.pellerix.main.proto.PbCommon.PbPushEvent
import com.pellerix.main.proto.PbGame.PbBigEmotion
import com.pellerix.main.proto.PbPush.PbRoomChatBigEmotionNotice
import com.pellerix.main.proto.PbPush.PbRoomChatMsgNotice
import com.pellerix.main.proto.PbPush.PbRoomGameSharkNotice
import com.pellerix.main.proto.PbPush.PbRoomUserEnterNotice
import com.pellerix.main.proto.PbPush.PbSendGiftNotice
import com.pellerix.main.proto.PbResource.PbChatImage
import com.pellerix.main.proto.PbResource.PbSvgaImage
import com.pellerix.main.proto.PbResource.PbSvgaInfo
import com.pellerix.main.proto.PbResource.PbSvgaText
import com.pellerix.main.proto.PbResource.SvgaTextAlignment.SvgaTextAlignmentCenter
import com.pellerix.main.proto.PbResource.SvgaTextAlignment.SvgaTextAlignmentLeft
import com.pellerix.main.proto.PbResource.SvgaTextAlignment.SvgaTextAlignmentRight
import com.pellerix.main.proto.PbUserOuterClass.PbMedal
import com.pellerix.main.proto.PbUserOuterClass.PbUser
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.model.SvgaImage
import com.pellerix.voice.model.SvgaInfo
import com.pellerix.voice.model.SvgaText
import com.pellerix.voice.model.live.EnterRoom
import com.pellerix.voice.model.live.MessageDetail
import com.pellerix.voice.model.live.MessageType
import com.pellerix.voice.model.live.PsmMessageDetail
import com.pellerix.voice.model.live.PsmMessageEmotion
import com.pellerix.voice.model.live.PsmMessageGift
import com.pellerix.voice.model.live.PsmMessageImg
import com.pellerix.voice.model.live.PsmMessageMedal
import com.pellerix.voice.model.live.PsmMessageUser
import com.pellerix.voice.model.live.game.Participant
import com.pellerix.voice.model.live.game.SharkBite
import vector.ext.forEachKeyValue

object MessageFactory {

    /**
     * Returns null only when both the text is null or blank and the translation map is null or
     * empty. For example, message " " with map {"en" to "hi"} still gives a detail whose message
     * is " ". A null message is stored as "".
     */
    fun newTextDetail(message: String? = null, messageI18n: Map<String, String>? = null, type: MessageType): PsmMessageDetail? {
        if (message.isNullOrBlank() && messageI18n.isNullOrEmpty()) return null
        val psmMessage = PsmMessageDetail()
        psmMessage.message = message ?: ""
        psmMessage.messageI18n = messageI18n
        psmMessage.msgType = type
        return psmMessage
    }


    /**
     * The emotion's id and extra are copied unchanged. Medals come from the notice user's medal
     * list.
     */
    fun fromBigEmotionNotice(message: PbRoomChatBigEmotionNotice): PsmMessageDetail {
        val psmMessage = PsmMessageDetail()
        psmMessage.msgType = MessageType.EMOTION

        val user = message.user
        if (user != null) {
            psmMessage.user = PsmMessageUser().apply {
                uid = user.uid
                headimgurl = user.headimgurl
                nickname = user.nickname
            }
        }

        message.emotion?.let { emotion ->
            psmMessage.emotion = PsmMessageEmotion().apply {
                id = emotion.id
                extra = emotion.extra
            }
        }

        // Medals are assigned only when the user has at least one. Otherwise psmMessage.medals
        // keeps whatever default PsmMessageDetail gives it.
        if (message.user.medalCount != 0) {
            psmMessage.medals = message.user.medalList.map {
                PsmMessageMedal().apply {
                    id = it.id
                    url = it.url
                }
            }
        }

        return psmMessage
    }

    /**
     * Makes an entry with only a nickname. A blank name, such as "" or "  ", gives null.
     */
    fun enterRoomByName(name: String): EnterRoom? {
        return if (name.isNotBlank()) {
            EnterRoom().apply {
                nickname = name
            }
        } else null
    }

    /**
     * When isMe is true, the entry comes from the stored user, and the message argument is
     * ignored. With no aristocracy, that gives level 0, vipIcon "" and svgaInfo null. Otherwise a
     * notice is required, and its mount is converted only when hasMount() is true.
     */
    fun buildEnterRoom(isMe: Boolean, message: PbRoomUserEnterNotice? = null): EnterRoom? {
        return if (isMe) {
            val user = UserPreferences.getUser() ?: return null
            EnterRoom().apply {
                nickname = user.nickname
                level = user.aristocracy?.level ?: 0
                vipIcon = user.aristocracy?.icon ?: ""
                svgaInfo = user.aristocracy?.svgaInfo
            }
        } else {
            if (message == null) return null
            EnterRoom().apply {
                nickname = message.nickname
                level = message.level
                vipIcon = message.vipIcon
                if (message.hasMount()) {
                    svgaInfo = SvgaInfo().apply {
                        url = message.mount.url
                        loop = message.mount.loops
                        texts = message.mount.textsList.map {
                            // Arguments are passed by position: key, text, size, color, then the
                            // alignment as an Int.
                            SvgaText(
                                it.key,
                                it.text,
                                it.size,
                                it.color,
                                when (it.alignment) {
                                    // Left maps to 0, Center to 1, and Right or any other value to
                                    // 2. This is the reverse of the Int-to-enum mapping in
                                    // encodeUserEnterPush, so an alignment survives a round trip
                                    // through both methods.
                                    SvgaTextAlignmentLeft -> 0
                                    SvgaTextAlignmentCenter -> 1
                                    else -> 2
                                }
                            )
                        }
                        images = message.mount.imagesList.map {
                            SvgaImage(
                                it.key,
                                it.value
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the sender, the gift and the sender's medals into a GIFT_MSG detail.
     */
    fun fromGiftNotice(message: PbSendGiftNotice): PsmMessageDetail {
        val psmMessage = PsmMessageDetail()
        psmMessage.msgType = MessageType.GIFT_MSG

        val user = message.sender
        if (user != null) {
            psmMessage.user = PsmMessageUser().apply {
                uid = user.uid
                headimgurl = user.headimgurl
                nickname = user.nickname
            }
        }

        // Only the first receiver is kept. A gift sent to three users shows receiversList[0] as
        // receiveUser, and an empty list leaves receiveUser unset.
        message.receiversList.getOrNull(0)?.let { receiver ->
            psmMessage.receiveUser = PsmMessageUser().apply {
                uid = receiver.uid
                headimgurl = receiver.headimgurl
                nickname = receiver.nickname
            }
        }

        message.gift?.let { gift ->
            psmMessage.gift = PsmMessageGift().apply {
                giftId = gift.giftId
                giftNum = gift.giftNum
                giftImg = gift.giftImg
                giftLevel = gift.giftLevel
                svgaImg = gift.svgaImg
            }
        }


        // Medals come from the sender, never from the receiver.
        if (message.sender.medalCount != 0) {
            psmMessage.medals = message.sender.medalList.map {
                PsmMessageMedal().apply {
                    id = it.id
                    url = it.url
                }
            }
        }


        return psmMessage
    }

    /**
     * Maps a MessageDetail into an EMOTION detail. Returns null for a null input.
     */
    fun fromEmotionDetail(message: MessageDetail?): PsmMessageDetail? {
        if (message == null) return null
        val psmMessage = PsmMessageDetail()
        psmMessage.msgType = MessageType.EMOTION

        val user = message.user
        if (user != null) {
            psmMessage.user = PsmMessageUser().apply {
                uid = user.uid
                headimgurl = user.url
                nickname = user.nickName
            }


            // The emotion is set only inside the user check, so a detail without a user gets no
            // emotion at all. A missing bigEmotion gives id -1 and extra "".
            psmMessage.emotion = PsmMessageEmotion().apply {
                id = message.bigEmotion?.id ?: -1
                extra = message.bigEmotion?.extra ?: ""
            }
        }
        return psmMessage
    }

    /**
     * Unlike the other converters, this one never sets msgType, so the detail keeps the
     * PsmMessageDetail default.
     */
    fun fromMessageDetail(message: MessageDetail?): PsmMessageDetail? {
        if (message == null) return null
        val psmMessage = PsmMessageDetail()
        val user = message.user
        if (user != null) {
            psmMessage.user = PsmMessageUser().apply {
                uid = user.uid
                headimgurl = user.url
                nickname = user.nickName
            }
            // A mention is created only when atUid is not blank. The mentioned user gets no
            // avatar, and a null atName becomes "".
            if (!user.atUid.isNullOrBlank()) {
                psmMessage.receiveUser = PsmMessageUser().apply {
                    uid = user.atUid ?: ""
                    nickname = user.atName ?: ""
                }
            }
        }


        psmMessage.message = message.message
        return psmMessage
    }

    // Medal built from the current user's aristocracy icon, if there is one.
    private fun buildAristocracyMedal(): PbMedal? {
        val user = UserPreferences.getUser()
        val aristocracy = user?.aristocracy ?: return null
        if (aristocracy.level == 0 || aristocracy.icon.isNullOrBlank()) {
            return null
        }
        return PbMedal.newBuilder()
            .setUrl(aristocracy.icon)
            .build()
    }

    /**
     * Builds an EMOTION detail for the signed-in user. A null extra becomes "".
     */
    fun buildEmotionMessage(id: Int, extra: String?): PsmMessageDetail? {
        val user = UserPreferences.getUser() ?: return null
        val psmMessage = PsmMessageDetail()
        psmMessage.msgType = MessageType.EMOTION
        psmMessage.user = PsmMessageUser().apply {
            uid = user.uid
            headimgurl = user.headimgurl
            nickname = user.nickname
        }
        psmMessage.emotion = PsmMessageEmotion().apply {
            this.id = id
            this.extra = extra ?: ""
        }

        val aristocracy = user.aristocracy
        // Uses the same level-and-icon test as buildAristocracyMedal. The result is a list of
        // exactly one medal that holds only the icon URL, with no id.
        if (aristocracy != null && aristocracy.level != 0 && !aristocracy.icon.isNullOrBlank()) {
            psmMessage.medals = listOf(
                PsmMessageMedal().apply {
                    url = aristocracy.icon ?: ""
                }
            )
        }
        return psmMessage
    }

    /**
     * The stored user fills in the sender fields. localPath is kept only in this display model;
     * encodeImagePush has no such parameter and sends only the url and dimensions.
     */
    fun buildImageMessage(url: String, height: Int, width: Int, localPath: String): PsmMessageDetail? {
        val user = UserPreferences.getUser() ?: return null
        val psmMessage = PsmMessageDetail()
        psmMessage.msgType = MessageType.IMG
        psmMessage.user = PsmMessageUser().apply {
            uid = user.uid
            headimgurl = user.headimgurl
            nickname = user.nickname
        }
        psmMessage.img = PsmMessageImg().apply {
            this.url = url
            this.height = height
            this.width = width
            this.localPath = localPath
        }

        val aristocracy = user.aristocracy
        // Adds a one-element medal list built from the aristocracy icon, under the same conditions
        // as in buildEmotionMessage.
        if (aristocracy != null && aristocracy.level != 0 && !aristocracy.icon.isNullOrBlank()) {
            psmMessage.medals = listOf(
                PsmMessageMedal().apply {
                    this.url = aristocracy.icon ?: ""
                }
            )
        }
        return psmMessage
    }

    /**
     * Returns null when the text, atName and atUid are all blank, or when no user is stored. A
     * message made only of a mention is therefore allowed. msgType is not set here.
     */
    fun buildTextMessage(message: String? = "", atName: String, atUid: String): PsmMessageDetail? {
        if (message.isNullOrBlank() && atName.isBlank() && atUid.isBlank()) {
            return null
        }
        val user = UserPreferences.getUser() ?: return null
        val psmMessage = PsmMessageDetail()
        psmMessage.message = message ?: ""

        psmMessage.user = PsmMessageUser().apply {
            uid = user.uid
            headimgurl = user.headimgurl
            nickname = user.nickname
        }

        // The mention depends on atUid. Unlike encodeTextPush, which tests atName, this adds a
        // receiver even when atName is blank.
        if (atUid.isNotBlank()) {
            psmMessage.receiveUser = PsmMessageUser().apply {
                nickname = atName
                uid = atUid
            }
        }
        val aristocracy = user.aristocracy
        if (aristocracy != null && aristocracy.level != 0 && !aristocracy.icon.isNullOrBlank()) {
            psmMessage.medals = listOf(PsmMessageMedal().apply {
                url = aristocracy.icon ?: ""
            })
        }

        return psmMessage
    }

    /**
     * Text, sender, mention and medals are filled in only when the notice has a user. Image data
     * is handled after that, whether or not a user is present.
     */
    fun fromChatNotice(message: PbRoomChatMsgNotice): PsmMessageDetail {
        val psmMessage = PsmMessageDetail()
        val user = message.user
        if (user != null) {
            psmMessage.message = message.message ?: ""
            psmMessage.messageI18n = message.messageI18NMap
            psmMessage.user = PsmMessageUser().apply {
                uid = user.uid
                headimgurl = user.headimgurl
                nickname = user.nickname
            }

            // The mention is keyed on atName. Its uid is copied as is, even when it is blank.
            if (!message.atName.isNullOrBlank()) {
                psmMessage.receiveUser = PsmMessageUser().apply {
                    nickname = message.atName
                    uid = message.atUid
                }
            }

            if (message.user.medalCount != 0) {
                psmMessage.medals = message.user.medalList.map {
                    PsmMessageMedal().apply {
                        id = it.id
                        url = it.url
                    }
                }
            }
        }

        // The presence of an image is the only thing that marks a chat notice as an image message.
        // Text-only notices keep the default msgType. encodeImagePush and encodeTextPush send the
        // same push event, so a receiver can tell them apart only by the image.
        if (message.hasImage()) {
            psmMessage.msgType = MessageType.IMG
            psmMessage.img = PsmMessageImg().apply {
                url = message.image.url
                height = message.image.height
                width = message.image.width
            }
        }

        return psmMessage
    }

    /**
     * Copies the shark game's turn and timing fields, plus the game's id and creation time taken
     * from gameInfo.
     */
    fun fromSharkNotice(message: PbRoomGameSharkNotice): SharkBite {
        val shark = SharkBite()
        shark.act = message.act
        shark.currentUid = message.currentUid
        shark.ctime = message.gameInfo.ctime
        shark.answer = message.answer
        shark.lastChooseTs = message.lastChooseTs
        shark.intervalMs = message.intervalMs
        shark.gameId = message.gameInfo.id
        // The position map is built only when the notice has entries. It is keyed by the notice's
        // Int key, and each entry holds only uid and status. Otherwise shark.position keeps its
        // default.
        if (message.positionCount != 0) {
            shark.position = HashMap<Int, Participant>().apply {
                message.positionMap?.forEachKeyValue { key, value ->
                    put(key, Participant().apply {
                        uid = value.uid
                        status = value.status
                    })
                }
            }
        }
        // Participants carry uid, showUid, avatar and nickname, but no status. The list is
        // assigned only when it is non-empty.
        if (message.participantsCount != 0) {
            shark.participants = message.participantsList.map {
                Participant().apply {
                    uid = it.uid
                    showUid = it.showUid
                    headimgurl = it.headimgurl
                    nickname = it.nickname
                }
            }
        }
        return shark
    }

    /**
     * Builds a big-emotion notice from the current user and wraps it in a room push. The module is
     * the notice class's qualified name, and the timestamp is the current wall-clock time in
     * milliseconds.
     */
    fun encodeBigEmotionPush(channelId: String, id: Int, extra: String?): String? {
        val user = UserPreferences.getUser() ?: return null
        val userPbBuilder = PbUser.newBuilder()
            .setHeadimgurl(user.headimgurl)
            .setNickname(user.nickname)
            .setUid(user.uid)

        // Adds the aristocracy medal only when buildAristocracyMedal returns one, so users without
        // it send an empty medal list.
        buildAristocracyMedal()?.let(userPbBuilder::addMedal)

        val emotion = PbBigEmotion.newBuilder()
            .setId(id).apply {
                // A null or blank extra is not set, so the protobuf field keeps its default.
                if (!extra.isNullOrBlank()) {
                    setExtra(extra)
                }
            }
        val data = PbRoomChatBigEmotionNotice.newBuilder()
            .setEmotion(emotion)
            .setUser(userPbBuilder)
            .build()

        val push = PbBizPush.newBuilder()
            .setRoomId(channelId)
            .setModule(PbRoomChatBigEmotionNotice::class.qualifiedName)
            .setPushEvent(PbPushEvent.PbPushEvent_CHAT_BIG_EMOTION)
            .setTimestamp(System.currentTimeMillis())
            .setData(data.toByteString())
            .build()
        // The returned string is the serialized PbBizPush passed through Base64Util.encode. Any
        // change to these field settings changes what receivers decode.
        return Base64Util.encode(push.toByteArray())
    }

    /**
     * Announces the current user's entry into the room given by channelId. With no aristocracy,
     * vipIcon is "" and level is 0.
     */
    fun encodeUserEnterPush(channelId: String): String? {
        val user = UserPreferences.getUser() ?: return null
        val notice = PbRoomUserEnterNotice.newBuilder()
            .setNickname(user.nickname)
            .setUid(user.uid)
            .setVipIcon(user.aristocracy?.icon ?: "")
            .setLevel(user.aristocracy?.level ?: 0)

        // The mount is included only when the aristocracy's svgaInfo exists and its url is not
        // blank. Null image or text lists become empty lists, not nulls.
        user.aristocracy?.svgaInfo?.takeIf { !it.url.isNullOrBlank() }?.run {
            val images = this.images.orEmpty().map {
                PbSvgaImage.newBuilder().setKey(it.key).setValue(it.value).build()
            }
            val texts = this.texts.orEmpty().map {
                val alignment = when (it.alignment) {
                    // Here 0 means Left, 1 means Center, and any other Int means Right. This
                    // mirrors the mapping in buildEnterRoom.
                    0 -> SvgaTextAlignmentLeft
                    1 -> SvgaTextAlignmentCenter
                    else -> SvgaTextAlignmentRight
                }
                PbSvgaText.newBuilder()
                    .setKey(it.key)
                    .setText(it.text)
                    .setColor(it.color)
                    .setSize(it.size)
                    .setAlignment(alignment)
                    .build()
            }

            notice.setMount(
                PbSvgaInfo.newBuilder()
                    .setUrl(this.url)
                    .setLoops(this.loop)
                    .addAllImages(images)
                    .addAllTexts(texts)
            )
        }

        val push = PbBizPush.newBuilder()
            .setRoomId(channelId)
            .setModule(PbRoomUserEnterNotice::class.qualifiedName)
            .setPushEvent(PbPushEvent.PbPushEvent_APP_USER_ENTER)
            .setTimestamp(System.currentTimeMillis())
            .setData(notice.build().toByteString())
            .build()
        return Base64Util.encode(push.toByteArray())
    }

    /**
     * Sends an image-only chat push, with no message text, under the same event as text pushes.
     */
    fun encodeImagePush(channelId: String, url: String, height: Int, width: Int): String? {
        val user = UserPreferences.getUser() ?: return null

        val userPb = PbUser.newBuilder()
            .setHeadimgurl(user.headimgurl)
            .setNickname(user.nickname)
            .setUid(user.uid)

        buildAristocracyMedal()?.let(userPb::addMedal)

        val image = PbChatImage.newBuilder().setUrl(url)
            .setHeight(height)
            .setWidth(width)

        val data = PbRoomChatMsgNotice.newBuilder()
            .setImage(image)
            .setUser(userPb)
        val push = PbBizPush.newBuilder()
            .setRoomId(channelId)
            .setModule(PbRoomChatMsgNotice::class.qualifiedName)
            .setPushEvent(PbPushEvent.PbPushEvent_APP_MSG)
            .setTimestamp(System.currentTimeMillis())
            .setData(data.build().toByteString())
            .build()
        return Base64Util.encode(push.toByteArray())
    }

    /**
     * Sends a text chat push from the current user, adding the aristocracy medal when there is
     * one.
     */
    fun encodeTextPush(channelId: String, msg: String, atName: String = "", atUid: String = ""): String? {
        val user = UserPreferences.getUser() ?: return null
        val userPb = PbUser.newBuilder()
            .setHeadimgurl(user.headimgurl)
            .setNickname(user.nickname)
            .setUid(user.uid)
        buildAristocracyMedal()?.let(userPb::addMedal)

        val data = PbRoomChatMsgNotice.newBuilder()
            .setMessage(msg)
            .setUser(userPb)

        // The mention is sent only when atName is not blank. For example, atName "" with atUid
        // "42" sends no mention at all.
        if (atName.isNotBlank()) {
            data.setAtName(atName)
            data.setAtUid(atUid)
        }

        val push = PbBizPush.newBuilder()
            .setRoomId(channelId)
            .setModule(PbRoomChatMsgNotice::class.qualifiedName)
            .setPushEvent(PbPushEvent.PbPushEvent_APP_MSG)
            .setTimestamp(System.currentTimeMillis())
            .setData(data.build().toByteString())
            .build()
        // Encoded the same way as the other pushes: the serialized PbBizPush is passed through
        // Base64Util.encode.
        return Base64Util.encode(push.toByteArray())
    }
}
