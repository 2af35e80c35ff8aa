/*
 * Callback for a new title and an optional description that may be null.
 */
package com.sankuai.meituan.retail.choice;

import android.support.annotation.Nullable;

public interface ChoiceTextListener {
    void onTitleChanged(String title);

    void onDescChanged(@Nullable String desc);
}
