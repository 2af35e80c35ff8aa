/*
 * Binds the description TextView of a LogoDescriptionAdapter.ViewHolder from an inflated row view,
 * and clears it again on unbind. The constructor looks up R.id.description_text in the source
 * view, stores it on the holder and keeps the holder as target. unbind later nulls both, so the
 * two calls must run in that order, once each.
 */
package com.sankuai.wme.me.restaurant.logo.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LogoDescriptionAdapter$ViewHolder_ViewBinding<T extends LogoDescriptionAdapter.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public LogoDescriptionAdapter$ViewHolder_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When a patch is registered and isSupport accepts the call, the constructor is handed to
        // accessDispatch and returns before binding anything.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "338c0a09842f6644e2b93d452e8f5304", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "338c0a09842f6644e2b93d452e8f5304");
            return;
        }
        this.target = target;
        target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'mDescriptionText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c5a3b3688f09cbffe4b5265cc8c8e872", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c5a3b3688f09cbffe4b5265cc8c8e872");
            return;
        }
        T target = this.target;
        if (target != null) {
            target.mDescriptionText = null;
            this.target = null;
            return;
        }
        // Reached only when target is already null, so a second unbind fails instead of passing
        // silently.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
