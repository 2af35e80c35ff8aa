/*
 * Renders the user's own video in the main slot, with a pop area offering the sp video. After
 * confirming the sp video is valid, it fills the pop image with the sp video cover and binds the
 * user's video with isMain false. It then hides the action row and reminder and shows the select
 * button. The refuse button is shown and wired only in mode 2 and is hidden in every other mode.
 * Taps go to the controller: the pop image to onSpVideoClick(true), the main image to
 * onVideoClick, close to removeVideo, and select and refuse to their button handlers.
 */
package com.sankuai.meituan.retail.framework.component.spvideo;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.controller.VideoController;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.framework.component.VideoDynamicView;
import com.sankuai.wme.utils.AppLogger;

public final class VideoAndPopStyle extends VideoDynamicStyle {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1426622576864996848L);
    }

    public VideoAndPopStyle(VideoDynamicView dynamicView, VideoController controller) {
        super(dynamicView, controller);
    }

    @Override // com.sankuai.meituan.retail.framework.component.spvideo.VideoDynamicStyle
    public final void render() {
        // With no valid sp video nothing changes, so the pop and main views keep their previous
        // state.
        if (!ProductVideoBean.isVideoValid(this.controller.getSpVideoBean())) {
            AppLogger.logDebug("VideoAndPopState", "warning: VideoAndPopState show while no spVideo");
            return;
        }
        this.dynamicView.popVideoImage.setVisibility(View.VISIBLE);
        // The pop image always carries the label because it shows the sp video. The main slot
        // below gets isMain false.
        this.dynamicView.popVideoImage.setLabel(true);
        this.dynamicView.popVideoImage.setVideoImageUrl(this.controller.getSpVideoBean().videoPicUrl);
        this.dynamicView.popVideoImage.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // This passes true, where SpVideoSelectedStyle passes false from its main-slot
                // tap.
                VideoAndPopStyle.this.controller.onSpVideoClick(true);
            }
        });
        bindVideo(this.controller.getVideoBean(), new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VideoAndPopStyle.this.controller.onVideoClick();
            }
        }, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VideoAndPopStyle.this.controller.removeVideo();
            }
        }, false);
        this.dynamicView.actionLayout.setVisibility(View.GONE);
        this.dynamicView.popArea.setVisibility(View.VISIBLE);
        // SpVideoSelectedStyle uses the reminder label and link in this same pop area. They are
        // hidden here so only the image and buttons show.
        this.dynamicView.popRemindAction.setVisibility(View.GONE);
        this.dynamicView.popRemindLabel.setVisibility(View.GONE);
        this.dynamicView.popActionBtn.setVisibility(View.VISIBLE);
        this.dynamicView.popActionBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VideoAndPopStyle.this.controller.onSelectSpVideoBtnClick();
            }
        });
        // Example: mode 2 shows the refuse button with its listener and returns early. Mode 1 or 0
        // falls through and hides it.
        if (this.controller.getMode() == 2) {
            this.dynamicView.popRefuseBtn.setVisibility(View.VISIBLE);
            this.dynamicView.popRefuseBtn.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    VideoAndPopStyle.this.controller.onRefuseSpVideoBtnClick();
                }
            });
            return;
        }
        // The button is hidden explicitly because an earlier render in mode 2 may have left it
        // visible on the shared view.
        this.dynamicView.popRefuseBtn.setVisibility(View.GONE);
    }
}
