// Stand-in for Android-skin-support's SkinMaterialTabLayout: the plain TabLayout, without skin switching.
package skin.support.design;

import android.content.Context;
import android.util.AttributeSet;

public class SkinMaterialTabLayout extends com.google.android.material.tabs.TabLayout {
    public SkinMaterialTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
