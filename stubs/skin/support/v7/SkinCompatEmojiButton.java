// Stand-in for Android-skin-support's SkinCompatEmojiButton: the plain AppCompatButton, without skin switching.
package skin.support.v7;

import android.content.Context;
import android.util.AttributeSet;

public class SkinCompatEmojiButton extends androidx.appcompat.widget.AppCompatButton {
    public SkinCompatEmojiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
