// Stand-in for Android-skin-support's SkinMaterialBottomNavigationView: the plain BottomNavigationView, without skin switching.
package skin.support.design;

import android.content.Context;
import android.util.AttributeSet;

public class SkinMaterialBottomNavigationView extends com.google.android.material.bottomnavigation.BottomNavigationView {
    public SkinMaterialBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
