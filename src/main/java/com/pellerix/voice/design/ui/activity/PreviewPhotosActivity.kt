/*
 * Shows a list of photo URLs full screen in a pager, one preview fragment per URL, starting at the
 * passed index. recycle sets the status bar color and translucent navigation, seeds currentIndex,
 * then stores fragment factories in pageItems for the bound layout. resetState makes the nav bar
 * fully transparent with a white back icon.
 */
package com.pellerix.voice.design.ui.activity

import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.IntSelector
import app.ListState
import com.pellerix.voice.binding2.ActivityPreviewPhotosBinding
import com.pellerix.voice.design.ui.frag.PreviewImageFragCreator
import com.pellerix.voice.ext.addBackWhiteIcon
import com.pellerix.voice.viewmodel.EmptyViewModel
import inject.annotation.creator.Arg
import inject.annotation.creator.Creator
import lib.ahleen.ui.activity.BaseActivity
import vector.network.photo.PhotoPreview
import vector.pager.adapter.PagerConfig
import vector.pager.adapter.PagerFragmentAdapter
import vector.pager.adapter.createPagerConfig
import vector.refresh.AnimationStyle
import vector.util.StatusBarUtil

/**
 * 预览照片
 */
@Creator
class PreviewPhotosActivity : BaseActivity<EmptyViewModel>() {

    @Arg(true)
    var index: Int = 0

    @Arg(true)
    var photos: ArrayList<String>? = null

    @Arg(true)
    var previews: ArrayList<PhotoPreview>? = null

    val currentIndex = IntSelector(0)

    val previewAdapter by lazy { PagerFragmentAdapter(this) }

    val pageItems = ListState<PagerConfig>()

    override fun getNavBarState(): AnimationStyle {
        return AnimationStyle.FLOATING
    }

    override fun recycle() {

        StatusBarUtil.setColor(this,-1)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        currentIndex.value = index

        // With no photos, pageItems is never assigned and no pages are built.
        if (photos != null) {

            val factories = mutableListOf<(Int) -> Fragment>()

            // The lambda's index shadows the activity's index field, which is why the comparison
            // below qualifies the field with this@PreviewPhotosActivity.
            photos?.forEachIndexed { index, imageUrl ->

                val factory: (Int) -> Fragment = {

                    val creator = PreviewImageFragCreator.create()
                        .url(imageUrl)
                        .enter(this@PreviewPhotosActivity.index == index)

                    val fragment = creator.info(previews?.get(index)).get()
                    fragment.setLoadCallback {
                        // The load callback closes the whole activity, not just that page.
                        finish()
                    }

                    fragment
                }

                // Each fragment is built only when its factory is invoked, not here. Only the
                // position equal to the starting index gets enter set; with index 2 and five
                // photos, only the third page does.
                factories.add(factory)
            }

            pageItems.value = createPagerConfig(factories)
        }
    }

    override fun resetState() {
        navBar.setBackgroundAlpha(0)
        navBar.addBackWhiteIcon(this)
    }


    override fun createBinding(): ViewDataBinding {
        return ActivityPreviewPhotosBinding.inflate(layoutInflater).also {
            it.activity = this
        }
    }

}
