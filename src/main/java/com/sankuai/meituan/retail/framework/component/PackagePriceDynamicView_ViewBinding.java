/*
 * Binds the four views of PackagePriceDynamicView from an inflated layout and releases them again.
 * The constructor looks up each id in source and stores the view on the target; unbind nulls them
 * and may succeed only once per binding.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;

public class PackagePriceDynamicView_ViewBinding implements Unbinder {
    static {
        com.meituan.android.paladin.Paladin.record(-6724757992591032622L);
    }

    /**
     * Robust patch hook shared by all instances; when a patch fills it, calls can be redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public PackagePriceDynamicView target;

    @UiThread
    public PackagePriceDynamicView_ViewBinding(PackagePriceDynamicView target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch supports this constructor, its dispatch replaces the whole body, so no
        // views are bound and target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec77706b6c3ea95319a1653e1ea20b9c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec77706b6c3ea95319a1653e1ea20b9c");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view is not the given type;
        // the quoted text names the field in that error.
        target.moneyValue = Utils.findRequiredViewAsType(source, R.id.moneyValue, "field 'moneyValue'", EditText.class);
        target.packageValue = Utils.findRequiredViewAsType(source, R.id.packageValue, "field 'packageValue'", EditText.class);
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", ItemLeftTitleView.class);
        target.mErrorHint = Utils.findRequiredViewAsType(source, R.id.errorHint, "field 'mErrorHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PackagePriceDynamicView target2 = this.target;
        // Clearing target first means a second unbind reaches the exception below.
        if (target2 != null) {
            this.target = null;
            target2.moneyValue = null;
            target2.packageValue = null;
            target2.labelLayout = null;
            target2.mErrorHint = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
