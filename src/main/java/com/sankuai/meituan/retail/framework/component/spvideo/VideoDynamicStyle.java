/*
 * Base class for render styles that switch one shared VideoDynamicView between layouts, driven by
 * a VideoController. Subclasses implement render, which sets visibility and listeners on parts of
 * the shared view. Every style writes to the same widgets, so each render must reset anything
 * another style may have changed. bindVideo fills the main image slot and close button from a
 * video bean, and clearVideo empties them.
 */
package com.sankuai.meituan.retail.framework.component.spvideo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.controller.VideoController;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.framework.component.VideoDynamicView;

public abstract class VideoDynamicStyle {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields are set once in the constructor. They are public so subclasses and their
     * anonymous listeners can read them.
     */
    public VideoController controller;
    public VideoDynamicView dynamicView;

    public abstract void render();

    public VideoDynamicStyle(@NonNull VideoDynamicView dynamicView, @NonNull VideoController controller) {
        this.dynamicView = dynamicView;
        this.controller = controller;
    }

    /**
     * Every subclass uses this for the main image slot. The caller supplies both listeners, and
     * isMain decides the label.
     */
    public final void bindVideo(@Nullable ProductVideoBean videoBean, View.OnClickListener imageListener, View.OnClickListener closeBtnListener, boolean isMain) {
        Object[] objArr = {videoBean, imageListener, closeBtnListener, new Byte(isMain ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e97005d7f7613de04c966520d9a76b66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e97005d7f7613de04c966520d9a76b66");
            return;
        }
        // For a null or invalid bean, the close button is hidden and the image URL cleared. The
        // close listener is not attached, so any earlier listener stays on the hidden button.
        if (!ProductVideoBean.isVideoValid(videoBean)) {
            this.dynamicView.closeBtn.setVisibility(View.GONE);
            this.dynamicView.videoImage.setVideoImageUrl("");
        } else {
            this.dynamicView.closeBtn.setVisibility(View.VISIBLE);
            this.dynamicView.closeBtn.setOnClickListener(closeBtnListener);
            this.dynamicView.videoImage.setVideoImageUrl(videoBean.videoPicUrl);
        }
        // The label and tap listener are set in both branches, so the image stays tappable even
        // when it is empty.
        this.dynamicView.videoImage.setLabel(isMain);
        this.dynamicView.videoImage.setOnClickListener(imageListener);
    }

    public final void clearVideo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b787c820821a246a13cdd8678866862", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b787c820821a246a13cdd8678866862");
            return;
        }
        // Unlike bindVideo, this also clears the view tag. The close button is hidden, but its
        // listener stays attached.
        this.dynamicView.videoImage.setTag(null);
        this.dynamicView.videoImage.setVideoImageUrl("");
        this.dynamicView.closeBtn.setVisibility(View.GONE);
    }
}
