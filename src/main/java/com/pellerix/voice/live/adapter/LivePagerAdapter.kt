package com.pellerix.voice.live.adapter

import androidx.fragment.app.Fragment
import vector.pager.adapter.PagerFragmentAdapter
import vector.view.pager.indicator.IndicatorAdapter

class LivePagerAdapter(fragment: Fragment) : PagerFragmentAdapter(fragment) , IndicatorAdapter {


    /**
     * Pages never wrap, and both the real count and the loop count equal getItemCount().
     */
    override fun isInfiniteLoop(): Boolean = false

    override fun getRealCount(): Int = getItemCount()

    override fun getLoopCount(): Int = getItemCount()

}
