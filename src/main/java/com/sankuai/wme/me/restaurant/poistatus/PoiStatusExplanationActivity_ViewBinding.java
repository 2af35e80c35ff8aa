/*
 * Looks up four TextViews in a given view tree by resource id and stores them into fields of a
 * PoiStatusExplanationActivity, then clears those fields again on unbind. The constructor does the
 * binding and must run on the UI thread. Unbind may be called once afterwards, since a second call
 * finds no target and throws. Each method first offers itself to PatchProxy; when a replacement is
 * reported, it hands the call over and skips its own body.
 */
package com.sankuai.wme.me.restaurant.poistatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PoiStatusExplanationActivity_ViewBinding<T extends PoiStatusExplanationActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and nulled by unbind; its null state is how a repeated unbind is
     * detected.
     */
    protected T target;

    static {
        PaladinResolver.register("c5158acdda5b8c56698199f97c4a74c8");
    }

    @UiThread
    public PoiStatusExplanationActivity_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = PoiStatusExplanationActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9b3f8224bbf45b401b1c6ecaa4323e6a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9b3f8224bbf45b401b1c6ecaa4323e6a");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source
        // or the view is not a TextView, so a layout missing any of these four ids makes the
        // constructor fail.
        target.mYyz = Utils.findRequiredViewAsType(source, R.id.txt_poi_status_explannation_yyz, "field 'mYyz'", TextView.class);
        target.mJjsyd = Utils.findRequiredViewAsType(source, R.id.txt_poi_status_explannation_jjsyd, "field 'mJjsyd'", TextView.class);
        target.mDksyy = Utils.findRequiredViewAsType(source, R.id.txt_poi_status_explannation_dksyy, "field 'mDksyy'", TextView.class);
        target.mYtzyy = Utils.findRequiredViewAsType(source, R.id.txt_poi_status_explannation_ytzyy, "field 'mYtzyy'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PoiStatusExplanationActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9af05ed73c9381d6dc12d591c01ee850", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9af05ed73c9381d6dc12d591c01ee850");
            return;
        }
        T target = this.target;
        // A second unbind lands here, because the first one already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mYyz = null;
        target.mJjsyd = null;
        target.mDksyy = null;
        target.mYtzyy = null;
        this.target = null;
    }
}
