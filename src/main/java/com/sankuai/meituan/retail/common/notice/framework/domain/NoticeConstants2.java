/*
 * Holds the relative path of the page message list endpoint that NoticeLoadService posts to.
 */
package com.sankuai.meituan.retail.common.notice.framework.domain;

import com.meituan.android.paladin.Paladin;

public final class NoticeConstants2 {

    static {
        Paladin.record(-5744600791577580507L);
    }

    public static final String PAGE_LIST_PATH = "api/retail/msg/page/list";

}
