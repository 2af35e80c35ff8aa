/*
 * Binds the views of AddSignboardEmptyContentActivity's layout to the activity's fields,
 * ButterKnife style, and clears them again. The two-argument constructor looks up six views by
 * resource id in the given view and stores them on the activity. The one-argument constructor uses
 * the window's decor view as that root. unbind nulls the same six fields. Each method first asks
 * PatchProxy whether a Robust patch is registered for it and, if so, dispatches to the patch
 * instead of running its own body. Binding needs the layout already set, and unbind works only
 * once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class AddSignboardEmptyContentActivity_ViewBinding implements Unbinder {
    /**
     * Robust patch hook that every method in this class passes to PatchProxy before running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields were filled. It is non-null from a normal construction until unbind,
     * and unbind relies on null to detect a repeat call.
     */
    private AddSignboardEmptyContentActivity target;

    @UiThread
    private AddSignboardEmptyContentActivity_ViewBinding(AddSignboardEmptyContentActivity addSignboardEmptyContentActivity) {
        // Java requires this delegation to come first, so the bindings are made before the patch
        // check below, and that check has no early return.
        this(addSignboardEmptyContentActivity, addSignboardEmptyContentActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{addSignboardEmptyContentActivity}, this, changeQuickRedirect, false, "25ae2a4dac13f1de4642462d98160ac8", 6917529027641081856L, new Class[]{AddSignboardEmptyContentActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addSignboardEmptyContentActivity}, this, changeQuickRedirect, false, "25ae2a4dac13f1de4642462d98160ac8", new Class[]{AddSignboardEmptyContentActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public AddSignboardEmptyContentActivity_ViewBinding(AddSignboardEmptyContentActivity addSignboardEmptyContentActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{addSignboardEmptyContentActivity, view}, this, changeQuickRedirect, false, "e56975860002be184ca1bc966bf11c70", 6917529027641081856L, new Class[]{AddSignboardEmptyContentActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addSignboardEmptyContentActivity, view}, this, changeQuickRedirect, false, "e56975860002be184ca1bc966bf11c70", new Class[]{AddSignboardEmptyContentActivity.class, View.class}, Void.TYPE);
            return;
        }
        // Stored only after the patch check, so a constructor handled by a patch leaves target
        // null and a later unpatched unbind throws.
        this.target = addSignboardEmptyContentActivity;
        // Each lookup throws IllegalStateException if the id is not found under the given view,
        // and also fails if the view is not of the requested class. The quoted text only feeds
        // that error message.
        addSignboardEmptyContentActivity.mSignboardImg = Utils.findRequiredViewAsType(view, R.id.shop_background_image, "field 'mSignboardImg'", ImageView.class);
        addSignboardEmptyContentActivity.mPoiName = Utils.findRequiredViewAsType(view, R.id.shop_title, "field 'mPoiName'", TextView.class);
        addSignboardEmptyContentActivity.mPoiIcon = Utils.findRequiredViewAsType(view, R.id.shop_img, "field 'mPoiIcon'", ImageView.class);
        addSignboardEmptyContentActivity.mSubmitButton = Utils.findRequiredViewAsType(view, R.id.submit_text, "field 'mSubmitButton'", TextView.class);
        addSignboardEmptyContentActivity.mSubmitPrice = Utils.findRequiredViewAsType(view, R.id.submit_price, "field 'mSubmitPrice'", TextView.class);
        // mSubmitLy is taken as a plain View, so no class check is made for it.
        addSignboardEmptyContentActivity.mSubmitLy = Utils.findRequiredView(view, R.id.submit_ly, "field 'mSubmitLy'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de6b38c4fe80db588b3d4c89642f4727", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de6b38c4fe80db588b3d4c89642f4727", new Class[0], Void.TYPE);
            return;
        }
        AddSignboardEmptyContentActivity addSignboardEmptyContentActivity = this.target;
        // Null here means unbind already ran or binding never happened, so a repeat call fails
        // loudly instead of doing nothing.
        if (addSignboardEmptyContentActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second call hit the check above. Nulling the fields lets
        // the activity drop its view references after teardown.
        this.target = null;
        addSignboardEmptyContentActivity.mSignboardImg = null;
        addSignboardEmptyContentActivity.mPoiName = null;
        addSignboardEmptyContentActivity.mPoiIcon = null;
        addSignboardEmptyContentActivity.mSubmitButton = null;
        addSignboardEmptyContentActivity.mSubmitPrice = null;
        addSignboardEmptyContentActivity.mSubmitLy = null;
    }
}
