/*
 * Binds the thumbnail ImageView and duration TextView of a LocalVideoAdapter.ItemHolder row and
 * later releases them. The constructor finds both views in the row and stores them on the holder;
 * unbind nulls them and the stored target.
 */
package com.sankuai.meituan.retail.view.adapter;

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

public class LocalVideoAdapter$ItemHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LocalVideoAdapter.ItemHolder target;

    @UiThread
    public LocalVideoAdapter$ItemHolder_ViewBinding(LocalVideoAdapter.ItemHolder target2, View source) {
        Object[] args = {target2, source};
        ChangeQuickRedirect changeQuickRedirect = LocalVideoAdapter$ItemHolder_ViewBinding.changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the call goes through
        // accessDispatch instead, and neither view is looked up.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bfb4705e2e290a0f28f65373ec199626", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bfb4705e2e290a0f28f65373ec199626");
            return;
        }
        this.target = target2;
        // findRequiredViewAsType throws if the id is absent from the row layout or the view has
        // another class, so the layout and these types must stay in step.
        target2.mVideoImage = Utils.findRequiredViewAsType(source, R.id.videoImage, "field 'mVideoImage'", ImageView.class);
        target2.mVideoInfoText = Utils.findRequiredViewAsType(source, R.id.videoInfoText, "field 'mVideoInfoText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        LocalVideoAdapter.ItemHolder target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.mVideoImage = null;
            target2.mVideoInfoText = null;
            return;
        }
        // Only a repeated unbind gets here, once target has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
