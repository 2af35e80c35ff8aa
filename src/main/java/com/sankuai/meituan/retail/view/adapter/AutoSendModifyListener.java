/*
 * Click handler shared by a row's modify view and first line; it hands the bound AutoSendBean to
 * the adapter's listener and does nothing while that listener is null.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.view.View;

import com.sankuai.meituan.retail.domain.bean.AutoSendBean;

final class AutoSendModifyListener implements View.OnClickListener {

    private final AutoSendAdapter adapter;
    private final AutoSendBean bean;

    AutoSendModifyListener(AutoSendAdapter adapter, AutoSendBean item) {
        this.adapter = adapter;
        this.bean = item;

    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onModifyClick(bean);
        }
    }
}
