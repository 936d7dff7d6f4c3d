// Stand-in for Android-skin-support's SkinMaterialTextInputLayout: the plain TextInputLayout, without skin switching.
package skin.support.design;

import android.content.Context;
import android.util.AttributeSet;

public class SkinMaterialTextInputLayout extends com.google.android.material.textfield.TextInputLayout {
    public SkinMaterialTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
