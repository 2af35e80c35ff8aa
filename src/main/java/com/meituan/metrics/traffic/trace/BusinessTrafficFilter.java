/*
 * Passes a traffic record on to the base handler only when it belongs to the handler's name; null
 * records and records for other businesses are ignored.
 */
package com.meituan.metrics.traffic.trace;

import android.text.TextUtils;

import com.meituan.metrics.traffic.TrafficRecord;

/**
 * 只处理 channel、businessName 或详情中的业务名与该名称匹配的流量记录。
 */
public final class BusinessTrafficFilter extends BaseTraceHandler {
    public BusinessTrafficFilter(String name, boolean report) {
        super(name, report);
    }

    @Override
    public final void handleRecord(TrafficRecord item, int type) {
        if (item == null) {
            return;
        }
        // The channel, then businessName, then the detail's business are checked. Because
        // TextUtils.equals(null, null) is true, a null name matches a record whose channel is
        // null.
        boolean match = TextUtils.equals(name, item.channel) ||
                TextUtils.equals(name, item.businessName) ||
                (item.getDetail() != null && TextUtils.equals(name, item.getDetail().business));
        if (match) {
            super.handleRecord(item, type);
        }
    }
}
