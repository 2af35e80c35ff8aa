/*
 * Callbacks for a submitted keyword and for changed search text, possibly null.
 */
package com.sankuai.meituan.retail.common.widget.actionbar;

import android.support.annotation.Nullable;

public interface SearchListener {
    void onSearch(String str);

    void onTextChanged(@Nullable String str);
}
