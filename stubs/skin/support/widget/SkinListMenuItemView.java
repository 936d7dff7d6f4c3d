// Stand-in for Android-skin-support's SkinListMenuItemView: the plain ListMenuItemView, without skin switching.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SkinListMenuItemView extends androidx.appcompat.view.menu.ListMenuItemView {
    public SkinListMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
