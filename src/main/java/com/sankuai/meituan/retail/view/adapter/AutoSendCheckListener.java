/*
 * Click handler for a row's switch that reports the row's msgType and the new switch state, 1 for
 * checked and 0 for unchecked, to the adapter's listener.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.view.View;

import com.sankuai.meituan.retail.domain.bean.AutoSendBean;

final class AutoSendCheckListener implements View.OnClickListener {


    private final AutoSendAdapter adapter;
    private final AutoSendAdapter.ItemViewHolder holder;
    private final AutoSendBean bean;

    AutoSendCheckListener(AutoSendAdapter adapter, AutoSendAdapter.ItemViewHolder viewHolder, AutoSendBean item) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.bean = item;
    }


    @Override
    public void onClick(View view) {
        // A CheckBox toggles itself before its click listener runs, so this reads the state after
        // the tap.
        int checked = holder.switchBox.isChecked() ? 1 : 0;
        if (adapter.listener != null) {
            adapter.listener.onCheckedChanged(bean.msgType, checked);
        }
    }
}
