/*
 * Holds a callback taking a Scrollable of any type argument (star projection).
 */
package vector.listener

import vector.view.scrollable.Scrollable

class ScrollableAction(val block: (scrollable: Scrollable<*>) -> Unit)
