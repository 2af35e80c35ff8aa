/*
 * A notice click behaviour run with a page code and schema, plus a factory that creates one by
 * type.
 */
package com.sankuai.meituan.retail.common.notice.view;

import android.content.Context;

/**
 * 通知视图处理
 */
public interface NoticeAction {

    void execute(Context context, int pageCode, String schema);

    interface NoticeActionFactory {
        NoticeAction createAction(int type);
    }
}
