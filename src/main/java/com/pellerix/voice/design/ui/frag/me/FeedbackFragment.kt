/*
 * Runs a feedback form where the user picks a category, types text, attaches images from the album
 * or camera, and submits. UI events go to FeedbackViewModel, and the fragment reacts to its
 * LiveData. Submitting takes two steps: the click shows a loading dialog and starts the image
 * upload, then the uploadedUrls observer sends the "add" request. feedbackData or errorFlag closes
 * the dialog, and on success a "feedback_success" bus event is posted and the view model is reset.
 * A camera capture depends on cameraImagePath being set before the camera opens and read back in
 * onResultData.
 */
package com.pellerix.voice.design.ui.frag.me

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.data.store.recordSubmitted
import com.pellerix.voice.binding2.FragFeedbackBinding
import com.pellerix.voice.design.ui.dialog.TakePhotoDialog
import com.pellerix.voice.event.bus.postEvent
import com.pellerix.voice.ext.checkPermissions
import com.pellerix.voice.ext.parsePath
import com.pellerix.voice.model.me.MyFeedback
import com.pellerix.voice.feedback.FeedbackCategoryAdapter
import com.pellerix.voice.feedback.FeedbackImgAdapter
import com.pellerix.voice.design.viewModel.me.FeedbackViewModel
import app.emoji.AppLogger
import app.emoji.StoragePaths
import lib.ahleen.fragment.BaseFragment
import lib.pellerix.spans.withToast
import lib.pellerix.spans.withViewStateFragment
import lib.ahleen.ui.dialog.LoadingDialog
import lib.pellerix.view.showFragmentToast
import vector.TextSuffix
import vector.util.PhotoPicker
import vector.util.RecyclerLayouts
import vector.util.resString
import vector.listener.ViewListeners

/**
 * 意见反馈页面
 */
class FeedbackFragment : BaseFragment<FeedbackViewModel>() {
    companion object {
        private const val TAG = "FeedBackFrag"
        const val REQUEST_ALBUM = 0
        const val REQUEST_CAMERA = 1
        const val MAX_IMAGE_COUNT = 4
    }

    /**
     * Set in clickCamera just before the camera opens and read when the REQUEST_CAMERA result
     * arrives; it keeps its last value if the capture is cancelled.
     */
    private var cameraImagePath: String? = null

