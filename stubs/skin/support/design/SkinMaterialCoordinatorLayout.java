// Stand-in for Android-skin-support's SkinMaterialCoordinatorLayout: the plain CoordinatorLayout, without skin switching.
package skin.support.design;

import android.content.Context;
import android.util.AttributeSet;

public class SkinMaterialCoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public SkinMaterialCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
