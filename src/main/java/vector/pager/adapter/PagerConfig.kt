/*
 * Describes a fragment pager and is built only through Builder. It holds either one creator lambda
 * called for every position up to itemCount, or a list of per-page lambdas indexed by position,
 * plus optional titles and a starting page. Pager adapters ask it for the page count and for a new
 * fragment at each position.
 */
package vector.pager.adapter

import androidx.fragment.app.Fragment

class PagerConfig private constructor() {

    companion object Factory {

        fun newBuilder() = Builder()
    }

    private var itemCount = 0
    var builders: List<((Int) -> Fragment)>? = null
    var creator: ((Int) -> Fragment)? = null
    var titles: List<String>? = null
    var currentItem: Int? = null

    /**
     * The creator wins when set. Otherwise, the lambda at that index is called with the position,
     * and an index past the list yields null.
     */
    fun createFragment(position: Int): Fragment? {
        return creator?.invoke(position)
            ?: builders?.getOrNull(position)?.invoke(position)
    }

    fun getItemCount(): Int {
        // itemCount is used only together with a creator. With builders, the count is the list
        // size, so a config with neither reports 0.
        return if (creator == null) builders?.size ?: 0
        else itemCount
    }

    fun toBuilder(): Builder {
        // The builder receives the computed count, so a builders-based config passes its list size
        // into itemCount.
        return Builder()
            .builders(builders)
            .itemCount(getItemCount())
            .creator(creator)
            .titles(titles)
            .currentItem(currentItem)
    }

    class Builder {

        private var itemCount = 0
        private var builders: MutableList<((Int) -> Fragment)>? = null
        private var creator: ((Int) -> Fragment)? = null
        private var titles: List<String>? = null
        private var currentItem: Int? = null

        fun build() = PagerConfig().also {
            it.itemCount = this.itemCount
            it.builders = this.builders
            it.creator = this.creator
            it.titles = this.titles
            it.currentItem = this.currentItem
        }


        fun titles(value: List<String>?): Builder {
            titles = value
            return this
        }


        fun itemCount(value: Int): Builder {
            itemCount = value
            return this
        }


        fun creator(value: ((Int) -> Fragment)?): Builder {
            creator = value
            return this
        }


        fun currentItem(value: Int?): Builder {
            currentItem = value
            return this
        }


        fun builders(value: List<((Int) -> Fragment)>?): Builder {
            // Copies the given list, so addCreators never appends to the caller's list.
            builders = value?.toMutableList()
            return this
        }

        fun addCreators(vararg value: ((Int) -> Fragment)): Builder {
            if (builders == null) {
                builders = mutableListOf()
            }
            builders?.addAll(value)
            return this
        }
    }
}
