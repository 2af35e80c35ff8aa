/*
 * Exposes a search bar's root view and its text field, which may be null.
 */
package com.sankuai.meituan.retail.common.widget.actionbar;

import android.view.View;
import android.widget.EditText;

import javax.annotation.Nullable;

public interface SearchBar {
    @Nullable
    EditText getEditText();

    View getView();
}
