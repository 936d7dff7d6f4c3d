/*
 * Adds collection-style helpers to Android Menu: a membership check, plain and indexed iteration,
 * an index operator, size checks, removal by item id, and a sequence backed by a mutable iterator
 * that walks items by position.
 */
package app.menu

import android.view.Menu
import android.view.MenuItem

fun Menu.contains(item: MenuItem): Boolean {
    repeat(size) {
        if (this.getItem(it) == item) {
            return true
        }
    }
    return false
}

fun Menu.forEach(action: (item: MenuItem) -> Unit) {
    repeat(size) {
        action(this.getItem(it))
    }
}

fun Menu.forEachIndexed(action: (index: Int, item: MenuItem) -> Unit) {
    repeat(size) {
        action(it, getItem(it))
    }
}

operator fun Menu.get(index: Int): MenuItem = getItem(index)

fun Menu.asSequence() = object : Sequence<MenuItem> {
    override fun iterator(): Iterator<MenuItem> = iterator2()
}

fun Menu.iterator2(): MutableIterator<MenuItem> = MenuIterator(this)

val Menu.size: Int get() = size()

fun Menu.isEmpty(): Boolean = size == 0

fun Menu.isNotEmpty(): Boolean = size != 0

fun Menu.remove(item: MenuItem) {
    removeItem(item.itemId)
}

private class MenuIterator(private val menu: Menu) : MutableIterator<MenuItem> {
    private var index = 0

    override fun next(): MenuItem {
        return menu.getItem(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun hasNext(): Boolean {
        return index < menu.size
    }

    /**
     * Steps the index back to the item last returned by next(), then removes it by its id, so the
     * following next() reads the item that shifted into that position.
     */
    override fun remove() {
        menu.removeItem(menu.getItem(--index).itemId)
    }
}
