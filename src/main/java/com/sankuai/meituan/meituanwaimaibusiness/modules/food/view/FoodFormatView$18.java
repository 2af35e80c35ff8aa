/*
 * Focus listener for a required edit text that also reports focus changes to the owner's optional
 * focus listener. Gaining focus reports item 1 and runs postFocusCheck. Losing focus reports item
 * 0 and then validates: empty text gets the empty-item error, while other text has its error
 * cleared and is checked by FoodUtil with rule code 8.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$18 implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodFormatView owner;
    public final EditText val$editText;

    public FoodFormatView$18(FoodFormatView foodFormatView, EditText editText) {
        this.owner = foodFormatView;
        this.val$editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        // A patch registered for this method replaces both the focus reporting and the validation
        // below.
        if (PatchProxy.isSupport(new Object[]{view, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "ce6090deb6eb5f0288c820610ec46bae", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "ce6090deb6eb5f0288c820610ec46bae", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            // The owner's focus listener may be null, so each report is guarded before it is
            // called.
            if (FoodFormatView.getFocusListener(this.owner) != null) {
                FoodFormatView.getFocusListener(this.owner).onFocusItem(1);
            }
            FoodFormatView.postFocusCheck(this.owner, this.val$editText);
        } else {
            if (FoodFormatView.getFocusListener(this.owner) != null) {
                FoodFormatView.getFocusListener(this.owner).onFocusItem(0);
            }
            if (TextUtils.isEmpty(this.val$editText.getText().toString())) {
                // Empty text is flagged and skips the legality check.
                this.val$editText.setError(FoodFormatView.getActivity(this.owner).getResources().getString(R.string.add_food_item_view_empty));
            } else {
                // The stale error is cleared before the check so that only the check's outcome
                // decides what remains on the field.
                this.val$editText.setError(null);
                FoodUtil.isEditTextLegal(this.val$editText, 8);
            }
        }
    }
}
