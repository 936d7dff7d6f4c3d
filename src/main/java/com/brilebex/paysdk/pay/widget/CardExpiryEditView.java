/*
 * Formats a card expiry as the user types, putting a slash after each pair of characters and
 * keeping at most five, as in 12/25. Each edit goes through one text watcher. onTextChanged picks
 * the cursor target and handles deleting a lone slash. afterTextChanged then rewrites the text
 * through formatText, places the cursor and passes the result to the listener. formattedText and
 * cursorPosition carry state between the two callbacks.
 */
package com.brilebex.paysdk.pay.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.pellerix.voice.R;

import java.util.Objects;

/**
 * @description 信用卡有效期
 */
public class CardExpiryEditView extends AppCompatEditText {
    /**
     * Cursor target set in onTextChanged. afterTextChanged applies it, clamped to the text length,
     * only when it rewrites the text.
     */
    public int cursorPosition;
    /**
     * Last output of formatText, used on deletion to tell whether only a slash was removed. It is
     * not cleared when the text becomes empty.
     */
    public String formattedText;
    public ExpiryChangeListener textChangeListener;

    /**
     * Strips slashes, puts a slash after every second character, then cuts to five characters. For
     * example, 1225 becomes 12/25/ and is cut to 12/25, while 12 becomes 12/. Formatting its own
     * output gives the same text, so the nested pass caused by setText stops there.
     */
    public static String formatText(CardExpiryEditView edit, String text){
        Objects.requireNonNull(edit);
        if (TextUtils.isEmpty(text)) return "";
        String formatText = text.replaceAll("/","");
        if (!TextUtils.isEmpty(formatText)){
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i <= formatText.length(); i++) {
                if (i % 2 == 0 ) {
                    builder.append(formatText.charAt(i - 1));
                    builder.append("/");
                } else {
                    builder.append(formatText.charAt(i - 1));
                }
            }
            //超出5位以后，自动截取5位
            if (builder.length() > 5) {
                formatText = builder.substring(0,5);
            }else{
                formatText = builder.toString();
            }
        }
        return formatText;
    }

    public CardExpiryEditView(Context context) {
        super(context);
        initTextWatcher();
    }

    public CardExpiryEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextWatcher();
    }

    public CardExpiryEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextWatcher();
    }

    private String[] getTextWithoutInterval() {
        String text = super.getText().toString();
        // Returns null for empty text. split drops trailing empty parts, so 12/ gives a single
        // part.
        if (TextUtils.isEmpty(text)) return null;
        return text.split("/");
    }

    public final void initTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start == 0 && count > 1 && getSelectionStart() == 0) {
                    return;
                }

                String interval = getTextInterval();
                if (TextUtils.isEmpty(interval)) return;

                if (before > 0 && count == 0) {
                    cursorPosition = start;
                    if (TextUtils.isEmpty(formattedText)) return;
                    // If the digits are unchanged, only a slash was deleted, so the character
                    // before it is removed from formattedText instead. For example, deleting the
                    // slash of 12/ at start 2 gives 1/, which formatting then turns into 1.
                    if (interval.equals(formattedText.replaceAll("/", ""))) {
                        StringBuilder builder = new StringBuilder(formattedText);
                        builder.deleteCharAt(start - 1);
                        cursorPosition = start - 1;
                        setText(builder.toString());
                    }

                } else {
                    int end = start + count;
                    int remainder = end % 2;
                    // An even end moves the cursor past the slash that formatText will add. For
                    // example, typing a second digit after 1 gives end 2 and cursor 3, after 12/.
                    if (remainder == 0) {
                        cursorPosition = end + 1;
                    } else {
                        cursorPosition = end;
                    }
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

                String text = formatText(CardExpiryEditView.this, originText);

                formattedText = text;
                // setText re-enters this watcher, and the cursor is clamped because the cut text
                // can be shorter than cursorPosition.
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
     * @return 获取月份
     */
    public String getMonth() {
        String[] texts = getTextWithoutInterval();
        if (texts != null && texts.length > 1){
            String month = texts[0];
            // The month is not range-checked, so any two characters are returned.
            if (!TextUtils.isEmpty(month) && month.length() == 2){
                return month;
            }
        }
        return null;
    }

    /**
     * @return 获取去掉“/”的文本
     */
    public String getTextInterval() {
        return getText().toString().replaceAll("/", "");
    }

    /**
     * @return 获取年份
     */
    public String getYear() {
        String[] texts = getTextWithoutInterval();
        if (texts != null && texts.length > 1){
            String year = texts[1];
            if (!TextUtils.isEmpty(year) && year.length() == 2){
                // A two-character year is returned through the pay_card_year string resource, with
                // the year as its format argument.
                return getResources().getString(R.string.pay_card_year, year);
            }
        }
        return null;
    }

    public void setTextChangeListener(ExpiryChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public interface ExpiryChangeListener {
        void onTextChange(String text);
    }
}
