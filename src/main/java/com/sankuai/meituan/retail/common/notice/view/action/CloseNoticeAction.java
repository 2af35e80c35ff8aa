/*
 * Closes a notice according to its page code. Page 2 posts -1 and pages 3 and 5 post 2 to the
 * page's NoticeViewModel, while any other page finishes its Activity.
 */
package com.sankuai.meituan.retail.common.notice.view.action;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.notice.view.NoticeAction;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeViewModel;

/**
 * 关闭动作
 */
public final class CloseNoticeAction implements NoticeAction {

    static {

        Paladin.record(-1722511821595121712L);
    }

    @Override
    public void execute(Context context, int pageCode, String schema) {
        // Example: pageCode 5 is not 2, so isFinishType matches and 2 is posted.
        if (isCloseType(pageCode)) {
            notifyResult(context, -1);
        } else if (isFinishType(pageCode)) {
            notifyResult(context, 2);
        } else {
            // 其他页面直接关闭当前Activity
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 将关闭结果通知给页面的NoticeViewModel
     */
    private void notifyResult(Context context, int actionType) {
        // postPageId takes a FragmentActivity, so any other context posts nothing and the result
        // is dropped.
        if (context instanceof FragmentActivity) {
            NoticeViewModel.postPageId((FragmentActivity) context, actionType);
        }
    }


    private boolean isCloseType(int pageCode) {
        return 2 == pageCode;
    }

    private boolean isFinishType(int pageCode) {
        return 3 == pageCode || 5 == pageCode;
    }
}
