/*
 * Binds the three child views of one label row to the matching fields of a
 * FoodLabelEditAdapter.ViewHolder and later clears them again. The constructor looks up each view
 * by resource id inside the given source view and assigns it to the target, and unbind drops those
 * references. It is built from ViewHolder through ButterKnife.bind, and unbind may run only once
 * per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

import pnf.this_.object.does.not.Exist;

public class FoodLabelEditAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FoodLabelEditAdapter.ViewHolder target;

    @UiThread
    public FoodLabelEditAdapter$ViewHolder_ViewBinding(FoodLabelEditAdapter.ViewHolder target, View source) {
        // If PatchProxy reports support for this call, the call is handed to accessDispatch and
        // the lookups below are skipped, so target stays unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "8566362dfcd4980b9b7798e074c18eae", 6917529027641081856L, new Class[]{FoodLabelEditAdapter.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "8566362dfcd4980b9b7798e074c18eae", new Class[]{FoodLabelEditAdapter.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, so the row layout must contain all three ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.flowSelectedLabels = Utils.findRequiredViewAsType(source, R.id.flow_selected_labels, "field 'flowSelectedLabels'", FlowLayout.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.record(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05a10ac774df36b0c0f1fd9ce6dabcfd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05a10ac774df36b0c0f1fd9ce6dabcfd", new Class[0], Void.TYPE);
            return;
        }
        // The target is read into a local, then the field is nulled, so a second unbind call hits
        // the null check and throws instead of clearing twice.
        FoodLabelEditAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.flowSelectedLabels = null;
        target.tvAction = null;
    }
}
