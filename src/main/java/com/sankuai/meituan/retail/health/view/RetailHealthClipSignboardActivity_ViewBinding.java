/*
 * Binds five views of the signboard clip screen for ButterKnife. The public constructor looks up
 * each view by id in the given root view and assigns it into the activity's field. unbind nulls
 * those fields and the target, so a second call finds no target and throws.
 */
package com.sankuai.meituan.retail.health.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.view.widget.RetailClipImageView;

public class RetailHealthClipSignboardActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    public RetailHealthClipSignboardActivity target;

    static {
        Paladin.record(4390838396259357263L);
    }

    @UiThread
    private RetailHealthClipSignboardActivity_ViewBinding(RetailHealthClipSignboardActivity activity) {
        // The activity-only constructor uses the window's decor view as the lookup root.
        this(activity, activity.getWindow().getDecorView());
        Object[] args = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6d4a7c3fe2cc578acabd404d5e3a41e2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6d4a7c3fe2cc578acabd404d5e3a41e2");
        }
    }

    @UiThread
    public RetailHealthClipSignboardActivity_ViewBinding(RetailHealthClipSignboardActivity target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A patched implementation, when installed, replaces the lookups entirely.
        if (PatchProxy.isSupport(args, this, redirect, false, "2cbd67ebeea6d81b7466ae97908cd7b9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2cbd67ebeea6d81b7466ae97908cd7b9");
            return;
        }
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name is used in that error.
        target.mSignboardHint = Utils.findRequiredViewAsType(source, R.id.signboard_hint, "field 'mSignboardHint'", TextView.class);
        target.mSignboardPreview = Utils.findRequiredViewAsType(source, R.id.signboard_preview, "field 'mSignboardPreview'", RelativeLayout.class);
        target.mScaleImageView = Utils.findRequiredViewAsType(source, R.id.signboard_crop, "field 'mScaleImageView'", RetailClipImageView.class);
        target.mShopTitleView = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'mShopTitleView'", TextView.class);
        target.mShopIconView = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'mShopIconView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthClipSignboardActivity target = this.target;
        // Clears the target first, then the activity's fields, so views are not held after the
        // activity is done.
        if (target != null) {
            this.target = null;
            target.mSignboardHint = null;
            target.mSignboardPreview = null;
            target.mScaleImageView = null;
            target.mShopTitleView = null;
            target.mShopIconView = null;
            return;
        }
        // Reached only when unbind runs after the target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