    /** 加载等待框 */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireContext()) }

    /** 分类适配器 */
    val categoryAdapter: FeedbackCategoryAdapter by lazy {
        FeedbackCategoryAdapter().apply {
            onItemClick = { category ->
                viewModel.selectCategory(category)
            }
        }
    }

    /** 图片适配器 */
    val imageAdapter: FeedbackImgAdapter by lazy {
        FeedbackImgAdapter().apply {
            onItemClick = { img ->
                viewModel.removeImage(img)
            }
        }
    }

    /** 图片项点击监听 */
    val imageClickListener = ViewListeners.RecyclerListenerFactory
        .viewIntListener { _, position ->
            val imgs = viewModel.imageList.value ?: return@viewIntListener
            // The position indexes imageList directly. Only an item whose add flag is true opens
            // the photo dialog; removing an image goes through imageAdapter's onItemClick instead.
            val img = imgs[position]
            if (img?.add == true) {
                showTakePhotoDialog()
            }
        }

    /** 输入框文本变化监听 */
    val contentWatcher = ViewListeners.EditorFactory.textWatcher { s, _, _, _ ->
        viewModel.onContentChanged(s.toString())
    }

    /** 输入框焦点变化监听 */
    val focusChangeListener = ViewListeners.toggleListener { _, hasFocus ->
        viewModel.textCountState.value = hasFocus
    }

    /** 提交按钮监听 */
    val submitClickListener = ViewListeners.clickListener {
        // The dialog stays up until feedbackData or errorFlag emits, since uploadPic only starts
        // the chain that ends in the submit request.
        loadingDialog.showDialog()
        viewModel.uploadPic()
    }

    /** 横向图片列表布局管理器 */
    val layoutManager by lazy { RecyclerLayouts.createLinearManager(RecyclerLayouts.Orientation.HORIZONTAL) }

    override fun createBinding(): ViewDataBinding {
        val binding = FragFeedbackBinding.inflateView(layoutInflater)
        binding.setFeedbackHandler(this)
        binding.setFeedbackItem(viewModel)
        return binding
    }

    override fun initData() {
        // Puts the add-button entry into the image list before categories are requested and
        // observers attached.
        viewModel.addAddButton()
        createCategoriesRequest()
        setupObservers()
    }

    override fun loadData() {
        createCategoriesRequest()
    }

    fun loadFeedback(feedback: MyFeedback) {
        viewModel.loadFeedback(feedback)
    }

    // ===================== 请求 =====================

    /** 加载反馈分类 */
    private fun createCategoriesRequest() = viewModel.loadCategories()
        .withViewStateFragment(this)
        .withToast()

    /** 提交反馈 */
    private fun createAddFeedbackRequest() = viewModel.submit("add").withToast()

    // ===================== 观察者 =====================

    private fun setupObservers() {
        // 分类加载完成后自动选中第一个
        viewModel.categories.observe(this) { categories ->
            if (categories.isNotEmpty()) {
                // Marks the first category both on the item and in selectedCategory, so a submit
                // without any tap still carries a category; an empty list leaves nothing selected.
                categories[0].isSelected = true
                viewModel.selectedCategory = categories[0]
            }
        }

        // 图片上传完成后提交反馈
        viewModel.uploadedUrls.observe(this) {
            // Each uploadedUrls emission sends a new "add" request, so the submit only goes out
            // after the upload step reports back.
            createAddFeedbackRequest()
        }

        // 提交成功
        viewModel.feedbackData.observe(this) { feedback ->
            if (!viewModel.isEditing) {
                // Only new submissions have their ID recorded; editing an existing feedback
                // (isEditing) skips this.
                feedback.feedbackId.recordSubmitted()
            }
            loadingDialog.dismissDialog()
            // 通知列表刷新
            "feedback_success".postEvent(true)
            showFragmentToast(resString(R.string.success))
            // Clears the form for the next entry after the success toast.
            viewModel.reset()
        }

        // 错误处理
        viewModel.errorFlag.observe(this) {
            // On error this only closes the loading dialog; the form contents are kept for another
            // attempt.
            loadingDialog.dismissDialog()
        }
    }

    // ===================== 拍照选择弹窗 =====================

    private fun showTakePhotoDialog() {
        TakePhotoDialog(requireContext()).apply {
            clickAlbum = {
                requestPermissionsThen(isCamera = false) {
                    try {
                        PhotoPicker.openAlbum(this@FeedbackFragment, REQUEST_ALBUM)
                    } catch (ex: Exception) {
                        AppLogger.log(TAG, "clickAlbum Exception = ${ex.message}")
                    }
                }
            }
            clickCamera = {
                requestPermissionsThen(isCamera = true) {
                    val dir = StoragePaths.imageDir()
                    // The directory and file name are joined with no separator added. For example,
                    // dir "/d/img/" and time 1700000000000 give "/d/img/photo1700000000000"
                    // followed by the JPEG suffix.
                    val fileName = "${dir}photo${System.currentTimeMillis()}${TextSuffix.JPEG.text}"
                    // Saved before the camera opens so that onResultData knows which file to add.
                    cameraImagePath = fileName
                    try {
                        PhotoPicker.openCamera(this@FeedbackFragment, fileName, REQUEST_CAMERA)
                    } catch (ex: Exception) {
                        AppLogger.log(TAG, "clickCamera Exception = ${ex.message}")
                    }
                }
            }
        }.showDialog()
    }

    /** 权限校验封装 */
    private fun requestPermissionsThen(isCamera: Boolean, block: () -> Unit) {
        // Storage permissions are always requested; CAMERA is added only for the camera path. If
        // permission is denied, block never runs and nothing else happens.
        val permissions = mutableListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (isCamera) {
            permissions.add(Manifest.permission.CAMERA)
        }
        checkPermissions(permissions.toTypedArray()) { granted ->
            if (granted) block()
        }
    }

    // ===================== 拍照/相册结果 =====================

    override fun onResultData(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onResultData(requestCode, resultCode, data)
        // Cancelled or failed results are dropped without touching the image list.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_ALBUM -> {
                data?.data?.let { uri ->
                    val pathName = uri.parsePath() ?: ""
                    viewModel.addImage(pathName)
                }
            }
            REQUEST_CAMERA -> {
                // Adds the path planned before launch; the code does not check here whether the
                // file exists.
                cameraImagePath?.let { path ->
                    viewModel.addImage(path)
                }
            }
        }
    }
}
