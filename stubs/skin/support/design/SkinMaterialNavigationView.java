// Stand-in for Android-skin-support's SkinMaterialNavigationView: the plain NavigationView, without skin switching.
package skin.support.design;

import android.content.Context;
import android.util.AttributeSet;

public class SkinMaterialNavigationView extends com.google.android.material.navigation.NavigationView {
    public SkinMaterialNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
