/*
 * Renders only the user's own video. The pop area and action row are hidden, and the main slot is
 * bound from getVideoBean with isMain false. Image taps go to controller.onVideoClick and the
 * close button to removeVideo. No validity check runs here, so a null or invalid bean still
 * renders, and bindVideo shows an empty image with the close button hidden.
 */
package com.sankuai.meituan.retail.framework.component.spvideo;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.controller.VideoController;
import com.sankuai.meituan.retail.framework.component.VideoDynamicView;

public final class VideoOnlyStyle extends VideoDynamicStyle {
    public static ChangeQuickRedirect changeQuickRedirect;

    public VideoOnlyStyle(VideoDynamicView dynamicView, VideoController controller) {
        super(dynamicView, controller);
        // super has already stored both fields before this check. A supported dispatch runs in
        // addition to that, not instead of it.
        Object[] objArr = {dynamicView, controller};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12f24239c3c625263e516087f5dd2c10", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12f24239c3c625263e516087f5dd2c10");
        }
    }

    static {
        Paladin.record(-8800331409476955194L);
    }

    @Override // com.sankuai.meituan.retail.framework.component.spvideo.VideoDynamicStyle
    public final void render() {
        // Both areas are hidden because other styles may have shown them on the same shared view.
        this.dynamicView.popArea.setVisibility(View.GONE);
        this.dynamicView.actionLayout.setVisibility(View.GONE);
        bindVideo(this.controller.getVideoBean(), new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VideoOnlyStyle.this.controller.onVideoClick();
            }
        }, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VideoOnlyStyle.this.controller.removeVideo();
            }
        }, false);
    }
}
