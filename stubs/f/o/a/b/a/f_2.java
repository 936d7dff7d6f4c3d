// Stand-in for the list-adapter library that the tree names under its shortened package f.o.a.b.a
// (not served under that name): the view holder of its adapter, c_2.
package f.o.a.b.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class f_2 extends RecyclerView.ViewHolder {

    public f_2(View itemView) {
        super(itemView);
    }
}
