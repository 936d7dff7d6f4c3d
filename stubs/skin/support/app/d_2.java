package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Android-skin-support's skin layout inflater (shrunk name d): creates the view for a
 * layout tag name, or null.
 */
public interface d_2 {
    View a(Context context, String name, AttributeSet attrs);
}
