// Stand-in for Android-skin-support's SkinCompatConstraintLayout: the plain ConstraintLayout, without skin switching.
package skin.support.constraint;

import android.content.Context;
import android.util.AttributeSet;

public class SkinCompatConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    public SkinCompatConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
