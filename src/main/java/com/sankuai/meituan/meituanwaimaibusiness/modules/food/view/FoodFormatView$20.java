/*
 * Focus listener for a price field. On losing focus, empty text is flagged. A price NumberParser
 * accepts is rewritten in MoneyUtils' price format and checked by FoodUtil with rule code 11. Any
 * other price is flagged as invalid. On gaining focus, the owner's postFocusCheck runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.wme.utils.MoneyUtils;
import com.sankuai.wme.utils.NumberParser;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$20 implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodFormatView owner;
    public final EditText val$editText;

    public FoodFormatView$20(FoodFormatView foodFormatView, EditText editText) {
        this.owner = foodFormatView;
        this.val$editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "4230b2f18f441721b29c871b7099be0d", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "4230b2f18f441721b29c871b7099be0d", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else if (!z) {
            if (TextUtils.isEmpty(this.val$editText.getText().toString())) {
                // Empty text is flagged and no parsing is tried.
                this.val$editText.setError("不能为空");
            } else if (NumberParser.isValidPrice(this.val$editText.getText().toString())) {
                // parseDouble runs only after isValidPrice has accepted the same text, and the
                // legality check then sees the reformatted value.
                this.val$editText.setText(MoneyUtils.formatPrice(Double.parseDouble(this.val$editText.getText().toString())));
                FoodUtil.isEditTextLegal(this.val$editText, 11);
            } else {
                // Text the validator rejects keeps what the user typed and gets the invalid-price
                // error.
                this.val$editText.setError("价格不合法");
            }
        } else {
            // Gaining focus skips validation and only runs the owner's focus handling.
            FoodFormatView.postFocusCheck(this.owner, this.val$editText);
        }
    }
}
