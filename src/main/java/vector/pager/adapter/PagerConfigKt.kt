/*
 * Shortcut factories for PagerConfig in list-based, vararg, DSL-block and count-based forms, each
 * a single Builder chain ending in build().
 */
package vector.pager.adapter

import androidx.fragment.app.Fragment

fun createPagerConfig(cs: List<((Int) -> Fragment)>, titles: List<String>? = null): PagerConfig =
    PagerConfig.newBuilder()
        .titles(titles)
        .builders(cs)
        .build()

fun pagerConfigOf(vararg constructor: ((Int) -> Fragment)): PagerConfig =
    PagerConfig.newBuilder()
        .addCreators(*constructor)
        .build()

fun buildPagerConfig(
    titles: List<String>? = null,
    block: MutableList<((Int) -> Fragment)>.() -> Unit
) = PagerConfig.newBuilder()
    .titles(titles)
    .builders(mutableListOf<((Int) -> Fragment)>().apply(block))
    .build()

fun buildPagerConfigWithCount(
    count: Int,
    titles: List<String>? = null,
    requiredCurrentItem: Int? = null,
    block: MutableList<((Int) -> Fragment)>.() -> Unit
) = PagerConfig.newBuilder()
    .itemCount(count)
    .titles(titles)
    .builders(mutableListOf<((Int) -> Fragment)>().apply(block))
    .currentItem(requiredCurrentItem)
    .build()

/**
 * The single lambda is called with each position from 0 to count minus 1.
 */
fun createPagerConfigWithCount(
    count: Int,
    titles: List<String>? = null,
    requiredCurrentItem: Int? = null,
    c: ((Int) -> Fragment)
) = PagerConfig.newBuilder()
    .itemCount(count)
    .titles(titles)
    .currentItem(requiredCurrentItem)
    .creator(c)
    .build()
