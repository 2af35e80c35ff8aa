/*
 * Text watcher that caps a numeric field at 100. It acts only after the text has changed and
 * leaves the other two callbacks empty.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$7 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodFormatView formatView;
    public final EditText stockText;

    public FoodFormatView$7(FoodFormatView foodFormatView, EditText editText) {
        this.formatView = foodFormatView;
        this.stockText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Exist.b(Exist.a() ? 1 : 0);
        // A Robust patch, when present, runs through PatchProxy in place of this body.
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "068b82a17baa35dd7f6f6339767eef5f", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "068b82a17baa35dd7f6f6339767eef5f", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        String input = this.stockText.getText().toString();
        // Empty text is skipped; other text is expected to parse as an int. For "250" the value
        // exceeds 100, so the field is reset to "100", while "100" itself is left alone.
        if (!TextUtils.isEmpty(input) && Integer.valueOf(input).intValue() > 100) {
            // This setText fires afterTextChanged again with "100". That value is not above 100,
            // so the cycle ends after one pass.
            this.stockText.setText("100");
        }
    }
}
