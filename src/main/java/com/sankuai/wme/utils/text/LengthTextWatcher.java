package com.sankuai.wme.utils.text;

import android.widget.EditText;

/**
 * 长度限制监听 MaxLengthTextWatcher 的另一个名字。
 */
public final class LengthTextWatcher extends MaxLengthTextWatcher {

    public LengthTextWatcher(int maxLength, EditText editText) {
        super(maxLength, editText);
    }
}
