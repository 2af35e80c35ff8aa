/*
 * Focus listener for a required edit text in the format view. When focus leaves, an empty field is
 * flagged with the empty-item message; otherwise the error is cleared and FoodUtil's legality
 * check runs with rule code 12. When focus arrives, the field is handed to the owner's
 * postFocusCheck.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.wme.utils.LogUtils;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$13 implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodFormatView owner;
    /**
     * The field being validated, captured when the listener is created.
     */
    public final EditText val$editText;

    public FoodFormatView$13(FoodFormatView foodFormatView, EditText editText) {
        this.owner = foodFormatView;
        this.val$editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "98f98313451939daf9a651fab428c5a5", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "98f98313451939daf9a651fab428c5a5", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else if (!z) {
            if (TextUtils.isEmpty(this.val$editText.getText().toString())) {
                // Empty text gets the error and skips the legality check entirely.
                this.val$editText.setError(FoodFormatView.getActivity(this.owner).getResources().getString(R.string.add_food_item_view_empty));
            } else {
                // The error is cleared before the check, so an earlier empty-field error does not
                // linger once text is entered.
                this.val$editText.setError(null);
                try {
                    FoodUtil.isEditTextLegal(this.val$editText, 12);
                } catch (NumberFormatException e) {
                    // A NumberFormatException from the check is only logged, so the focus change
                    // completes without an error being set here.
                    LogUtils.logException(e);
                }
            }
        } else {
            // Gaining focus runs no validation, only the owner's focus handling for this field.
            FoodFormatView.postFocusCheck(this.owner, this.val$editText);
        }
    }
}
