/*
 * Connects the dialog's mPosterContainer and mActionBar fields to views in its inflated layout,
 * and unbind disconnects them again. The constructor keeps the target so that unbind can clear the
 * same fields later.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;

public class AddPosterPreviewDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect redirect;
    private AddPosterPreviewDialog target;

    @UiThread
    public AddPosterPreviewDialog_ViewBinding(AddPosterPreviewDialog target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, redirect, false, "89aa241276daec7a3a28f188a6002f04", 6917529027641081856L, new Class[]{AddPosterPreviewDialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, redirect, false, "89aa241276daec7a3a28f188a6002f04", new Class[]{AddPosterPreviewDialog.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so a mismatched layout fails at bind time rather than on first use.
        target.mPosterContainer = Utils.findRequiredViewAsType(source, R.id.poster_container, "field 'mPosterContainer'", ImageView.class);
        target.mActionBar = Utils.findRequiredViewAsType(source, R.id.common_action_bar, "field 'mActionBar'", CommonActionBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "26b87cf389b37150227769d749f05e9b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "26b87cf389b37150227769d749f05e9b", new Class[0], Void.TYPE);
            return;
        }
        AddPosterPreviewDialog target = this.target;
        // A repeat call finds target null and throws, so unbind can succeed only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPosterContainer = null;
        target.mActionBar = null;
    }
}
