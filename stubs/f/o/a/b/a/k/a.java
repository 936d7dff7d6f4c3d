// Stand-in for the list-adapter library that the tree names under its shortened package f.o.a.b.a
// (not served under that name): the load-more footer of its adapter. A subclass names the footer
// layout (b) and, inside it, the end (c), fail (d) and loading (f) views; the one matching the
// state shows.
package f.o.a.b.a.k;

import android.view.View;

import f.o.a.b.a.f_2;

public abstract class a {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int status = STATUS_DEFAULT;
    private boolean endGone;

    public abstract int b();

    protected abstract int c();

    protected abstract int d();

    protected abstract int f();

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setEndGone(boolean endGone) {
        this.endGone = endGone;
    }

    public void convert(f_2 holder) {
        show(holder, f(), status == STATUS_LOADING);
        show(holder, d(), status == STATUS_FAIL);
        show(holder, c(), status == STATUS_END && !endGone);
    }

    private static void show(f_2 holder, int id, boolean visible) {
        View view = holder.itemView.findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
