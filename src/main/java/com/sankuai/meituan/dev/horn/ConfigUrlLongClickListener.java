/*
 * Copies a row's URL to the system clipboard on long press and echoes it in a toast.
 */
package com.sankuai.meituan.dev.horn;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sankuai.meituan.dev.horn.networkmonitor.NetworkRecord;

/**
 * 复制URL的长按事件
 */

public final class ConfigUrlLongClickListener implements View.OnLongClickListener {

    private final RecentConfigActivity.ConfigAdapter adapter;
    private final NetworkRecord record;

    public ConfigUrlLongClickListener(RecentConfigActivity.ConfigAdapter adapter, NetworkRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public boolean onLongClick(View view) {
        // A null or empty URL returns false without touching the clipboard, so the long press
        // stays unconsumed; a copied URL returns true.
        if (!TextUtils.isEmpty(record.url)) {
            ClipboardManager clipboardManager = (ClipboardManager) adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(record.url);
            clipboardManager.getText();
            Toast.makeText(adapter.activity, "URL已复制:" + record.url, Toast.LENGTH_LONG).show();
        } else {
            return false;
        }
        return true;
    }
}
