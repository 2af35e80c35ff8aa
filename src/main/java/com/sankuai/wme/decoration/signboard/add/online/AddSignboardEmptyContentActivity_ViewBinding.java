/*
 * Wires the activity's six view fields to views in its layout by id, and clears them again on
 * unbind. The constructor stores the target and fills each field, failing if a required view is
 * missing or has the wrong type. unbind nulls every field and the target, so a second unbind has
 * no target and throws.
 */
package com.sankuai.wme.decoration.signboard.add.online;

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

public class AddSignboardEmptyContentActivity_ViewBinding<T extends AddSignboardEmptyContentActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        com.meituan.android.paladin.b.a("54f8a788f79e011a56ad037675cbef5b");
    }

    @UiThread
    public AddSignboardEmptyContentActivity_ViewBinding(T t, View view) {
        Object[] args = {t, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c2f6dd79dc82a5d9b8bd6fae24d99797", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c2f6dd79dc82a5d9b8bd6fae24d99797");
            return;
        }
        this.target = t;
        // The quoted field names only appear in the error message ButterKnife raises when a lookup
        // fails.
        t.mSignboardImg = Utils.findRequiredViewAsType(view, R.id.shop_background_image, "field 'mSignboardImg'", ImageView.class);
        t.mPoiName = Utils.findRequiredViewAsType(view, R.id.shop_title, "field 'mPoiName'", TextView.class);
        t.mPoiIcon = Utils.findRequiredViewAsType(view, R.id.shop_img, "field 'mPoiIcon'", ImageView.class);
        t.mSubmitButton = Utils.findRequiredViewAsType(view, R.id.submit_text, "field 'mSubmitButton'", TextView.class);
        t.mSubmitPrice = Utils.findRequiredViewAsType(view, R.id.submit_price, "field 'mSubmitPrice'", TextView.class);
        // The submit area is bound as a plain View, since the activity only sets a listener on it
        // and performs clicks on it.
        t.mSubmitLy = Utils.findRequiredView(view, R.id.submit_ly, "field 'mSubmitLy'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "c1e2285846f255cf29bbd5fb4a42465c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "c1e2285846f255cf29bbd5fb4a42465c");
            return;
        }
        T t = this.target;
        if (t != null) {
            t.mSignboardImg = null;
            t.mPoiName = null;
            t.mPoiIcon = null;
            t.mSubmitButton = null;
            t.mSubmitPrice = null;
            t.mSubmitLy = null;
            // Clearing the target marks the binding as used, so the next unbind reaches the
            // exception below.
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
