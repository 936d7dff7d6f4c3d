// Stand-in for Android-skin-support's SkinMaterialCollapsingToolbarLayout: the plain CollapsingToolbarLayout, without skin switching.
package skin.support.design;

import android.content.Context;
import android.util.AttributeSet;

public class SkinMaterialCollapsingToolbarLayout extends com.google.android.material.appbar.CollapsingToolbarLayout {
    public SkinMaterialCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
