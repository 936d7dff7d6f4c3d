package skin.support.design;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Android-skin-support's SkinMaterialNavigationView: the plain NavigationView, without skin switching.
 */
public class SkinMaterialNavigationView extends com.google.android.material.navigation.NavigationView {
    public SkinMaterialNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
