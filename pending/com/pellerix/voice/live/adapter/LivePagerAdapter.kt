package com.pellerix.voice.live.adapter

import androidx.fragment.app.Fragment
import vector.pager.adapter.PagerFragmentAdapter
import vector.view.pager.indicator.IndicatorAdapter

class LivePagerAdapter(fragment: Fragment) : PagerFragmentAdapter(fragment) , IndicatorAdapter {


    /**
     * Pages never wrap, and both the indicator count and the page count equal getItemCount().
     */
    override fun isLooping(): Boolean = false

    override fun getIndicatorCount(): Int = getItemCount()

    override fun getPageCount(): Int = getItemCount()

}
