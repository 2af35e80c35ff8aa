/*
 * Handles a tap on one row of the recent-config list by choosing a screen from the row's
 * NetworkRecord. A record with a non-empty type opens the config editor in read-only mode.
 * Otherwise, a record with a non-empty responseMap opens the request/response detail screen, and
 * anything else only shows a toast. Both intents are limited to the hosting app's package.
 */
package com.sankuai.meituan.dev.horn;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sankuai.meituan.dev.horn.networkmonitor.NetworkRecord;

/**
 * 打开配置详情的点击事件
 */

public final class ConfigItemClickListener implements View.OnClickListener {

    /**
     * Held only to reach its enclosing RecentConfigActivity, which supplies the Context, the
     * package name and startActivity.
     */
    private final RecentConfigActivity.ConfigAdapter adapter;
    private final NetworkRecord record;

    public ConfigItemClickListener(RecentConfigActivity.ConfigAdapter adapter, NetworkRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        // The type check comes first, so a record that has both a type and a response map opens
        // the editor, never the detail screen.
        if (!TextUtils.isEmpty(record.type)) {
            Intent intent = new Intent("com.sankuai.meituan.dev.horn.EDIT");
            intent.setData(Uri.parse("iapp://www.app.example/dev/hornedit"));
            // The editor is opened non-editable and non-debug with isAuto set; the receiving
            // screen reads these extras by these exact key names.
            intent.putExtra("isEditable", false);
            intent.putExtra("type", record.type);
            intent.putExtra("isDebug", false);
            intent.putExtra("isAuto", true);
            intent.setPackage(adapter.activity.getPackageName());
            adapter.activity.startActivity(intent);
        } else if (null != record.responseMap && record.responseMap.size() > 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("iapp://www.app.example/dev/postdetail"));
            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_RESPONSE_MAP", record.responseMap);
            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_REQUEST_MAP", record.requestMap);
            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_RECEIVE_TIME", record.time);
            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_SOURCE", record.category);
            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_OS", record.os);
            intent.setPackage(adapter.activity.getPackageName());
            adapter.activity.startActivity(intent);
        } else {
            Toast.makeText(adapter.activity, "未返回有效配置", Toast.LENGTH_LONG).show();
        }
    }
}
