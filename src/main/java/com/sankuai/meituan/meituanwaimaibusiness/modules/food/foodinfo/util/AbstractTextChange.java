/*
 * Supplies empty onTextChanged and beforeTextChanged, so subclasses of this TextWatcher need only
 * implement afterTextChanged.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.util;

import android.text.TextWatcher;

public abstract class AbstractTextChange implements TextWatcher {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
