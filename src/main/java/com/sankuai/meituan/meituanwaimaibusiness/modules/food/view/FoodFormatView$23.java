/*
 * Text watcher that turns each edit of a stock field into SKU state. It runs the field text
 * through FoodFormatView.clampStockInput, stores the result as sku.maxStock, and writes the
 * clamped text back when it differs. Only onTextChanged acts; the other two callbacks are empty.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.utils.NumberParser;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$23 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodFormatView formatView;
    public final EditText input;
    public final WmProductSkuVo sku;

    public FoodFormatView$23(FoodFormatView foodFormatView, EditText editText, WmProductSkuVo wmProductSkuVo) {
        this.formatView = foodFormatView;
        this.input = editText;
        this.sku = wmProductSkuVo;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Exist.b(Exist.a() ? 1 : 0);
        // A Robust patch, when present, replaces this body through PatchProxy and returns early.
        if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "9dab25fe704824f9ee70c335289dfafa", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "9dab25fe704824f9ee70c335289dfafa", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        String currentText = this.input.getText().toString();
        // The field's own text is read rather than s, and the clamped string, not the raw one,
        // decides the stored value.
        String validateInput = FoodFormatView.clampStockInput(this.formatView, currentText);
        // -3 marks an empty or unparsable entry, -1 an unlimited stock
        if (TextUtils.isEmpty(validateInput)) {
            this.sku.maxStock = -3;
        } else if (FoodFormatView.getActivity(this.formatView).getString(R.string.string_no_limit).equals(validateInput)) {
            this.sku.maxStock = -1;
        } else {
            // A clamped text of "200" stores 200. The value -3 is passed as the default for text
            // that NumberParser cannot read.
            this.sku.maxStock = NumberParser.parseInt(validateInput, -3);
        }
        // Rewrites only when clamping changed the text. The setText re-enters this method while
        // the watcher is attached, and a pass whose text is already clamped stops here without
        // another setText.
        if (!currentText.equals(validateInput)) {
            this.input.setText(validateInput);
            // setText resets the cursor, so it is moved back after the rewritten text.
            this.input.setSelection(this.input.getText().length());
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
