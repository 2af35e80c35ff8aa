/*
 * Single-method callback that receives the View that was clicked.
 */
package com.sankuai.meituan.retail.view.listener;

import android.view.View;

public interface ViewClickListener {

    void onClick(View v);
}
