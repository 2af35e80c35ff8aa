/*
 * Shows the before-change state of a product video field. bindViews must run first: it stores the
 * modified and original views, the thumbnail and the play icon, and makes a separate click target
 * forward to the optional listener. showVideo reuses showBeforeChange to show both views. It then
 * either hides the thumbnail and icon and labels the field "空", or loads the cover image and sets
 * a fixed hint string on the label. hideTips hides both views, and isTipsVisible reports the
 * original view's visibility.
 */
package com.sankuai.meituan.retail.audit;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.wme.utils.text.TextResources;

/**
 * 视频展示
 */
public final class AuditVideoView extends AuditFieldView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned only by bindViews, and showVideo uses both image views without null checks, so
     * calling showVideo before bindViews throws NullPointerException.
     */
    public ImageView videoThumb;
    public ImageView playIcon;

    @Nullable
    public View modifiedView;
    @Nullable
    public View originalView;

    static {
        Paladin.record(-8197580877376594895L);
    }

    public AuditVideoView(@NonNull DynamicAttrComponent2 component, @Nullable TextView textView, @NonNull TextView hint) {
        super(component, textView, hint);
        if (PatchProxy.isSupport(new Object[]{component, textView, hint}, this, changeQuickRedirect, false, "e13281f157fd55bff2ecdcd5b0a5ddc5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{component, textView, hint}, this, changeQuickRedirect, false, "e13281f157fd55bff2ecdcd5b0a5ddc5");
        }
    }

    /**
     * @param view     点击时回调 listener 的视图
     * @param listener 点击回调，可为空
     */
    public void bindViews(@NonNull View modifiedView, @NonNull View originalView, @NonNull View view, @NonNull ImageView videoThumb, @NonNull ImageView playIcon, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{modifiedView, originalView, view, videoThumb, playIcon, listener}, this, changeQuickRedirect, false, "ed914847c0300f61a2208c45ad0952d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{modifiedView, originalView, view, videoThumb, playIcon, listener}, this, changeQuickRedirect, false, "ed914847c0300f61a2208c45ad0952d1");
            return;
        }
        this.modifiedView = modifiedView;
        this.videoThumb = videoThumb;
        this.originalView = originalView;
        this.playIcon = playIcon;

        // The clicked view itself is not stored; with a null listener, clicks do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * 判断 originalView 是否显示
     */
    @Override
    public final boolean isTipsVisible() {
        // Here the original view's visibility decides the result; INVISIBLE and GONE both give
        // false.
        return originalView != null && originalView.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示修改前内容
     */
    @Override
    public final void showBeforeChange(String content, boolean isRejectResponsible) {
        // Both views are shown unconditionally, with no check on whether the value may be
        // modified.
        super.showBeforeChange(content, isRejectResponsible);
        if (modifiedView != null) {
            modifiedView.setVisibility(View.VISIBLE);
        }
        if (originalView != null) {
            originalView.setVisibility(View.VISIBLE);
        }
    }

    public final void showVideo(@Nullable ProductVideoBean video, boolean canModifyAgain) {
        if (PatchProxy.isSupport(new Object[]{video, Byte.valueOf(canModifyAgain ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "32228d8943fd6dd8fe6a3a63b6dc897f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{video, Byte.valueOf(canModifyAgain ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "32228d8943fd6dd8fe6a3a63b6dc897f");
            return;
        }
        // Passes an empty string, with canModifyAgain as isRejectResponsible, through
        // showBeforeChange so both views are visible before the video-specific settings.
        showBeforeChange("", canModifyAgain);
        // A null video or an empty cover URL counts as no video: the thumbnail and icon are hidden
        // and the label shows "空" in the formatted before-change text.
        if (video == null || TextUtils.isEmpty(video.videoPicUrl)) {
            videoThumb.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
            label.setText(TextResources.getFormattedString(R.string.retail_product_audit_before_change_content, "空"));
        } else {
            videoThumb.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.VISIBLE);
            // The cover is loaded through ProductUtil.loadImage, and the label then receives a
            // fixed string resource instead of formatted content.
            ProductUtil.loadImage(videoThumb, video.videoPicUrl);
            label.setText(R.string.retail_product_audit_wait_modify_last_change_hint);
        }
    }

    /**
     * 隐藏 originalView 和 modifiedView
     */
    @Override
    public final void hideTips() {
        // Leaves the thumbnail, play icon and label as they are.
        if (originalView != null) {
            originalView.setVisibility(View.GONE);
        }

        if (modifiedView != null) {
            modifiedView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showChangedByAuditor(String string) {

    }
}
