/*
 * Callback contract through which a loaded list of notices is handed over to a listener in a
 * single call.
 */
package com.sankuai.meituan.retail.common.health.notice.observer;

import com.sankuai.meituan.retail.common.health.notice.model.HealthNoticeItem;

import java.util.List;

public interface NoticeListener {
    void onNoticesLoaded(List<HealthNoticeItem> notices);
}
