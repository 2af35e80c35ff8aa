/*
 * Runnable that moves the cursor of its parent focus listener's input to the end of the current
 * text. It is posted rather than run directly, so the move happens on the UI thread after the
 * focus callback that queued it has returned.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$22$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodFormatView$22 parent;

    public FoodFormatView$22$1(FoodFormatView$22 foodFormatView$22) {
        this.parent = foodFormatView$22;
    }

    @Override
    public final void run() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24aebedceb65b9e9ff87904ad634cef2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24aebedceb65b9e9ff87904ad634cef2", new Class[0], Void.TYPE);
            return;
        }
        // For a field holding "120", the length 3 gives setSelection(3), which puts the cursor
        // after the last digit.
        this.parent.input.setSelection(this.parent.input.getText().length());
    }
}
