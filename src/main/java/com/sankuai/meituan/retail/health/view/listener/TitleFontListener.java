/*
 * Delivers a non-null map of edited string values to the implementer.
 */
package com.sankuai.meituan.retail.health.view.listener;

import android.support.annotation.NonNull;

import java.util.HashMap;

/**
 * 修改标题字体时的回调
 */
public interface TitleFontListener {
    void updateTitleFont(@NonNull HashMap<String, String> editedInfo);
}
