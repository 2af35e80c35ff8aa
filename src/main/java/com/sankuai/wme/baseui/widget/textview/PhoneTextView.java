/*
 * A text view that shows an 11-character string split 3-4-4 with dashes; any other non-empty
 * string is shown unchanged, and null or empty input leaves the current text in place.
 */
package com.sankuai.wme.baseui.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 纯数字逻辑处理
 */
public class PhoneTextView extends TextView {

    public PhoneTextView(Context context) {
        super(context);
    }

    public PhoneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    /**
     * 设置手机号码字体显示格式。
     *
     * @param phone String
     */
    public void setPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            if (!TextUtils.isEmpty(phone)) {
                setText(phone);
            }
            return;
        }
        char[] phonechars = phone.toCharArray();
        int length = phonechars.length;
        StringBuilder phoneBuilder = new StringBuilder();
        // Dashes go after indices 2 and 6, so 13812345678 becomes 138-1234-5678.
        for (int i = 0; i < length; i++) {
            phoneBuilder.append(phonechars[i]);
            if (i == 2 || i == 6) {
                phoneBuilder.append("-");
            }
        }
        setText(phoneBuilder.toString());
    }
}
