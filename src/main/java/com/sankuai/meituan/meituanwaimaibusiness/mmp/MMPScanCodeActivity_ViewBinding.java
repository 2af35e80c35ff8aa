/*
 * Holds the ButterKnife bindings for MMPScanCodeActivity. The public constructor finds the
 * viewfinder overlay and the light toggle text in the given root view and writes them into the
 * activity's fields; unbind clears those fields. The target field also marks whether the binding
 * is live, so unbind can succeed once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;

public class MMPScanCodeActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(2317544478745868249L);
    }
    public MMPScanCodeActivity target;

    @UiThread
    private MMPScanCodeActivity_ViewBinding(MMPScanCodeActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
Object[] objArr = {target};
ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e446a00d81f526cf6eb407dd007b2ab", 6917529027641081856L)) {
PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e446a00d81f526cf6eb407dd007b2ab");
return;
}
    }

    @UiThread
    public MMPScanCodeActivity_ViewBinding(MMPScanCodeActivity target, View source) {
Object[] objArr = {target, source};
ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "acc6dfd9e437f8b07fce6e0914c4ee69", 6917529027641081856L)) {
PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "acc6dfd9e437f8b07fce6e0914c4ee69");
return;
}
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mViewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'mViewfinderView'", ViewfinderView.class);
        target.mTvOpenLight = Utils.findRequiredViewAsType(source, R.id.tv_open_light, "field 'mTvOpenLight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MMPScanCodeActivity target = this.target;
        // A second unbind finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the activity's references to the bound views.
        target.mViewfinderView = null;
        target.mTvOpenLight = null;
    }
}
