/*
 * Binds SimpleVideoActivity's video view and confirm button from a view tree and clears them on
 * unbind. The one-argument constructor uses the activity window's decor view as the search root
 * and delegates to the two-argument one. That constructor stores the activity and fills both
 * fields. unbind nulls the same two fields and throws if the binding was already cleared.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.RetailVideoView;

public class SimpleVideoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1661051162108576288L);
    }

    public SimpleVideoActivity target;

    @UiThread
    private SimpleVideoActivity_ViewBinding(SimpleVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimpleVideoActivity_ViewBinding(SimpleVideoActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = SimpleVideoActivity_ViewBinding.changeQuickRedirect;
        // When PatchProxy reports support, the call is handed to accessDispatch and neither field
        // is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3079e1f4a1f3cf326e736aa68b5ca6c8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3079e1f4a1f3cf326e736aa68b5ca6c8");
            return;
        }
        this.target = target;
        // Throws an exception naming the field when the id is missing under source or the view is
        // not a RetailVideoView.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", RetailVideoView.class);
        target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'mConfirmBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVideoView = null;
        target.mConfirmBtn = null;
    }
}
