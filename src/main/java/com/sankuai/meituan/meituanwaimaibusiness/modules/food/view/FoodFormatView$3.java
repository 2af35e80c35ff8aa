/*
 * Click handler for a clear button. It records a click event tagged "clear" through SeedManager,
 * focuses the stock field, sets it to "0" and removes any error shown on it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.seed.SeedManager;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodFormatView formatView;
    public final EditText stockText;

    public FoodFormatView$3(FoodFormatView foodFormatView, EditText editText) {
        this.formatView = foodFormatView;
        this.stockText = editText;
    }

    @Override
    public final void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // A Robust patch, when installed, runs through PatchProxy in place of this body.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7197018b5281df89b54bad600774bfab", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7197018b5281df89b54bad600774bfab", new Class[]{View.class}, Void.TYPE);
            return;
        }
        SeedManager.getInstance().getSeedStore().savePmLogWithInfo("50009952", "edit_food_stock_button_click", "click", "clear", null, new String[0]);
        // Focus comes before setText, so any watcher attached on focus gain sees the new "0".
        this.stockText.requestFocus();
        this.stockText.setText("0");
        // The error is cleared last, after the text change, so a message from earlier validation
        // does not stay on the reset field.
        this.stockText.setError(null);
    }
}
