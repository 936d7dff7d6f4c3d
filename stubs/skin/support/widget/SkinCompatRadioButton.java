// Stand-in for Android-skin-support's SkinCompatRadioButton: the plain AppCompatRadioButton, without skin switching.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SkinCompatRadioButton extends androidx.appcompat.widget.AppCompatRadioButton {
    public SkinCompatRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
