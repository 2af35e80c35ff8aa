/*
 * Renders the user's own video in the main slot with isMain false, plus a text action for choosing
 * the sp video instead. The pop area is hidden first. Rendering then stops unless the controller's
 * sp video bean is valid, even though the image is bound from getVideoBean. Image taps go to
 * onVideoClick, the close button to removeVideo and the action text to onSelectSpVideoTextClick.
 */
package com.sankuai.meituan.retail.framework.component.spvideo;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.controller.VideoController;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.framework.component.VideoDynamicView;
import com.sankuai.wme.utils.AppLogger;

public final class SpVideoTextStyle extends VideoDynamicStyle {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6345618188675649730L);
    }

    public SpVideoTextStyle(VideoDynamicView dynamicView, VideoController controller) {
        super(dynamicView, controller);
    }

    @Override // com.sankuai.meituan.retail.framework.component.spvideo.VideoDynamicStyle
    public final void render() {
        this.dynamicView.popArea.setVisibility(View.GONE);
        // The gate checks the sp video, not the bound video. With no valid sp video, the image
        // slot and the action row are left untouched.
        if (!ProductVideoBean.isVideoValid(this.controller.getSpVideoBean())) {
            AppLogger.logDebug("SpVideoSelectedStyle", "warning: SpVideoSelectedStyle show while no spVideo");
            return;
        }
        // getVideoBean may hold no valid video. bindVideo then hides the close button and clears
        // the image, but it still attaches the tap listener.
        bindVideo(this.controller.getVideoBean(), new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SpVideoTextStyle.this.controller.onVideoClick();
            }
        }, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SpVideoTextStyle.this.controller.removeVideo();
            }
        }, false);
        // The action row is shown only after binding succeeds, so it appears only when a valid sp
        // video exists to select.
        this.dynamicView.actionLayout.setVisibility(View.VISIBLE);
        this.dynamicView.actionText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SpVideoTextStyle.this.controller.onSelectSpVideoTextClick();
            }
        });
    }
}
