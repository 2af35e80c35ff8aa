/*
 * Callback for a click on a child view inside a row, given the view and an int.
 */
package com.sankuai.meituan.retail.widget.rv.infoadapter;

import android.view.View;

public interface OnChildClickListener {
    void onClickAdapterChildView(View view, int i);
}
