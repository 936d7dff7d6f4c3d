// Stand-in for Android-skin-support's SkinMaterialFloatingActionButton: the plain FloatingActionButton, without skin switching.
package skin.support.design;

import android.content.Context;
import android.util.AttributeSet;

public class SkinMaterialFloatingActionButton extends com.google.android.material.floatingactionbutton.FloatingActionButton {
    public SkinMaterialFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
