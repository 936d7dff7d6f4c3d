/*
 * Drives a room-creation form: the user picks a cover from the album or camera, names the room,
 * picks a tag and writes an announcement, then submits. The album or camera result feeds
 * coverImage, whose observer opens the clip page, and the clipped path returned to
 * onActivityResult is written to the view model's imgPath. The view model's LiveData fields hold
 * the form state, and observers turn each text into a matching switch flag. Submitting validates
 * the fields in order before calling commit, and the page posts the room id on ServiceBus and
 * closes once uploadedPic emits.
 */
package com.pellerix.voice.design.ui.activity.live

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import app.emoji.AppLogger
import vector.ext.applyImmersive
import app.emoji.StoragePaths
import com.pellerix.voice.R
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.binding2.CreateRoomActivityBinding
import com.pellerix.voice.design.ui.activity.profile.ClipPhotoActivityCreator
import com.pellerix.voice.design.ui.dialog.TakePhotoDialog
import com.pellerix.voice.design.ui.dialog.live.LiveRoomTagDialog
import com.pellerix.voice.ext.addBackBlackIcon
import com.pellerix.voice.ext.checkPermissions
import com.pellerix.voice.ext.parsePath
import com.pellerix.voice.live.gift.CreateRoomViewModel
import inject.annotation.creator.Creator
import lib.ahleen.ui.activity.BaseActivity
import lib.ahleen.ui.dialog.LoadingDialog
import lib.pellerix.view.showToastText
import app.ListState
import vector.TextSuffix
import vector.util.PhotoPicker
import vector.util.BitmapHelper2
import vector.ext.setNavigationBarColor
import vector.listener.ViewListeners

@Creator
class CreateRoomActivity : BaseActivity<CreateRoomViewModel>() {

    /** 封面照片本地文件地址 */
    private var photoPath: String? = null

    /** 封面图片 */
    private val coverImage = ListState<String>()

    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    override fun createBinding(): ViewDataBinding {
        // The layout reads activity and viewModel to reach the click listeners, watchers and
        // LiveData fields declared here.
        return CreateRoomActivityBinding.inflate(layoutInflater).also {
            it.activity = this
            it.viewModel = viewModel
        }
    }

    override fun recycle() {
        // Observers are registered here, so none of the view model's reactions below run until
        // recycle is called.
        observeViewModel()
    }

    private fun observeViewModel() {
        // 观察封面地址  去裁剪页面
        coverImage.observe(this) {
            // Each new album or camera path starts the clip page, and its result comes back under
            // REQUEST_CLIP_PHOTO.
            ClipPhotoActivityCreator.create(it).start(this, REQUEST_CLIP_PHOTO)
            // This switch is raised when a cover is chosen, before clipping finishes, so it does
            // not mean imgPath is set.
            viewModel.liveSwitch.setValue(true)
        }
        viewModel.descText.observe(this) {
            // 房间名称
            viewModel.chatSwitch.setValue(!it.isNullOrBlank())
        }
        viewModel.countText.observe(this) {
            // 标签
            viewModel.giftSwitch.setValue(!it.isNullOrBlank())
        }
        viewModel.limitText.observe(this) {
            // 公告
            viewModel.recordSwitch.setValue(!it.isNullOrBlank())
        }
        // 上传封面图片成功，之后开始创建房间
        viewModel.uploadedPic.observe(this) {
            // 回调创建房间，关闭页面
            ServiceBus.post("create_live_room", viewModel.roomId)
            finish()
        }
        viewModel.loading.observe(this) {
            if (it) loadingDialog.showDialog() else loadingDialog.dismissDialog()
        }
    }

