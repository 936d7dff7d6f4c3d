// Stand-in for Android-skin-support's SkinMaterialTextInputEditText: the plain TextInputEditText, without skin switching.
package skin.support.design;

import android.content.Context;
import android.util.AttributeSet;

public class SkinMaterialTextInputEditText extends com.google.android.material.textfield.TextInputEditText {
    public SkinMaterialTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
