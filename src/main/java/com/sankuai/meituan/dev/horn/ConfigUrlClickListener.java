/*
 * Handles a tap on a row's URL according to the record's HTTP method. A POST with a non-empty
 * responseMap opens the same request/response detail screen that the row click uses. A GET fetches
 * the URL again and shows it in a bottom popup through the activity, and anything else shows a
 * toast.
 */
package com.sankuai.meituan.dev.horn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.sankuai.meituan.dev.horn.networkmonitor.NetworkRecord;

/**
 * 跳转URL内容与响应结果
 */

public final class ConfigUrlClickListener implements View.OnClickListener {

    private final RecentConfigActivity.ConfigAdapter adapter;
    private final NetworkRecord record;

    public ConfigUrlClickListener(RecentConfigActivity.ConfigAdapter adapter, NetworkRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        // A POST with no response map falls through to the toast, because the GET branch matches
        // only the exact string GET.
        if (record.method.equals("POST") && null != record.responseMap && record.responseMap.size() > 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("iapp://www.app.example/dev/postdetail"));
            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_RESPONSE_MAP", record.responseMap);
            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_REQUEST_MAP", record.requestMap);
            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_RECEIVE_TIME", record.time);
            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_SOURCE", record.category);
            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_OS", record.os);
            intent.setPackage(adapter.activity.getPackageName());
            adapter.activity.startActivity(intent);
        } else if (record.method.equals("GET")) {
            // The record's type becomes the popup title, and rv_list serves only as the anchor
            // view for placing the popup.
            adapter.activity.showWebViewPopupWindow(adapter.activity, record.type, record.url, adapter.activity.rv_list);
        } else {
            Toast.makeText(adapter.activity, "未返回有效配置", Toast.LENGTH_LONG).show();
        }
    }
}
