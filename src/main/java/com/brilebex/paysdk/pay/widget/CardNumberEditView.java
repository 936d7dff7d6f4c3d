/*
 * Groups a card number into blocks of four separated by dashes as the user types, with no dash
 * after a final full block and no length limit. Its text watcher works like the expiry field's.
 * onTextChanged computes the cursor target and handles deleting a lone dash. afterTextChanged
 * rewrites the text through formatText, sets the cursor and passes the dashed text to the
 * listener.
 */
package com.brilebex.paysdk.pay.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Objects;

/**
 * @description 信用卡号码
 */
public class CardNumberEditView extends AppCompatEditText {
    /**
     * Used on deletion to detect that only a dash was removed, and not cleared when the text
     * becomes empty.
     */
    public String formattedText;//已经格式化的文本
    /**
     * Applied in afterTextChanged only when the text was rewritten, clamped to the new length.
     */
    public int cursorPosition;//光标位置
    public NumberChangeListener textChangeListener;

    //格式化文本
    public static String formatText(CardNumberEditView edit, String text){
        Objects.requireNonNull(edit);
        if (TextUtils.isEmpty(text)) return "";

        // Adds a dash after every fourth character except the last. For example, 12345678 becomes
        // 1234-5678 and 1234 stays 1234. Formatting its own output therefore changes nothing,
        // which ends the nested pass triggered by setText.
        String formatText = text.replaceAll("-","");
        if (!TextUtils.isEmpty(formatText)){
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i <= formatText.length(); i++) {
                if (i % 4 == 0 && i != formatText.length()) {
                    builder.append(formatText.charAt(i - 1));
                    builder.append("-");
                } else {
                    builder.append(formatText.charAt(i - 1));
                }
            }
            formatText = builder.toString();
        }
        return formatText;
    }

    public CardNumberEditView(Context context) {
        super(context);
        initTextWatcher();
    }

    public CardNumberEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextWatcher();
    }

    public CardNumberEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextWatcher();
    }

    public final void initTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Multi-character inserts at position 0 while the selection is at 0 leave
                // cursorPosition unchanged.
                if (start == 0 && count > 1 && getSelectionStart() == 0) {
                    return;
                }

                String textTrim = getTextTrim();
                if (TextUtils.isEmpty(textTrim)) return;

                if (before > 0 && count == 0) {
                    cursorPosition = start;
                    if (TextUtils.isEmpty(formattedText)) return;
                    // If the digits are equal, only a dash was deleted, so the character before it
                    // goes instead. For example, deleting the dash of 1234-5 at start 4 gives
                    // 123-5, which formatting turns into 1235.
                    if (textTrim.equals(formattedText.replaceAll("-", ""))) {
                        StringBuilder builder = new StringBuilder(formattedText);
                        builder.deleteCharAt(start - 1);
                        cursorPosition = start - 1;
                        setText(builder.toString());
                    }

                } else {
                    // The cursor goes after the digits up to the end of the insertion, plus one
                    // dash for each full group of four before the last digit. For example, typing
                    // a fifth digit gives cursor 6, after "1234-5".
                    int end = start + count;
                    int digits = 0;
                    // s is the text after the change, so dashes still at old positions are skipped
                    // when counting digits.
                    for (int i = 0; i < end; i++) {
                        if (s.charAt(i) != '-') digits++;
                    }
                    cursorPosition = digits > 0 ? digits + (digits - 1) / 4 : 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String originText = getText().toString();
                if (TextUtils.isEmpty(originText)){
                    if (textChangeListener != null) {
                        textChangeListener.onTextChange("");
                    }
                    return;
                }

                String text = formatText(CardNumberEditView.this, originText);

                formattedText = text;
                // setText re-enters this watcher before the selection is set here.
                if (!text.equals(originText)) {
                    setText(text);
                    int min = Math.min(cursorPosition, text.length());
                    setSelection(min);
                }
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(text);
                }
            }
        });
    }


    /**
     * @return 去掉“-”的文本
     */
    public String getTextTrim() {
        return getText().toString().replaceAll("-", "");
    }

    public void setTextChangeListener(NumberChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public interface NumberChangeListener {
        void onTextChange(String text);
    }
}
