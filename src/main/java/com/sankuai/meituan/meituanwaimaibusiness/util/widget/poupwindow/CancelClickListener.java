/*
 * Closes the popup it was built with when the cancel view is tapped. It calls only dismiss, so the
 * popup's dismiss listener restores the window alpha, and OnSelectWeekListener is not told about
 * any selection.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class CancelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FoodSelectWeekPoupWindow window;

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy supplies a replacement for this method, the call goes to it and the
        // dismiss below does not run.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "400a08895e68e27a2e8058ff246a25da", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "400a08895e68e27a2e8058ff246a25da", new Class[]{View.class}, Void.TYPE);
        } else {
            this.window.dismiss();
        }
    }

    public CancelClickListener(FoodSelectWeekPoupWindow foodSelectWeekPoupWindow) {
        this.window = foodSelectWeekPoupWindow;
    }
}
