/*
 * Stores KNBWebViewActivity's view with id R.id.content in its viewParent field and clears that
 * field on unbind. The private constructor searches the activity's decor view; the public one
 * takes any root and does the lookup.
 */
package com.sankuai.wme.knb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class KNBWebViewActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public KNBWebViewActivity target;

    static {
        Paladin.record(4877199864491808074L);
    }

    @UiThread
    private KNBWebViewActivity_ViewBinding(KNBWebViewActivity target) {
        // Delegates to the public constructor with the window's decor view as the search root, so
        // the lookup runs before the PatchProxy check below.
        this(target, target.getWindow().getDecorView());
        Object[] args = {target};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ea9e75a2713e9ce0c290fdf9af495145", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ea9e75a2713e9ce0c290fdf9af495145");
        }
    }

    @UiThread
    public KNBWebViewActivity_ViewBinding(KNBWebViewActivity target, View source) {
        Object[] args = {target, source};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "28c583e01f4767a435bfb6112e5c0e7d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "28c583e01f4767a435bfb6112e5c0e7d");
            return;
        }
        this.target = target;

        // Utils.findRequiredView throws if no view with R.id.content exists under source, so
        // binding fails rather than leaving viewParent null.
        target.viewParent = Utils.findRequiredView(source, R.id.content, "field 'viewParent'");
    }

    @Override
    @CallSuper
    public void unbind() {
        KNBWebViewActivity target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewParent = null;
    }
}
