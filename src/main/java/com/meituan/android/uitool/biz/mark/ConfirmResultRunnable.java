/*
 * Deferred task that finishes a confirm step. It makes the menu from UiToolManager.getPxeMenu
 * visible again, shows a success toast only when showToast is positive, and clears the selected
 * mark on the layer of the enclosing fragment.
 */
package com.meituan.android.uitool.biz.mark;

import com.meituan.android.uitool.utils.ToastUtils2;
import com.meituan.android.uitool.UiToolManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmResultRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PxeMarkFragment$8 fragment;
    /**
     * This value works as a flag: 1 or any other positive value shows the toast, while 0 or a
     * negative value skips it.
     */
    public final int showToast;

    private ConfirmResultRunnable(PxeMarkFragment$8 fragment, int showToast) {
        this.fragment = fragment;
        this.showToast = showToast;
    }

    public static Runnable create(PxeMarkFragment$8 fragment, int showToast) {
        return new ConfirmResultRunnable(fragment,showToast);
    }

    @Override
    public void run() {
        // The patch check uses the static redirect of PxeMarkFragment$8 with no receiver. When it
        // matches, accessDispatch runs instead of the whole else branch.
        if (PatchProxy.isSupport(new Object[]{fragment, new Integer(showToast)}, null, PxeMarkFragment$8.changeQuickRedirect, true, "73b7528f5544aad0865410e27084ca65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, new Integer(showToast)}, null, PxeMarkFragment$8.changeQuickRedirect, true, "73b7528f5544aad0865410e27084ca65");
        } else {
            UiToolManager.getPxeMenu().setVisible(true);
            if (showToast > 0) {
                ToastUtils2.show("确认成功");
            }
            PxeMarkFragment.getMarkLayer(fragment.this$0).setSelectedMark(null, false);
        }
    }
}
