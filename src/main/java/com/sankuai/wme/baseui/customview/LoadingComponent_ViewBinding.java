/*
 * A ButterKnife binding that fills LoadingComponent's text and img fields from a root view by id,
 * and clears them on unbind. The target field doubles as the bound flag. It is set when binding
 * and set to null once unbind runs.
 */
package com.sankuai.wme.baseui.customview;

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

public class LoadingComponent_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not null from construction until unbind. unbind relies on this to detect a second call.
     */
    public LoadingComponent target;

    static {
        Paladin.record(-5682989987139706579L);
    }

    /**
     * findRequiredViewAsType looks up each id under view and casts the result. If a view is
     * missing or has the wrong type, it throws with the given field description. Both lookups are
     * skipped when a patch replacement handles the call.
     */
    @UiThread
    public LoadingComponent_ViewBinding(LoadingComponent loadingComponent, View view) {
        Object[] objArr = {loadingComponent, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f9c90745edae051a3118d09160facab", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f9c90745edae051a3118d09160facab");
            return;
        }
        this.target = loadingComponent;
        loadingComponent.text = Utils.findRequiredViewAsType(view, R.id.id_loading_component_text, "field 'text'", TextView.class);
        loadingComponent.img = Utils.findRequiredViewAsType(view, R.id.id_loading_component_img, "field 'img'", ImageView.class);
    }

    /**
     * Uses the component itself as the search root, because LoadingComponent inflates its layout
     * into itself.
     */
    @UiThread
    private LoadingComponent_ViewBinding(LoadingComponent loadingComponent) {
        // The delegated constructor performs the binding before the patch check below, so binding
        // happens whether or not a replacement runs.
        this(loadingComponent, loadingComponent);
        Object[] objArr = {loadingComponent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "443f0785b338b344d3243602a77a6da9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "443f0785b338b344d3243602a77a6da9");
        }
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        LoadingComponent loadingComponent = this.target;
        if (loadingComponent == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        loadingComponent.text = null;
        loadingComponent.img = null;
    }
}
