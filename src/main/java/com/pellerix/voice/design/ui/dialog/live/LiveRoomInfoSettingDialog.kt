/*
 * Shows and edits a live room's cover, name, announcement and tag in a dialog pinned to the bottom
 * with no dim. setRoomInfo fills the four NullableString fields at once from the given
 * HomeRoomInfo, then fetches the room by numId into profileLive. The observer on profileLive then
 * overwrites the same fields and roomInfo. Four bus observers each update one field when a message
 * with their key and a String payload arrives. The click handlers open the rename, tag, cover
 * preview and blacklist screens, and each takes the room id from roomInfo.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.NullableString
import com.pellerix.voice.binding2.LiveRoomInfoSettingDialogBinding
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.data.live.RoomInfoRepository
import com.pellerix.voice.design.ui.activity.live.BlackListActivityCreator
import com.pellerix.voice.design.ui.activity.profile.AvatarPreviewActivityCreator
import com.pellerix.voice.model.home.HomeRoomInfo
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import lib.pellerix.spans.withLoadingAndToastContext
import lib.basic.bus.BusMessage
import lib.basic.bus.BusSubscription
import lib.basic.bus.LiveBusObserver
import lib.basic.ui.dialog.BaseAhleenDialog
import lib.basic.ui.dialog.holder.DialogHolder
import lib.basic.ui.dialog.holder.ViewDialogHolder
import vector.display.ConverterFactory
import vector.ext.ElseBlock
import vector.listener.ViewListeners
import vector.network.image.CornerShaper
import vector.network.image.ImageScaleType
import vector.util.SystemBarSizes

class LiveRoomInfoSettingDialog(context: Context) : BaseAhleenDialog(context) {

    /**
     * Holds the last room from setRoomInfo or the fetch. The click handlers read numId and roomTag
     * from it; while it is null they pass a null or empty id.
     */
    private var roomInfo: HomeRoomInfo? = null

    val profileLive = Live<HomeRoomInfo>()
    val cornerShaper = CornerShaper(ConverterFactory.create().dp(4))
    val centerCrop = ImageScaleType.CENTER_CROP
    val roomUrl = NullableString()
    val roomName = NullableString()
    val roomAnnouncement = NullableString()
    val roomTag = NullableString()
    /**
     * Read once, when the dialog is constructed.
     */
    val topMargin: Int = SystemBarSizes.getStatusBarHeight()

    private val roomRepository = RoomInfoRepository()

    /**
     * A null id becomes an empty string before the request. The flow is bound to profileLive and
     * to the dialog's lifecycle scope, so the result reaches the observer set up in
     * observeProfile.
     */
    private fun bindRoomInfo(roomId: String?): Binder2<HomeRoomInfo> {
        //房间信息
        return roomRepository.getRoomInfo(roomId.orEmpty()).bindFlow(profileLive).bindScope(lifecycleScope).withLoadingAndToastContext(context)
    }

    override fun createBinding(): ViewDataBinding {
        return LiveRoomInfoSettingDialogBinding.inflate(layoutInflater, this, false).also { it.dialog = this }
    }

    override fun createHolder(view: View): DialogHolder? {
        return ViewDialogHolder(view)
    }

    override fun onInitWindow() {
        setDimAmount(0f)
        setGravity(Gravity.BOTTOM)
        // Registering here ties the bus subscriptions and the profileLive observer to this dialog
        // as their lifecycle owner.
        registerBusObservers()
        observeProfile()
    }

    private fun registerBusObservers() {

        // Each field gets its own subscription and observer. Every observer sees each bus message
        // and acts only on its own key: a message keyed refresh_room_tag with data "music" sets
        // roomTag to "music", and the other three observers ignore it.
        val nameSubscription = ServiceBus.subscribe(this)
        LiveBusObserver.observe(
            nameSubscription.owner,
            nameSubscription.liveData,
            RoomNameObserver(nameSubscription, "refresh_room_name", this)
        )
        val announcementSubscription = ServiceBus.subscribe(this)
        LiveBusObserver.observe(
            announcementSubscription.owner,
            announcementSubscription.liveData,
            RoomAnnouncementObserver(announcementSubscription, "refresh_room_announcement", this)
        )

        val tagSubscription = ServiceBus.subscribe(this)
        LiveBusObserver.observe(
            tagSubscription.owner,
            tagSubscription.liveData,
            RoomTagObserver(tagSubscription, "refresh_room_tag", this)
        )

        val coverSubscription = ServiceBus.subscribe(this)
        LiveBusObserver.observe(
            coverSubscription.owner,
            coverSubscription.liveData,
            RoomCoverObserver(coverSubscription, "refresh_room_cover", this)
        )
    }

    private fun observeProfile() {
        // Overwrites what setRoomInfo wrote, so the fetched values replace the passed-in ones once
        // the request returns.
        profileLive.observeValue(this) { profile ->
            this.roomInfo = profile
            this.roomUrl.value = profile.roomCover
            this.roomName.value = profile.roomName
            this.roomAnnouncement.value = profile.roomIntro
            this.roomTag.value = profile.roomTag
        }
    }

    val onClickProfile = ViewListeners.clickListener { view ->
        AvatarPreviewActivityCreator.create(this.roomUrl.valueOrEmpty()).isUploadPic(true).roomId(roomInfo?.numId).start(context)
    }

    val onClickRoomName = ViewListeners.clickListener { view ->
        LiveRoomRenameDialog(context).also {
            // Both types start from the currently shown text.
            it.setDialogType(LiveRoomRenameDialog.TYPE_ROOM_NAME)
            // If roomInfo is still null, the rename dialog gets a null room id.
            it.bindData(this.roomName.valueOrEmpty(), roomInfo?.numId)
            it.show()
        }

    }

    val onClickAnnouncement = ViewListeners.clickListener { view ->
        LiveRoomRenameDialog(context).also {
            it.setDialogType(LiveRoomRenameDialog.TYPE_ANNOUNCEMENT)
            it.bindData(this.roomAnnouncement.valueOrEmpty(), roomInfo?.numId)
            it.show()
        }
    }

    val onClickTag = ViewListeners.clickListener { view ->

        LiveRoomTagDialog(context).also {

            it.setDimAmount(0f)

            // The preselected tag comes from roomInfo.roomTag, the last set or fetched value, not
            // from the roomTag field that bus messages update.
            it.setRoomId(roomInfo?.numId ?: "")

            it.setSelectedTagName(roomInfo?.roomTag ?: "")

            it.show()
        }
    }

    val onClickBlackList = ViewListeners.clickListener { view ->
        BlackListActivityCreator.create(roomInfo?.numId ?: "").start(context)
    }

    /**
     * Writes a String payload carrying its key into roomAnnouncement. The three observers below
     * follow the same steps for the name, tag and cover URL.
     */
    class RoomAnnouncementObserver(private val binder: BusSubscription, val busName:
    String, val dialog: LiveRoomInfoSettingDialog) :
        Observer<BusMessage> {
        override fun onChanged(value: BusMessage) {
            // Messages that arrive after the owner is destroyed are dropped, so no field is
            // written.
            if (binder.owner.lifecycle.currentState == Lifecycle.State.DESTROYED)
                return
            if (value.key == busName) {
                // A null or non-String payload leaves the field unchanged.
                value.data?.apply {
                    if (this is String)
                        dialog.roomAnnouncement.value = this
                }
                ElseBlock()
            }
        }
    }

    class RoomNameObserver(private val binder: BusSubscription, val busName: String, val dialog: LiveRoomInfoSettingDialog) :
        Observer<BusMessage> {
        override fun onChanged(value: BusMessage) {
            if (binder.owner.lifecycle.currentState == Lifecycle.State.DESTROYED)
                return
            if (value.key == busName) {
                value.data?.apply {
                    if (this is String)
                        dialog.roomName.value = this
                }
                ElseBlock()
            }
        }
    }

    class RoomTagObserver(private val binder: BusSubscription, val busName:
    String, val dialog: LiveRoomInfoSettingDialog) :
        Observer<BusMessage> {
        override fun onChanged(value: BusMessage) {
            if (binder.owner.lifecycle.currentState == Lifecycle.State.DESTROYED)
                return
            if (value.key == busName) {
                value.data?.apply {
                    if (this is String)
                        dialog.roomTag.value = this
                }
                ElseBlock()
            }
        }
    }

    class RoomCoverObserver(private val binder: BusSubscription, val busName:
    String, val dialog: LiveRoomInfoSettingDialog) :
        Observer<BusMessage> {
        override fun onChanged(value: BusMessage) {
            if (binder.owner.lifecycle.currentState == Lifecycle.State.DESTROYED)
                return
            if (value.key == busName) {
                value.data?.apply {
                    if (this is String)
                        dialog.roomUrl.value = this
                }
                ElseBlock()
            }
        }
    }

    /**
     * A null argument does nothing: the fields keep their values and no request starts.
     */
    fun setRoomInfo(info: HomeRoomInfo?){
       info?.let {

           this.roomInfo = it

           this.roomUrl.value = it.roomCover
           this.roomName.value = it.roomName
           this.roomAnnouncement.value = it.roomIntro
           this.roomTag.value = it.roomTag

           // Starts the fetch after the fields are filled, so the dialog shows the passed values
           // until the fetched room replaces them.
           bindRoomInfo(it.numId)
       }
    }


}
