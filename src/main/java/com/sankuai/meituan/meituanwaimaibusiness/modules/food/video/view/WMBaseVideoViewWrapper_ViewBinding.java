/*
 * Fills and clears the four view fields of a WMBaseVideoViewWrapper. The two-argument constructor
 * looks each view up by id under a given root and stores the wrapper as target, and unbind nulls
 * the target and the fields. The one-argument constructor passes the wrapper itself as that root.
 * Through changeQuickRedirect, a patch can replace the body of the two-argument constructor or of
 * unbind.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.video.view.WMBaseVideoView;

import pnf.this_.object.does.not.Exist;

public class WMBaseVideoViewWrapper_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Wrapper whose fields were filled; it becomes null once unbind has run, which is how a second
     * unbind is detected.
     */
    private WMBaseVideoViewWrapper target;

    @UiThread
    private WMBaseVideoViewWrapper_ViewBinding(WMBaseVideoViewWrapper wMBaseVideoViewWrapper) {
        this(wMBaseVideoViewWrapper, wMBaseVideoViewWrapper);
        if (PatchProxy.isSupport(new Object[]{wMBaseVideoViewWrapper}, this, changeQuickRedirect, false, "6cb27230bb563d6261b05babc4ab436a", 6917529027641081856L, new Class[]{WMBaseVideoViewWrapper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wMBaseVideoViewWrapper}, this, changeQuickRedirect, false, "6cb27230bb563d6261b05babc4ab436a", new Class[]{WMBaseVideoViewWrapper.class}, Void.TYPE);
        }
    }

    @UiThread
    public WMBaseVideoViewWrapper_ViewBinding(WMBaseVideoViewWrapper wMBaseVideoViewWrapper, View view) {
        if (PatchProxy.isSupport(new Object[]{wMBaseVideoViewWrapper, view}, this, changeQuickRedirect, false, "8c3f70c80a583068b77a35f43941480a", 6917529027641081856L, new Class[]{WMBaseVideoViewWrapper.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wMBaseVideoViewWrapper, view}, this, changeQuickRedirect, false, "8c3f70c80a583068b77a35f43941480a", new Class[]{WMBaseVideoViewWrapper.class, View.class}, Void.TYPE);
            return;
        }
        this.target = wMBaseVideoViewWrapper;
        // findRequiredViewAsType fails when the id is missing under view or the found view is not
        // of the given class; the quoted field name goes into that error message.
        wMBaseVideoViewWrapper.ivPlay = Utils.findRequiredViewAsType(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        wMBaseVideoViewWrapper.ivThumb = Utils.findRequiredViewAsType(view, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        wMBaseVideoViewWrapper.vvPreviewVideo = Utils.findRequiredViewAsType(view, R.id.vv_preview_video, "field 'vvPreviewVideo'", WMBaseVideoView.class);
        // viewCover needs no type check because the field is a plain View.
        wMBaseVideoViewWrapper.viewCover = Utils.findRequiredView(view, R.id.view_cover, "field 'viewCover'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.trace(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94905a5e58ad471f3af6b8a40e687f0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94905a5e58ad471f3af6b8a40e687f0a", new Class[0], Void.TYPE);
            return;
        }
        // Copied to a local before target is cleared, so the fields can still be nulled
        // afterwards.
        WMBaseVideoViewWrapper wMBaseVideoViewWrapper = this.target;
        if (wMBaseVideoViewWrapper == null) {
            // A second unbind throws instead of quietly doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        wMBaseVideoViewWrapper.ivPlay = null;
        wMBaseVideoViewWrapper.ivThumb = null;
        wMBaseVideoViewWrapper.vvPreviewVideo = null;
        wMBaseVideoViewWrapper.viewCover = null;
    }
}
