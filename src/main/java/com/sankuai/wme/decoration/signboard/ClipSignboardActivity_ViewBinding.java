/*
 * Wires ClipSignboardActivity's five view fields to views found by id, and clears them again on
 * unbind. The public constructor does the lookups against a given root view and keeps the
 * activity; the private one uses the activity's window decor view as that root. unbind drops the
 * stored activity and nulls every field, so a second unbind throws.
 */
package com.sankuai.wme.decoration.signboard;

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
import com.sankuai.wme.decoration.widget.ClipImageView;

public class ClipSignboardActivity_ViewBinding implements Unbinder {
    /**
     * A static field consulted by the patch checks at the start of both constructors.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null between binding and unbind; unbind treats null as its already-cleared marker.
     */
    public com.sankuai.wme.decoration.signboard.ClipSignboardActivity activity;

    static {
        Paladin.record(-3823450128038490853L);
    }

    @UiThread
    private ClipSignboardActivity_ViewBinding(com.sankuai.wme.decoration.signboard.ClipSignboardActivity activity) {
        // Delegation runs the full binding first, so the patch check after it has nothing left to
        // skip.
        this(activity, activity.getWindow().getDecorView());
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = ClipSignboardActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "769c59a82ae009267dda7f6cb2f76c32", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "769c59a82ae009267dda7f6cb2f76c32");
            return;
        }
    }

    @UiThread
    public ClipSignboardActivity_ViewBinding(final com.sankuai.wme.decoration.signboard.ClipSignboardActivity activity, View source) {
        Object[] objArr = {activity, source};
        ChangeQuickRedirect changeQuickRedirect = ClipSignboardActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8203ba533e47c5e36d7f0d306326f862", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8203ba533e47c5e36d7f0d306326f862");
            return;
        }
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        activity.mSignboardHint = Utils.findRequiredViewAsType(source, R.id.signboard_hint, "field 'mSignboardHint'", TextView.class);
        activity.mSignboardPreview = Utils.findRequiredViewAsType(source, R.id.signboard_preview, "field 'mSignboardPreview'", RelativeLayout.class);
        activity.mScaleImageView = Utils.findRequiredViewAsType(source, R.id.signboard_crop, "field 'mScaleImageView'", ClipImageView.class);
        activity.mShopTitleView = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'mShopTitleView'", TextView.class);
        activity.mShopIconView = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'mShopIconView'", ImageView.class);
    }

    @CallSuper
    @Override // butterknife.Unbinder
    public void unbind() {
        com.sankuai.wme.decoration.signboard.ClipSignboardActivity activity = this.activity;
        // A second call throws IllegalStateException rather than clearing the fields twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mSignboardHint = null;
        activity.mSignboardPreview = null;
        activity.mScaleImageView = null;
        activity.mShopTitleView = null;
        activity.mShopIconView = null;
    }
}
