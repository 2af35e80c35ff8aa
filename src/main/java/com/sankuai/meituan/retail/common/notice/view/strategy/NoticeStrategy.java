/*
 * Base for the key-backed visibility rules: it holds the notice's position and item, and derives
 * from the item's id the preference key that every subclass reads.
 */
package com.sankuai.meituan.retail.common.notice.view.strategy;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.notice.NoticeConstants;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;

public abstract class NoticeStrategy implements com.sankuai.meituan.retail.common.notice.view.NoticeStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int position;
    public NoticeBean.NoticeItem noticeItem;

    public NoticeStrategy(@NonNull int i, NoticeBean.NoticeItem noticeItem2) {
        this.position = i;
        this.noticeItem = noticeItem2;
    }

    /**
     * Reads noticeItem.id directly, so the item given to the constructor must be non-null before
     * this is called.
     */
    public final String getNoticeKey() {
        return NoticeConstants.buildNoticeKey(this.noticeItem.id);
    }
}
