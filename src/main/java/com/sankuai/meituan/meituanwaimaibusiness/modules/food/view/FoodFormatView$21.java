/*
 * Text watcher on a spec's stock field. It normalizes the typed text through the owner's
 * formatStock and stores the result in the spec's stock as a number: -2 for empty, -1 for the
 * no-limit string, and otherwise the parsed integer, or -3 if parsing fails. When formatting
 * changed the text, it writes the text back.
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

public final class FoodFormatView$21 implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodFormatView owner;
    public final EditText val$editText;
    /**
     * The spec whose stock field is updated on every text change.
     */
    public final WmProductSkuVo val$sku;

    public FoodFormatView$21(FoodFormatView foodFormatView, EditText editText, WmProductSkuVo wmProductSkuVo) {
        this.owner = foodFormatView;
        this.val$editText = editText;
        this.val$sku = wmProductSkuVo;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{charSequence, new Integer(i), new Integer(i2), new Integer(i3)}, this, patchRedirect, false, "2da310a92af738bf8ea995dc43038522", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{charSequence, new Integer(i), new Integer(i2), new Integer(i3)}, this, patchRedirect, false, "2da310a92af738bf8ea995dc43038522", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The text is read from the edit text itself rather than from the callback's CharSequence
        // argument.
        String text = this.val$editText.getText().toString();
        String str = FoodFormatView.formatStock(this.owner, text, this.val$sku);
        if (TextUtils.isEmpty(str)) {
            this.val$sku.stock = -2;
        } else if (FoodFormatView.getActivity(this.owner).getString(R.string.string_no_limit).equals(str)) {
            this.val$sku.stock = -1;
        } else {
            // For example, a formatted result of "25" stores 25, while a result NumberParser
            // cannot read stores -3.
            this.val$sku.stock = NumberParser.parseIntOrDefault(str, -3);
        }
        // setText fires this watcher again; the nested call writes back only if its own formatted
        // result still differs from the field.
        if (!text.equals(str)) {
            this.val$editText.setText(str);
            // After the text is replaced, the cursor is placed at its end so typing can continue.
            this.val$editText.setSelection(this.val$editText.getText().length());
        }
    }

    /**
     * Only onTextChanged does work; this callback and beforeTextChanged are required by
     * TextWatcher and left empty.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
