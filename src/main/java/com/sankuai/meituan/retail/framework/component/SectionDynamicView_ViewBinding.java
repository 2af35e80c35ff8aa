/*
 * Wires SectionDynamicView's four header views from an inflated layout and releases them again,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id in source
 * and stores it on the target. unbind clears those fields and drops the target, so it can succeed
 * only once per binding.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SectionDynamicView_ViewBinding<T extends SectionDynamicView> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        com.meituan.android.paladin.b.a("642d2effac404314209d775adeefd020");
    }

    @UiThread
    public SectionDynamicView_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "41662759407235481ee7aa8fd77f6c65", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "41662759407235481ee7aa8fd77f6c65");
            return;
        }
        this.target = target;

        // Each lookup throws an exception naming the field if its id is missing from source or the
        // view has another type, so the layout must contain all four ids.
        target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
        target.mSectionText = Utils.findRequiredViewAsType(source, R.id.section, "field 'mSectionText'", TextView.class);
        target.mSubLabel = Utils.findRequiredViewAsType(source, R.id.subLabel, "field 'mSubLabel'", TextView.class);
        target.tipIcon = Utils.findRequiredViewAsType(source, R.id.tipIcon, "field 'tipIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae396a678506cf2378bc1ea14c68c9e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae396a678506cf2378bc1ea14c68c9e0");
            return;
        }
        T target = this.target;
        // A second call ends here with IllegalStateException instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the component from holding on to views of a layout that is
        // gone.
        target.rlRootView = null;
        target.mSectionText = null;
        target.mSubLabel = null;
        target.tipIcon = null;

        this.target = null;
    }
}
