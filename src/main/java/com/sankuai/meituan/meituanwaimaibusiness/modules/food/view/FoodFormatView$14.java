/*
 * Focus listener for a numeric edit text that may not be left blank. On losing focus, an empty
 * field is filled with "1"; otherwise FoodUtil checks it with rule code 13. On gaining focus, the
 * owner's postFocusCheck runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$14 implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodFormatView owner;
    public final EditText val$editText;

    public FoodFormatView$14(FoodFormatView foodFormatView, EditText editText) {
        this.owner = foodFormatView;
        this.val$editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "7e286776e7f1fa6252994853b5c4d65a", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "7e286776e7f1fa6252994853b5c4d65a", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            // This return is needed because the two checks below are separate ifs and would
            // otherwise still run after the patch dispatch.
            return;
        }
        if (!z) {
            if (TextUtils.isEmpty(this.val$editText.getText().toString())) {
                // Blank input is replaced with a default of 1 rather than given an error, so the
                // field never stays empty after editing.
                this.val$editText.setText("1");
            } else {
                FoodUtil.isEditTextLegal(this.val$editText, 13);
            }
        }
        if (z) {
            // Runs only when focus arrives, so the branch above and this one never both act on the
            // same call.
            FoodFormatView.postFocusCheck(this.owner, this.val$editText);
        }
    }
}
