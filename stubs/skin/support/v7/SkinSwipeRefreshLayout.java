// Stand-in for Android-skin-support's SkinSwipeRefreshLayout: the plain SwipeRefreshLayout, without skin switching.
package skin.support.v7;

import android.content.Context;
import android.util.AttributeSet;

public class SkinSwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    public SkinSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
