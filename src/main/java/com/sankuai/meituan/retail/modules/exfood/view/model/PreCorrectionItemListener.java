/*
 * Callback reporting a click on a pre-correction item, passing its view.
 */
package com.sankuai.meituan.retail.modules.exfood.view.model;

import android.view.View;

public interface PreCorrectionItemListener {
    // 点击预纠错条目时的回调
    void onClickPreCorrectionItem(View imageView);
}
