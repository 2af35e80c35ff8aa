/*
 * Base handler for a notice dialog's buttons. It holds the callback that closes the dialog and has
 * empty button-binding and teardown hooks for subclasses to override. Its final reportAction posts
 * a NoticeActionEvent on the shared RxEventBus and then dismisses through the callback.
 */
package com.sankuai.meituan.retail.common.notice.view.dialog;

import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeActionEvent;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.util.RxEventBus;

/**
 * 通知Dialog 基础实现
 */
public class NoticeDialogBase {

    static {
        Paladin.record(-8212976153069221863L);
    }

    public NoticeDialogCallback callback;

    public NoticeDialogBase(final NoticeDialogCallback callback) {
        this.callback = callback;
    }

    public void bindButtons(final LinearLayout buttonContainer, final int position, final NoticeBean.NoticeItem itemData) {
    }

    public void onDestroy() {
    }

    public final void reportAction(final int msgType, final int action, final int position, final String blockId) {
        // NoticeActionEvent takes its arguments as position, action, msgType, blockId, which is
        // not this method's parameter order.
        RxEventBus.getInstance().post(new NoticeActionEvent(position, action, msgType, blockId));
        callback.dismiss();
    }

    private void dismiss() {
        callback.dismiss();
    }
}
