/*
 * Contract for managing notices per page code: fetching or refreshing them through a list
 * callback, storing them directly, clearing all, and dismissing or hiding one page's notice.
 */
package com.sankuai.meituan.retail.common.notice.observer;

import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;

import java.util.List;

/*
 * 公告管理
 */
public interface NoticeObserver {

    /*
     * 获取当前页面通知
     * */
    void fetchNotices(int pageCode, NoticeListObserver observer);


    /*
     * 刷新当前页面通知
     * */
    void refreshNotices(int pageCode, NoticeListObserver observer, boolean forceUpdate);

    void setNotices(int pageCode, List<NoticeBean.NoticeItem> noticeItems);

    void clearNotices();

    void dismissNotice(int pageCode);

    void hideNotice(int pageCode);
}
