/*
 * Text watcher that limits a field to six characters. Longer text is cut to its first six, the
 * cursor is placed after them, and a toast using unit_text_length is shown.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.ToastUtils;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$5 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodFormatView formatView;
    public final EditText stockText;

    public FoodFormatView$5(FoodFormatView foodFormatView, EditText editText) {
        this.formatView = foodFormatView;
        this.stockText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a Robust patch is installed, PatchProxy runs it and the length check is skipped.
        if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "d12c31b4602bff34e3e9d352164d4076", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "d12c31b4602bff34e3e9d352164d4076", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (s.length() > 6) {
            // Typing "g" after "abcdef" gives "abcdefg", which is cut back to "abcdef". This
            // setText re-enters the method with length 6, so no second cut or toast follows.
            this.stockText.setText(s.toString().substring(0, 6));
            // setText resets the cursor, so it is set to index 6, the end of the cut text.
            this.stockText.setSelection(6);
            ToastUtils.show(R.string.unit_text_length);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
