/*
 * Focus listener for a stock input. Gaining focus attaches the given TextWatcher and queues a
 * cursor move to the end; losing focus detaches the watcher and validates the text. The watcher is
 * therefore live only while the field has focus. On loss, empty text gets an error. Non-empty text
 * has its error cleared and is checked with FoodUtil.isEditTextLegal, and a SKU whose stock is -1
 * gets the no-limit string.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.utils.LogUtils;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$22 implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodFormatView formatView;
    public final EditText input;
    public final TextWatcher watcher;
    public final WmProductSkuVo sku;

    public FoodFormatView$22(FoodFormatView foodFormatView, EditText editText, TextWatcher textWatcher, WmProductSkuVo wmProductSkuVo) {
        this.formatView = foodFormatView;
        this.input = editText;
        this.watcher = textWatcher;
        this.sku = wmProductSkuVo;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a Robust patch is installed for this method, PatchProxy runs it in place of the
        // body, and both branches below are skipped.
        if (PatchProxy.isSupport(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ea8d9976d2867610b229dae57872364a", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ea8d9976d2867610b229dae57872364a", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else if (hasFocus) {
            this.input.addTextChangedListener(this.watcher);
            this.input.post(new FoodFormatView$22$1(this));
        } else {
            // The watcher is removed first, so the setText further down does not pass through it.
            this.input.removeTextChangedListener(this.watcher);
            if (TextUtils.isEmpty(this.input.getText().toString())) {
                this.input.setError(FoodFormatView.getActivity(this.formatView).getResources().getString(R.string.add_food_item_view_empty));
            } else {
                this.input.setError(null);
                try {
                    // A NumberFormatException from this check is only logged, so focus loss still
                    // reaches the stock test below.
                    FoodUtil.isEditTextLegal(this.input, 15);
                } catch (NumberFormatException exception) {
                    LogUtils.logError(exception);
                }
                if (this.sku.stock == -1) {
                    this.input.setText(R.string.string_no_limit);
                }
            }
        }
    }
}
