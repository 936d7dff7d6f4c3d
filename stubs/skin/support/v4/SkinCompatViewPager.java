// Stand-in for Android-skin-support's SkinCompatViewPager: the plain ViewPager, without skin switching.
package skin.support.v4;

import android.content.Context;
import android.util.AttributeSet;

public class SkinCompatViewPager extends androidx.viewpager.widget.ViewPager {
    public SkinCompatViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
