/*
 * Binds the views of a food-format editing layout to fields on the given activity and connects one
 * clickable text view to the activity's onClick. The constructor looks up each id in the passed
 * root view and stores the typed view on the target. The clickable view is also kept in
 * tvAddAttrView so that unbind can detach its listener later. unbind must run after a completed
 * construction and only once, because it clears target and a second call throws.
 */
package com.sankuai.wme.wmproduct.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.food.view.FoodFormatView;

public class EditFoodFormatActivity_ViewBinding<T extends EditFoodFormatActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only so unbind can remove the click listener set in the constructor. The target's own
     * field for the same view is cleared separately.
     */
    private View tvAddAttrView;
    protected T target;

    static {
        com.meituan.android.paladin.b.a("94154b6f18b88faf160d450dad1b3ff5");
    }

    @UiThread
    public EditFoodFormatActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and
        // returns at once, so no view is bound and target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd306cdfcd377b0cee7f3a7faa9e4ac5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd306cdfcd377b0cee7f3a7faa9e4ac5");
            return;
        }
        this.target = t;
        // One lookup feeds the field, the listener and tvAddAttrView. The description names both
        // the field and the method, so a missing id produces an error that points at either use.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_add_attr, "field 'mTvAddAttr' and method 'onClick'");
        t.mTvAddAttr = Utils.castView(findRequiredView, R.id.tv_add_attr, "field 'mTvAddAttr'", TextView.class);
        this.tvAddAttrView = findRequiredView;
        // The debounced listener forwards each click to the target's no-argument onClick and does
        // not pass on the clicked view.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "bc6c091cb821fcb45edbadea9ca7e16e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "bc6c091cb821fcb45edbadea9ca7e16e");
                } else {
                    t.onClick();
                }
            }
        });
        t.mLlAddNew = Utils.findRequiredViewAsType(view, R.id.ll_add_new, "field 'mLlAddNew'", LinearLayout.class);
        t.mRcvTag = Utils.findRequiredViewAsType(view, R.id.rcv_tag, "field 'mRcvTag'", RecyclerView.class);
        t.mListAttrs = Utils.findRequiredViewAsType(view, R.id.sr_formats, "field 'mListAttrs'", ScrollView.class);
        t.mFoodFormatView = Utils.findRequiredViewAsType(view, R.id.ll_food_format_view, "field 'mFoodFormatView'", FoodFormatView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f4aac49654780b05991d206af8f78c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f4aac49654780b05991d206af8f78c3");
            return;
        }
        T t = this.target;
        // target is nulled as the last step of unbind, so a repeated call lands here and throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTvAddAttr = null;
        t.mLlAddNew = null;
        t.mRcvTag = null;
        t.mListAttrs = null;
        t.mFoodFormatView = null;
        // Detaching the listener releases the anonymous class, which captures the activity through
        // t.
        this.tvAddAttrView.setOnClickListener(null);
        this.tvAddAttrView = null;
        this.target = null;
    }
}
