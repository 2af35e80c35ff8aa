/*
 * Connects the wrapper's four view fields to views found by id under a given root, failing at once
 * when any is missing, and clears them again on unbind. ButterKnife.bind(contentView) in the
 * wrapper reaches the two-argument constructor with the wrapper as both target and root, since
 * contentView is the wrapper itself.
 */
package com.sankuai.wme.video.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.video.view.WMBaseVideoView;

public class WMBaseVideoViewWrapper_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while bound; unbind uses it to detect a second call.
     */
    public WMBaseVideoViewWrapper target;

    static {
        Paladin.record(1355716832458467796L);
    }

    /**
     * Delegates with the wrapper as its own root. The patch check runs only after the fields are
     * bound, and nothing follows it, so no return is needed.
     */
    @UiThread
    private WMBaseVideoViewWrapper_ViewBinding(WMBaseVideoViewWrapper wMBaseVideoViewWrapper) {
        this(wMBaseVideoViewWrapper, wMBaseVideoViewWrapper);
        Object[] objArr = {wMBaseVideoViewWrapper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9175fbc7fbd107a45aae7fc2a6964946", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9175fbc7fbd107a45aae7fc2a6964946");
        }
    }

    @UiThread
    public WMBaseVideoViewWrapper_ViewBinding(WMBaseVideoViewWrapper wMBaseVideoViewWrapper, View view) {
        Object[] objArr = {wMBaseVideoViewWrapper, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5d04eb59b29693b0a9ec1b5261cbf609", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5d04eb59b29693b0a9ec1b5261cbf609");
            return;
        }
        this.target = wMBaseVideoViewWrapper;
        // Each lookup throws if the id is absent and puts the quoted field name in the message;
        // the three typed lookups also fail on a view of the wrong class, while viewCover accepts
        // any View.
        wMBaseVideoViewWrapper.ivPlay = Utils.findRequiredViewAsType(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        wMBaseVideoViewWrapper.ivThumb = Utils.findRequiredViewAsType(view, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        wMBaseVideoViewWrapper.vvPreviewVideo = Utils.findRequiredViewAsType(view, R.id.vv_preview_video,
                "field 'vvPreviewVideo'", WMBaseVideoView.class);
        wMBaseVideoViewWrapper.viewCover = Utils.findRequiredView(view, R.id.view_cover, "field 'viewCover'");
    }

    /**
     * A second call throws because target is already null. Afterwards the four fields are null
     * again, but contentView in the wrapper stays set, so setupVideo will not inflate and bind
     * them again.
     */
    @Override
    @CallSuper
    public void unbind() {
        WMBaseVideoViewWrapper wMBaseVideoViewWrapper = this.target;
        if (wMBaseVideoViewWrapper == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        wMBaseVideoViewWrapper.ivPlay = null;
        wMBaseVideoViewWrapper.ivThumb = null;
        wMBaseVideoViewWrapper.vvPreviewVideo = null;
        wMBaseVideoViewWrapper.viewCover = null;
    }
}
