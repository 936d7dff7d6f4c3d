// Stand-in for Android-skin-support's skin layout inflater (shrunk name d): creates the view for a
// layout tag name, or null.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface d_2 {
    View a(Context context, String name, AttributeSet attrs);
}
