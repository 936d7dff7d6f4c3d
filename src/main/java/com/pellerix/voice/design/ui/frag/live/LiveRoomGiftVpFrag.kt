/*
 * Hosts a pager of gift pages for one room. The type argument picks the view-model load: 0 loads
 * the room's gifts, 1 the default gifts, and any other value the general gift list. Each result's
 * observer stamps its gifts with 0, 1 or 2, builds the page list through buildPages and binds it
 * to the pager, so the gift pages can compare gift types when they sync selection. initData wires
 * the indicator and adapter before loading, and bindPages relies on both.
 */
package com.pellerix.voice.design.ui.frag.live

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.binding2.LiveRoomGiftVpBinding
import com.pellerix.voice.bus.ServiceBus
import com.pellerix.voice.model.live.LiveRoomMember
import com.pellerix.voice.live.adapter.LivePagerAdapter
import com.pellerix.voice.live.gift.GiftListViewModel
import inject.annotation.creator.Arg
import inject.annotation.creator.Creator
import lib.pellerix.spans.withToast
import lib.ahleen.fragment.BaseFragment
import vector.display.ConverterFactory
import vector.ext.view.bindView
import vector.pager.adapter.buildPagerConfig
import vector.util.BitmapHelper2
import vector.view.pager.ViewPager2
import vector.view.pager.indicator.IconPageIndicator

@Creator
class LiveRoomGiftVpFrag : BaseFragment<GiftListViewModel>() {

    @Arg(true)
    var receiver: LiveRoomMember? = null

    @Arg
    var roomId: String = ""

    @Arg
    var type: Int = 0

    val pagerAdapter: LivePagerAdapter by lazy {
        LivePagerAdapter(this)
    }

    private val vp: ViewPager2 by bindView(R.id.live_room_gift_vp)

    private val vpIndicator: IconPageIndicator by bindView(R.id.live_room_gift_vp_indicator)

    override fun createBinding(): ViewDataBinding {
        return LiveRoomGiftVpBinding.inflate(layoutInflater).apply {
            setFragment(this@LiveRoomGiftVpFrag)
            setGiftHolder(viewModel)
        }
    }

    private fun loadGifts() {
        when (type) {
            0 -> viewModel
                .loadRoomGift(roomId)
                .withToast()
            1 -> viewModel
                .loadDefaultGifts()
                .withToast()
            else -> viewModel
                .loadGifts()
                .withToast()
        }
    }

    private fun observeGifts() {
        viewModel.run {
            roomGiftState.observe(this@LiveRoomGiftVpFrag) {
                // Room gifts are stamped type 0 in place before any page is built from them.
                it.gifts?.forEach { gift ->
                    gift.type = 0
                }

                buildPages(this@LiveRoomGiftVpFrag.type, this@LiveRoomGiftVpFrag.roomId, it.gifts)

                // The whole room-gift state is broadcast after the pages are built, not only its
                // gift list.
                ServiceBus.broadcast("refresh_gift_user_data", it)

                bindPages()
            }

            defaultGiftState.observe(this@LiveRoomGiftVpFrag) {
                it.forEach { gift ->
                    gift.type = 1
                }
                buildPages(this@LiveRoomGiftVpFrag.type, this@LiveRoomGiftVpFrag.roomId, it)

                bindPages()
            }

            giftListState.observe(this@LiveRoomGiftVpFrag) {
                // Only this list gets an empty-case page; empty room or default results still go
                // through buildPages.
                if (it.isNotEmpty()) {
                    it.forEach { gift ->
                        gift.type = 2
                    }

                    buildPages(this@LiveRoomGiftVpFrag.type, this@LiveRoomGiftVpFrag.roomId, it)
                } else {
                    // No gifts: show a single empty page.
                    pageList.value = buildPagerConfig {
                        add { _ ->
                            LiveRoomGiftFragCreator.create(
                                0, null,
                                this@LiveRoomGiftVpFrag.roomId, this@LiveRoomGiftVpFrag.type
                            ).get()
                        }
                    }
                }

                bindPages()
            }
        }
    }

    private fun bindPages() {
        // Does nothing until a page list exists.
        viewModel.pageList.value?.let {
            pagerAdapter.bind(it, vp)
            // Uses the page count as the offscreen limit, so every page falls within it instead of
            // only the neighbours of the current one.
            vp.offscreenPageLimit = it.getItemCount()

            vp.indicator?.notifyChanged()
        }
    }

    override fun initData() {
        setBackground(
            BitmapHelper2.getDrawable(R.color.transparent)
        )

        vpIndicator.apply {
            setIndicatorSpace(ConverterFactory.create().dp(2))
            setResId(R.drawable.selector_live_room_gift_indicator)
        }
        vp.indicator = vpIndicator
        vp.adapter = pagerAdapter
        // The indicator and pager point at each other; bindPages later calls notifyChanged through
        // vp.indicator.
        vpIndicator.setViewPager2(vp)

        loadGifts()

        observeGifts()
    }
}
