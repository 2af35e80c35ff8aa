/*
 * Checked-change listener that hides a given LinearLayout while its compound button is checked and
 * shows it again once unchecked. On each toggle, the layout's visibility is the inverse of the
 * check state.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$11 implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodFormatView owner;
    /**
     * The layout whose visibility is switched, fixed when the listener is built.
     */
    public final LinearLayout val$layout;

    public FoodFormatView$11(FoodFormatView foodFormatView, LinearLayout linearLayout) {
        this.owner = foodFormatView;
        this.val$layout = linearLayout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        // A patch registered for this method takes over, and the visibility is then left unchanged
        // here.
        if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "50f38efa415ffe53612b2323e0fa265c", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "50f38efa415ffe53612b2323e0fa265c", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            // GONE rather than INVISIBLE, so the hidden layout takes no space and the views around
            // it close up.
            this.val$layout.setVisibility(View.GONE);
        } else {
            this.val$layout.setVisibility(View.VISIBLE);
        }
    }
}
