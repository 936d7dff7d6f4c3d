// Stand-in for Android-skin-support's SkinCompatEmojiEditText: the plain AppCompatEditText, without skin switching.
package skin.support.v7;

import android.content.Context;
import android.util.AttributeSet;

public class SkinCompatEmojiEditText extends androidx.appcompat.widget.AppCompatEditText {
    public SkinCompatEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
