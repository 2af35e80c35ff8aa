/*
 * Binds the five views of the signboard clip screen to that activity's fields, looking each one up
 * by id under a root view, and releases them again. The public constructor finds each id, casts it
 * to the field's type and records the activity as the target. The private constructor uses the
 * activity window's decor view as the root. unbind clears the target and every field; calling it a
 * second time throws. Each method first asks PatchProxy whether a patch is registered, and if so
 * dispatches to the patch and skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget.ClipImageView;

import pnf.this_.object.does.not.Exist;

public class ClipSignboardNewActivity_ViewBinding implements Unbinder {
    /**
     * Each method passes this hook to PatchProxy.isSupport to decide whether to run a patch
     * instead of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the public constructor and cleared by unbind, so a null value is how unbind detects
     * that the bindings are already cleared.
     */
    private ClipSignboardNewActivity target;

    @UiThread
    private ClipSignboardNewActivity_ViewBinding(ClipSignboardNewActivity clipSignboardNewActivity) {
        // this(...) must be the first statement, so the bindings are made before the patch check
        // below runs; a patch here cannot stop them.
        this(clipSignboardNewActivity, clipSignboardNewActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{clipSignboardNewActivity}, this, changeQuickRedirect, false, "aefdd2a52a2efdc59cb0e6dfb0ce70d8", 6917529027641081856L, new Class[]{ClipSignboardNewActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clipSignboardNewActivity}, this, changeQuickRedirect, false, "aefdd2a52a2efdc59cb0e6dfb0ce70d8", new Class[]{ClipSignboardNewActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public ClipSignboardNewActivity_ViewBinding(ClipSignboardNewActivity clipSignboardNewActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{clipSignboardNewActivity, view}, this, changeQuickRedirect, false, "20a847ad2d1cd9e35009d136d9e3bc85", 6917529027641081856L, new Class[]{ClipSignboardNewActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clipSignboardNewActivity, view}, this, changeQuickRedirect, false, "20a847ad2d1cd9e35009d136d9e3bc85", new Class[]{ClipSignboardNewActivity.class, View.class}, Void.TYPE);
            // Returning here skips every lookup and leaves target null, so a later unbind on this
            // object throws.
            return;
        }
        this.target = clipSignboardNewActivity;
        // findRequiredViewAsType fails when the id is absent from the layout or the view is not of
        // the given class; the quoted text names the field in that error.
        clipSignboardNewActivity.mTitleView = Utils.findRequiredViewAsType(view, R.id.ll_title, "field 'mTitleView'", LinearLayout.class);
        clipSignboardNewActivity.mSignboardPreview = Utils.findRequiredViewAsType(view, R.id.signboard_preview, "field 'mSignboardPreview'", RelativeLayout.class);
        clipSignboardNewActivity.mScaleImageView = Utils.findRequiredViewAsType(view, R.id.signboard_crop, "field 'mScaleImageView'", ClipImageView.class);
        clipSignboardNewActivity.mShopTitleView = Utils.findRequiredViewAsType(view, R.id.shop_title, "field 'mShopTitleView'", TextView.class);
        clipSignboardNewActivity.mShopIconView = Utils.findRequiredViewAsType(view, R.id.shop_icon, "field 'mShopIconView'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76acec9b44bdf6e9f757a77dccb5a29d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76acec9b44bdf6e9f757a77dccb5a29d", new Class[0], Void.TYPE);
            return;
        }
        ClipSignboardNewActivity clipSignboardNewActivity = this.target;
        if (clipSignboardNewActivity == null) {
            // Reached when unbind already ran, or when a patch took over the constructor so
            // binding never happened.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first so any later unbind throws; the field resets drop the activity's
        // references to the views.
        this.target = null;
        clipSignboardNewActivity.mTitleView = null;
        clipSignboardNewActivity.mSignboardPreview = null;
        clipSignboardNewActivity.mScaleImageView = null;
        clipSignboardNewActivity.mShopTitleView = null;
        clipSignboardNewActivity.mShopIconView = null;
    }
}
