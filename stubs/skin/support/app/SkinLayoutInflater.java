// Stand-in for Android-skin-support's skin.support.app.SkinLayoutInflater: creates the view for a
// layout tag name, or null.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
