/*
 * Single-method callback that receives the clicked View.
 */
package com.sankuai.meituan.retail.health.view.listener;

import android.view.View;

public interface ViewClickListener {
    void onClick(View view);
}
