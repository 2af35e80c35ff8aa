/*
 * Dismisses an ExtendBubbleHolder's popup window when run, but only if the popup exists and is
 * still showing; the holder posts it five seconds after showing the popup.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

//延时关闭提示弹窗
public final class DismissRunnable implements Runnable {
    private final ExtendBubbleHolder holder;

    public DismissRunnable(final ExtendBubbleHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (ExtendBubbleHolder.getPopupWindow(holder) != null && ExtendBubbleHolder.getPopupWindow(holder).isShowing()) {
            ExtendBubbleHolder.getPopupWindow(holder).dismiss();
        }
    }
}
