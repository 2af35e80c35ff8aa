/*
 * Deferred task that moves an EditText's cursor to the end of its current text. selectTextEnd
 * posts one to the field whenever the min-count or sub-attribute field gains focus.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view;

import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class RetailFoodEditAdditionView$5 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailFoodEditAdditionView additionView;
    public final EditText editText;

    public RetailFoodEditAdditionView$5(RetailFoodEditAdditionView retailFoodEditAdditionView, EditText editText) {
        this.additionView = retailFoodEditAdditionView;
        this.editText = editText;
    }

    @Override
    public final void run() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0b745ac79686896ed736d35894b9503", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0b745ac79686896ed736d35894b9503", new Class[0], Void.TYPE);
        } else {
            // Places a collapsed cursor after the last character with nothing selected. For
            // example, text "25" has length 2 and gives cursor position 2. Because the task runs
            // from the view's queue, the length is read when the task runs, not when it was
            // posted.
            this.editText.setSelection(this.editText.getText().length());
        }
    }
}