    override fun resetState() {
        window.applyImmersive()
        setNavigationBarColor(Color.BLACK)
        navBar.background = BitmapHelper2.drawable(this, R.drawable.shape_common_nav_bar_bg)
        navBar.addBackBlackIcon(this)
        navBar.start.configure {
            setGravity(Gravity.NO_GRAVITY)
            setBold(true)
            setText(BitmapHelper2.string(R.string.live_room_create_room))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick does nothing, so an earlier cover stays in place.
        if (resultCode != RESULT_OK) return
        if (requestCode == REQUEST_ALBUM) {
            coverImage.setValue(data!!.data!!.parsePath())
        } else if (requestCode == REQUEST_CAMERA) {
            // photoPath was set in the camera handler before the camera was opened; the camera
            // result carries no path of its own.
            coverImage.setValue(photoPath)
        } else if (requestCode == REQUEST_CLIP_PHOTO) {
            // The clip page returns its output path under the extra key "2"; if that extra is
            // absent, imgPath and nameField are left unchanged.
            val resultImagePath = data?.getStringExtra("2")
            resultImagePath?.let {
                viewModel.imgPath.setValue(it)
                viewModel.nameField.setValue(true)
            }
        }
    }

    val coverClick = ViewListeners.onClick {
        val takePhotoDialog = TakePhotoDialog(this)
        takePhotoDialog.clickAlbum = {
            requestStoragePermission(false) {
                try {
                    PhotoPicker.openAlbum(this, REQUEST_ALBUM)
                } catch (exception: Exception) {
                    AppLogger.logInfoTagged(TAG, "clickAlbum Exception = ${exception.message}")
                }
            }
        }
        takePhotoDialog.clickCamera = {
            requestStoragePermission(true) {
                // The file name takes the current time in milliseconds, so each camera launch
                // writes a new file, for example photo1700000000000 followed by the JPEG suffix.
                val path = StoragePaths.cameraDir() + "photo" + System.currentTimeMillis() + TextSuffix.JPEG.text
                photoPath = path
                try {
                    // If opening the picker or camera throws, the error is only logged and the
                    // user gets no message.
                    PhotoPicker.openCamera(this, path, REQUEST_CAMERA)
                } catch (exception: Exception) {
                    AppLogger.logInfoTagged(TAG, "clickCamera Exception = ${exception.message}")
                }
            }
        }
        takePhotoDialog.showDialog()
    }

    val tagClick = ViewListeners.onClick {
        val liveRoomTagDialog = LiveRoomTagDialog(this)
        liveRoomTagDialog.onSelectTag = {
            viewModel.tag = it
            viewModel.countText.setValue(it?.tag ?: "")
        }
        liveRoomTagDialog.showDialog()
    }

    private fun requestStoragePermission(isCamera: Boolean, block: () -> Unit) {
        val permissions = mutableListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The storage permissions are always requested, and CAMERA is added only for the camera
        // path.
        if (isCamera) permissions.add(Manifest.permission.CAMERA)
        checkPermissions(permissions.toTypedArray(), BitmapHelper2.string(R.string.please_open_external_storage)) {
            // The block runs only when checkPermissions reports that access is granted; a denial
            // does nothing further.
            if (it) block.invoke()
        }
    }

    val submitClick = ViewListeners.onClick {
        // The checks run in form order (cover, name, tag, announcement), and only the first
        // missing field is reported, so commit runs only when all four are non-blank.
        if (viewModel.imgPath.value.isNullOrBlank()) {
            showToastText(BitmapHelper2.string(R.string.live_room_please_select_cover))
        } else if (viewModel.descText.value.isNullOrBlank()) {
            showToastText(BitmapHelper2.string(R.string.live_room_please_enter_name))
        } else if (viewModel.countText.value.isNullOrBlank()) {
            showToastText(BitmapHelper2.string(R.string.live_room_please_select_tag))
        } else if (viewModel.limitText.value.isNullOrBlank()) {
            showToastText(BitmapHelper2.string(R.string.live_room_please_enter_announcement))
        } else {
            viewModel.commit()
        }
    }

    val titleWatcher = ViewListeners.EditorFactory.editableWatcher {
        val title = it.toString().trim()
        // The count uses the trimmed text, so "  abc " shows "3/24". This only displays the count
        // and does not enforce the limit.
        viewModel.memberCount.setValue(title.length.toString() + "/24")
    }

    val descriptionWatcher = ViewListeners.EditorFactory.editableWatcher {
        val title = it.toString().trim()
        viewModel.descCount.setValue(title.length.toString() + "/200")
    }

    /**
     * lockSwitch and micSwitch follow the focus of the title and description inputs.
     */
    val titleFocusListener = ViewListeners.toggleListener { _, isFocus -> viewModel.lockSwitch.setValue(isFocus) }

    val descriptionFocusListener = ViewListeners.toggleListener { _, isFocus -> viewModel.micSwitch.setValue(isFocus) }

    companion object {

        /**
         * The three request codes must stay distinct, because onActivityResult uses them to tell
         * album, camera and clip results apart.
         */
        const val REQUEST_ALBUM = 0x0000

        const val REQUEST_CAMERA = 0x0001

        const val REQUEST_CLIP_PHOTO = 0x0002

        private const val TAG = "CreateRoomActivity"
    }
}
