/*
 * Butter Knife binding for PoiOperationFragment. The constructor looks up three views in the
 * inflated layout and assigns them to the fragment's fields. unbind() sets those fields back to
 * null, so the fragment stops holding views once its view is gone. The binding keeps a reference
 * to the fragment only between these two calls.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation;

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
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view.CardRecycleView;

public class PoiOperationFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PoiOperationFragment fragment;

    static {
        Paladin.record(704141829153530530L);
    }

    @UiThread
    public PoiOperationFragment_ViewBinding(PoiOperationFragment poiOperationFragment, View view) {
        Object[] objArr = {poiOperationFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this constructor, the call is handed to
        // accessDispatch and the binding below is skipped, leaving the fragment's fields
        // untouched.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "34939b481e15040bc9f887aa4a61f5e7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "34939b481e15040bc9f887aa4a61f5e7");
            return;
        }
        this.fragment = poiOperationFragment;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class. The quoted field description goes into that error message.
        poiOperationFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'recyclerView'", CardRecycleView.class);
        poiOperationFragment.mPoiOpBell = Utils.findRequiredViewAsType(view, R.id.poi_op_bell, "field 'mPoiOpBell'", ImageView.class);
        poiOperationFragment.mOperationPopImportantMsg = Utils.findRequiredViewAsType(view, R.id.operation_pop_important_msg, "field 'mOperationPopImportantMsg'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PoiOperationFragment poiOperationFragment = this.fragment;
        // A null reference means unbind already ran, so a second call throws instead of passing
        // silently.
        if (poiOperationFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, which makes any later unbind call fail at
        // the check above.
        this.fragment = null;
        poiOperationFragment.recyclerView = null;
        poiOperationFragment.mPoiOpBell = null;
        poiOperationFragment.mOperationPopImportantMsg = null;
    }
}
