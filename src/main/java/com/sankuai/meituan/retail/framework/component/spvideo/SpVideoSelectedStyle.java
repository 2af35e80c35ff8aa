/*
 * Renders the video component with the sp video as the main video. It hides the action row, binds
 * the sp video into the main image slot with the main label, and routes image taps to
 * controller.onSpVideoClick(false) and the close button to controller.removeSpVideo(). A reminder
 * with an upload link shows in the pop area only when the mode is not 2 and the sp video status is
 * 0; otherwise the pop area is hidden. A render that passes the validity check always ends by
 * reporting an exposure through SpVideoTracker.
 */
package com.sankuai.meituan.retail.framework.component.spvideo;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.controller.VideoController;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.framework.component.VideoDynamicView;
import com.sankuai.wme.utils.AppLogger;

public final class SpVideoSelectedStyle extends VideoDynamicStyle {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7020365005713555625L);
    }

    public SpVideoSelectedStyle(VideoDynamicView dynamicView, VideoController controller) {
        super(dynamicView, controller);
    }

    @Override // com.sankuai.meituan.retail.framework.component.spvideo.VideoDynamicStyle
    public final void render() {
        // This is hidden before the validity check, so the action row stays hidden even when
        // render returns early.
        this.dynamicView.actionLayout.setVisibility(View.GONE);
        // With no valid sp video, nothing is bound and no exposure is reported. All views except
        // the action row keep whatever state an earlier style left.
        if (!ProductVideoBean.isVideoValid(this.controller.getSpVideoBean())) {
            AppLogger.logDebug("SpVideoSelectedStyle", "warning: SpVideoSelectedStyle show while no spVideo");
            return;
        }
        // Passing true as isMain makes bindVideo put the main label on the image.
        bindVideo(this.controller.getSpVideoBean(), new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SpVideoSelectedStyle.this.controller.onSpVideoClick(false);
            }
        }, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SpVideoSelectedStyle.this.controller.removeSpVideo();
            }
        }, true);
        // Example: mode 1 with status 0 shows the reminder. Mode 2, or any mode with a status
        // other than 0, takes the else branch and hides the whole pop area.
        if (this.controller.getMode() != 2 && this.controller.getSpVideoStatus() == 0) {
            this.dynamicView.popArea.setVisibility(View.VISIBLE);
            this.dynamicView.popRemindLabel.setVisibility(View.VISIBLE);
            this.dynamicView.popRemindAction.setVisibility(View.VISIBLE);
            // VideoAndPopStyle shows the refuse button, the action button and the pop image in
            // this same pop area. They are hidden here so only the reminder label and link remain.
            this.dynamicView.popRefuseBtn.setVisibility(View.GONE);
            this.dynamicView.popActionBtn.setVisibility(View.GONE);
            this.dynamicView.popVideoImage.setVisibility(View.GONE);
            this.dynamicView.popRemindAction.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    SpVideoSelectedStyle.this.controller.onUpLoadTextClick();
                }
            });
        } else {
            this.dynamicView.popArea.setVisibility(View.GONE);
        }
        // This runs on every render that gets this far, so each re-render reports again.
        SpVideoTracker.reportExposure(this.controller.getMode(), this.controller.getSpuId(), this.controller.getStSpuId());
    }
}
