/*
 * Copies a row's config name (record.type) to the system clipboard on long press and confirms with
 * a toast that shows the copied text.
 */
package com.sankuai.meituan.dev.horn;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sankuai.meituan.dev.horn.networkmonitor.NetworkRecord;

/**
 * 复制配置名的长按事件
 */

public final class ConfigItemLongClickListener implements View.OnLongClickListener {

    private final RecentConfigActivity.ConfigAdapter adapter;
    private final NetworkRecord record;

    public ConfigItemLongClickListener(RecentConfigActivity.ConfigAdapter adapter, NetworkRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public boolean onLongClick(View view) {
        // With no type, returning false leaves the long press unconsumed, so the view's default
        // handling continues; returning true marks it handled.
        if (!TextUtils.isEmpty(record.type)) {
            ClipboardManager clipboardManager = (ClipboardManager) adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(record.type);
            clipboardManager.getText();
            Toast.makeText(adapter.activity, "配置名已复制:" + record.type, Toast.LENGTH_LONG).show();
        } else {
            return false;
        }
        return true;
    }
}
