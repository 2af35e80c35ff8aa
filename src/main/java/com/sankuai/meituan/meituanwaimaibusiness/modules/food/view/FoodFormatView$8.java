/*
 * Focus listener that validates a stock field when it loses focus and does nothing on gain. Empty
 * text gets the empty-field error, and text that parses to 0 gets the zero error.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.TextFormatUtils;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$8 implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodFormatView formatView;
    public final EditText stockText;

    public FoodFormatView$8(FoodFormatView foodFormatView, EditText editText) {
        this.formatView = foodFormatView;
        this.stockText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a Robust patch is installed, PatchProxy runs it and the else branch below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "12db7f18a39d3047a6d857aae5481ae6", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "12db7f18a39d3047a6d857aae5481ae6", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else if (!hasFocus) {
            String input = this.stockText.getText().toString();
            if (TextUtils.isEmpty(input)) {
                this.stockText.setError(FoodFormatView.getActivity(this.formatView).getResources().getString(R.string.add_food_item_view_empty));
            } else if (TextFormatUtils.parseIntOrDefault(input, 0) == 0) {
                this.stockText.setError(FoodFormatView.getActivity(this.formatView).getResources().getString(R.string.add_food_item_view_zero));
            }
        }
    }
}
