/*
 * Runnable that moves the cursor of a given edit text to the end of its text. The length is read
 * when the runnable runs, so text set before then is counted.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$17 implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodFormatView owner;
    public final EditText val$editText;

    public FoodFormatView$17(FoodFormatView foodFormatView, EditText editText) {
        this.owner = foodFormatView;
        this.val$editText = editText;
    }

    @Override
    public final void run() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "09706c2210f7568ac11fbaa4965f6c95", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "09706c2210f7568ac11fbaa4965f6c95", new Class[0], Void.TYPE);
        } else {
            // For example, text "12.5" has length 4, so the selection collapses to index 4, just
            // after the last character.
            this.val$editText.setSelection(this.val$editText.getText().length());
        }
    }
}
