/*
 * In-place MutableList helpers for moving an element and removing matching elements, plus a
 * splitter that passes fixed-size chunks of a list to a callback.
 */
package vector.ext

/**
 * 移动元素到指定的位置
 * @param fromIndex 源位置
 * @param toIndex 希望元素所在的位置
 */
fun <E> MutableList<E>.move(fromIndex: Int, toIndex: Int) {
    val element = this[fromIndex]

    when {
        fromIndex > toIndex -> {
            this.removeAt(fromIndex)
            this.add(toIndex, element)
        }
        // The copy is inserted after the target first, while the original still sits before it;
        // removing the original then shifts the copy back to toIndex. For example, move(0,2) on
        // [a,b,c,d] gives [a,b,c,a,d] and then [b,c,a,d]. Equal indices change nothing.
        toIndex > fromIndex -> {
            add(toIndex + 1, element)
            removeAt(fromIndex)
        }
    }
}


/**
 * 只移除第一个符合条件的元素
 */
fun <E> MutableList<E>.removeFirstWhen(block: (E) -> Boolean) {
    for (i in 0 until this.size) {
        if (block(this[i])) {
            this.removeAt(i)
            // The break stops the scan because removeAt shifts later items and the range was fixed
            // at the old size.
            break
        }
    }
}


/**
 * 移除所有符合条件的元素
 */
fun <E> MutableList<E>.removeWhen(block: (E) -> Boolean) {

    val size = this.size - 1
    // Walking from the end keeps the indices of items not yet visited valid after each removal.
    for (i in size downTo 0) {
        if (block(this[i])) {
            this.removeAt(i)
        }
    }
}


/**
 * 描述： 对List进行切割
 *
 * @param T 泛型
 * @param size 要切割的数量
 * @param block 结果
 */
fun <T> List<T>.split(size: Int, block: (List<List<T>>) -> Unit) {
    val list = mutableListOf<List<T>>()

    // For 7 items with size 3, remain is 1, so the first 6 items form [0..2] and [3..5], and the
    // last item forms its own chunk. If the list is no larger than size, including when it is
    // empty, the callback gets a single entry holding the whole list.
    if (this.size > size) {
        //计算分割后剩余的数据数量
        val remain = this.size % size
        var childList: MutableList<T>? = null

        this@split.take(this.size - remain).forEach {
            if (childList == null) {
                childList = mutableListOf()
                list.add(childList!!)
            }
            childList?.add(it)
            if (childList!!.size == size) {
                childList = null
            }
        }
        if (remain > 0) {
            list.add(this.takeLast(remain))
        }

    } else {
        list.add(this)
    }
    block(list)
}
