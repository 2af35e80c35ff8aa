/*
 * Callback for a click on an item's child view, given the view and an int.
 */
package com.sankuai.meituan.retail.widget.rv.infoadapter;

import android.view.View;

public interface OnChildItemClickListener {
    void onItemChildClick(View view, int i);
}
