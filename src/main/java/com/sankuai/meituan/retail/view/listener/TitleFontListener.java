/*
 * Callback that receives a non-null map of string keys to string values for a title.
 */
package com.sankuai.meituan.retail.view.listener;

import android.support.annotation.NonNull;

import java.util.HashMap;

public interface TitleFontListener {

    void updateTitleFont(@NonNull HashMap<String, String> colorText);
}
