/*
 * Decides whether a notice is visible, with a factory building that decision from a page code and
 * notice item.
 */
package com.sankuai.meituan.retail.common.notice.view;

import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;

/**
 * 通知显示策略
 *
 */
public interface NoticeStrategy {

    boolean isVisible();

    interface NoticeStrategyFactory {
        NoticeStrategy createStrategy(int pageCode, NoticeBean.NoticeItem model);
    }
}
