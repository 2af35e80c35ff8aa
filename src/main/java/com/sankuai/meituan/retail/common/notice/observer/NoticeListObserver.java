/*
 * Callback that receives the notice items loaded for one page, identified by its page code.
 */
package com.sankuai.meituan.retail.common.notice.observer;

import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;

import java.util.List;

/**
 * 通知数据加载监听
 */
public interface NoticeListObserver {
    void onNoticesLoaded(int pageCode, List<NoticeBean.NoticeItem> noticeItems);
}
