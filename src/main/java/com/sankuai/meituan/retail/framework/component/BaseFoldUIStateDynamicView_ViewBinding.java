/*
 * Butter Knife binding for BaseFoldUIStateDynamicView: the constructor looks up the three
 * toggle-row views in the inflated view and stores them in the target's public fields, and unbind
 * nulls those fields and drops the target.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BaseFoldUIStateDynamicView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseFoldUIStateDynamicView target;

    static {
        Paladin.record(-4791261091275388906L);
    }

    @UiThread
    public BaseFoldUIStateDynamicView_ViewBinding(BaseFoldUIStateDynamicView baseFoldUIStateDynamicView, View view) {
        Object[] objArr = {baseFoldUIStateDynamicView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c8a6bc44b230b437c004568edfc1be8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c8a6bc44b230b437c004568edfc1be8");
            return;
        }
        // The target is kept so that unbind can clear the same fields later.
        this.target = baseFoldUIStateDynamicView;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        baseFoldUIStateDynamicView.textViewLeft = Utils.findRequiredViewAsType(view, R.id.retail_dynamic_ui_state_left_tv, "field 'textViewLeft'", TextView.class);
        baseFoldUIStateDynamicView.textViewState = Utils.findRequiredViewAsType(view, R.id.retail_fold_ui_state_right_tv, "field 'textViewState'", TextView.class);
        baseFoldUIStateDynamicView.imageArrowDown = Utils.findRequiredViewAsType(view, R.id.retail_fold_ui_state_right_arrow, "field 'imageArrowDown'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseFoldUIStateDynamicView baseFoldUIStateDynamicView = this.target;
        // A second unbind finds target null and throws, so bindings can be cleared only once.
        if (baseFoldUIStateDynamicView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind call fail at the null check above.
        this.target = null;
        baseFoldUIStateDynamicView.textViewLeft = null;
        baseFoldUIStateDynamicView.textViewState = null;
        baseFoldUIStateDynamicView.imageArrowDown = null;
    }
}
