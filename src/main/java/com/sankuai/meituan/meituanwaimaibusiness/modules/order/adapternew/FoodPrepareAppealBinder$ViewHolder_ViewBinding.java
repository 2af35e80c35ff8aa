/*
 * Binds the two view fields of FoodPrepareAppealBinder.ViewHolder to views found under the item's
 * root view, and clears them again on unbind. The constructor looks up both views and stores the
 * holder as target. unbind nulls the target and both fields, so it may run only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;

public class FoodPrepareAppealBinder$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FoodPrepareAppealBinder.ViewHolder target;

    @UiThread
    public FoodPrepareAppealBinder$ViewHolder_ViewBinding(FoodPrepareAppealBinder.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered, the patched body runs instead and no views are bound here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5bf1527a892fb63a9317ad5ee5cc2c5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5bf1527a892fb63a9317ad5ee5cc2c5");
            return;
        }
        this.target = viewHolder;
        // findRequiredView throws if the id is absent from the inflated layout, so the layout must
        // contain both views.
        viewHolder.responsibleItem = Utils.findRequiredView(view, R.id.appeal_item, "field 'responsibleItem'");
        viewHolder.lvAppeal = Utils.findRequiredViewAsType(view, R.id.lv_expand_appeal, "field 'lvAppeal'", SimpleListView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        FoodPrepareAppealBinder.ViewHolder viewHolder = this.target;
        // A second unbind finds target already null and fails here.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.responsibleItem = null;
        viewHolder.lvAppeal = null;
    }
}
