/*
 * Abstract list base that locks on its own backing ArrayList, so add, remove and clear calls from
 * different threads do not interleave.
 */
package app.util;

import java.util.ArrayList;

public abstract class ThreadSafeList<T> {

    protected final ArrayList<T> items;

    public ThreadSafeList() {
         items = new ArrayList<>();
    }

    public void add(final T item) {
        // Nulls are ignored and duplicates by equals are skipped, so each element appears at most
        // once.
        if (item == null) return;

        synchronized (items) {
            if (!items.contains(item)) {
                items.add(item);
            }
        }
    }

    public void clear() {
        synchronized (items) {
            items.clear();
        }
    }

    public void remove(final T item) {
        if (item == null) return;

        synchronized (items) {
            int idx = items.indexOf(item);
            if (idx > -1) {
                items.remove(idx);
            }
        }
    }

}
