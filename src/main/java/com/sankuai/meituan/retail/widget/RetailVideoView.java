/*
 * Custom FrameLayout that plays a product video, with a thumbnail ImageView, a WMBaseVideoView
 * player and a cover view inflated from a layout and bound through ButterKnife. Callers pass a
 * ProductVideoBean or a video URL and an image URL. setVideo hands these to showVideo, which loads
 * the URL into the player. Depending on the network type code, it either shows the player at once
 * or shows the thumbnail and a dialog whose continue button starts playback. The corner XML
 * attribute, read once in the constructor, decides in updateLayout whether the cover is shown and
 * the player inset; needBlockEvent switches touch interception.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.video.view.WMBaseVideoView;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.NetworkUtil2;

/**
 * 带播放器的图片控件
 */
public class RetailVideoView extends FrameLayout {
    public static final int DEFAULT_FLAG = 1;
    /**
     * Passed to every PatchProxy.isSupport check below; when a check returns true the call goes to
     * PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by RetailVideoView_ViewBinding during ButterKnife.bind and set back to null by its
     * unbind, which is why the video methods check vvPreviewVideo for null.
     */
    @BindView(R.id.iv_thumb)
    public ImageView ivThumb;
    @BindView(R.id.vv_preview_video)
    public WMBaseVideoView vvPreviewVideo;
    @BindView(R.id.view_cover)
    public View viewCover;

    public final Context context;
    public View wrapperView;
    /**
     * When true, onInterceptTouchEvent claims every touch, so child views such as the player no
     * longer receive them.
     */
    public boolean needBlockEvent = false;
    /**
     * Fixed at construction from the corner attribute; only updateLayout reads it.
     */
    public final boolean cornerEnabled;

    static {
        Paladin.record(8653067917675074621L);
    }

    public void setNeedBlockEvent(final boolean needBlockEvent) {
        this.needBlockEvent = needBlockEvent;
    }

    /**
     * Returning true routes the gesture to this view's own onTouchEvent instead of the children,
     * per the standard ViewGroup contract.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        return needBlockEvent;
    }

    public RetailVideoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The attribute array holds only R.attr.corner, so index 0 is that attribute; it defaults
        // to false when unset, and recycle returns the TypedArray to the framework pool.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.corner});
        cornerEnabled = a.getBoolean(0, false);
        a.recycle();

        int layoutId = Paladin.trace(R.layout.retail_product_video_wrapper_layout);
        // With this view as root, inflate attaches the layout's children here and returns this
        // view, so bind below fills the three @BindView fields on this instance.
        wrapperView = inflate(this.context, layoutId, this);
        ButterKnife.bind(wrapperView);
        // Must run after bind, because updateLayout reads viewCover and vvPreviewVideo.
        updateLayout();
    }

    /**
     * A null bean is ignored; otherwise its MP4 URL and picture URL are used, with the third
     * argument fixed to true.
     */
    public void setProductVideo(ProductVideoBean video) {
        if (PatchProxy.isSupport(new Object[]{video}, this, changeQuickRedirect, false, "d6bbcb75a78aff8f86508a7b5b46e3ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{video}, this, changeQuickRedirect, false, "d6bbcb75a78aff8f86508a7b5b46e3ae");
        } else if (video != null) {
            setVideo(video.videoUrlMp4, video.videoPicUrl, true);
        }
    }


    /**
     * Same as the three-argument form with the flag set to true, so playback may start at once on
     * network type code 1.
     */
    public void setVideo(String videoUrl, String imageUrl) {
        if (PatchProxy.isSupport(new Object[]{videoUrl, imageUrl}, this, changeQuickRedirect, false, "e749363dc94a5aea325dda781f1ee4e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{videoUrl, imageUrl}, this, changeQuickRedirect, false, "e749363dc94a5aea325dda781f1ee4e8");
        } else {
            setVideo(videoUrl, imageUrl, true);
        }
    }

    public void setVideo(String videoUrl, String imageUrl, boolean muted) {
        if (PatchProxy.isSupport(new Object[]{videoUrl, imageUrl, new Byte(muted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "90286193913bc38bdd5515c6434aa65f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{videoUrl, imageUrl, Byte.valueOf(muted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "90286193913bc38bdd5515c6434aa65f");
            return;
        }
        // Nothing happens once the bindings are cleared, since showVideo dereferences the player
        // without checking.
        if (vvPreviewVideo != null) {
            showVideo(videoUrl, imageUrl, muted);
        }
    }

    private void showVideo(String videoUrl, String imageUrl, boolean muted) {
        if (PatchProxy.isSupport(new Object[]{videoUrl, imageUrl, new Byte(muted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b78ef242f8c25c22dddc08cbec530cba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{videoUrl, imageUrl, new Byte(muted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b78ef242f8c25c22dddc08cbec530cba");
        } else {
            // The URL is handed to the player before the network check, so the continue button in
            // the dialog can start it later without reloading.
            vvPreviewVideo.setVideo(videoUrl);
            int networkStatus = NetworkUtil2.getNetworkTypeCode(context);
            // On code 1 the player is shown at once and the thumbnail hidden; start is called only
            // when the flag is true, so with false the player is visible but idle.
            if (networkStatus == 1) {
                if (muted) {
                    vvPreviewVideo.start();
                }
                vvPreviewVideo.setVisibility(VISIBLE);
                ivThumb.setVisibility(GONE);
            } else {
                vvPreviewVideo.setVisibility(GONE);
                viewCover.setVisibility(View.GONE);
                // Any other code hides the player and cover and loads the image URL into the
                // thumbnail, bypassing both memory and disk caches, cropped with
                // RoundAndCenterCropTransform, and using the default food drawable as placeholder
                // and fallback.
                ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
                builder.context = context;
                ImageConfig.ImageRequestBuilder builder1 = builder.load(imageUrl);
                builder1.skipMemoryCache = true;
                builder1.skipDiskCache = true;
                builder1 = builder1.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(5)});
                builder1.placeHolder = Paladin.trace(R.drawable.retail_ic_food_default);
                builder1.fallback = Paladin.trace(R.drawable.retail_ic_food_default);
                builder1.into(ivThumb);
                ivThumb.setVisibility(VISIBLE);
                // The positive button's callback is empty; only the negative button starts
                // playback.
                new WmAlertDialog.Builder(context)
                        .setMessage(context.getString(R.string.retail_product_video_tip_play_network))
                        .setPositiveButton(context.getString(R.string.retail_correct_cancel), (dialog, which) -> {

                        })
                        .setNegativeButton(context.getString(R.string.retail_product_videopb_network_play_contine), (dialog, which) -> {
                            // Reapplies the corner layout first, because the branch above hid
                            // viewCover and cornerEnabled may need it visible again.
                            relayout(RetailVideoView.this);
                            vvPreviewVideo.start();
                            vvPreviewVideo.setVisibility(VISIBLE);
                            ivThumb.setVisibility(GONE);
                        }).create().show();
            }
            // Listeners are set on each call, replacing earlier ones; a tap toggles the control
            // panel only when the player returns one.
            vvPreviewVideo.setOnClickListener(v -> {
                if (vvPreviewVideo.getControlPanel() != null) {
                    vvPreviewVideo.getControlPanel().toggle();
                }
            });

            // Forwards each reported view id back to the player's updateClickStatus.
            vvPreviewVideo.setOnClickStatusChangedListener(viewId -> vvPreviewVideo.updateClickStatus(viewId));
        }

    }

    private void pauseVideo() {
        if (vvPreviewVideo != null) {
            vvPreviewVideo.start();
        }
    }

    /**
     * 释放视频资源
     */
    private void releaseVideo() {
        // Releases the player only while it is still bound.
        if (vvPreviewVideo != null) {
            vvPreviewVideo.release();
        }
    }

    /**
     * 重新初始化view
     */
    private void reinflate() {
        // Adds another copy of the layout into this view, rebinds the fields and reapplies the
        // corner settings.
        wrapperView = inflate(context, Paladin.trace(R.layout.retail_product_video_wrapper_layout), this);
        ButterKnife.bind(wrapperView);
        updateLayout();
    }


    private void showNetworkDialog() {
        new WmAlertDialog.Builder(context)
                .setMessage(context.getString(R.string.retail_product_video_tip_play_network))
                .setPositiveButton(context.getString(R.string.retail_correct_cancel), (dialog, which) -> {

                })
                .setNegativeButton(context.getString(R.string.retail_product_videopb_network_play_contine), (dialog, which) -> {
                    relayout(RetailVideoView.this);
                    vvPreviewVideo.start();
                    vvPreviewVideo.setVisibility(VISIBLE);
                    ivThumb.setVisibility(GONE);
                }).create().show();
    }

    /**
     * Static entry point to the private updateLayout, called from the dialog callbacks with this
     * view.
     */
    public static void relayout(RetailVideoView view) {
        view.updateLayout();
    }


    private void updateLayout() {
        // With the corner flag, the cover is shown and the player gets wrap-content size with a
        // 2dp margin on each side, converted to pixels; without it only the cover is hidden and
        // the player keeps its params.
        if (cornerEnabled) {
            viewCover.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(DisplayUtil2.dpToPx(2.0F), DisplayUtil2.dpToPx(2.0F), DisplayUtil2.dpToPx(2.0F), DisplayUtil2.dpToPx(2.0F));
            vvPreviewVideo.setLayoutParams(lp);
        } else {
            viewCover.setVisibility(GONE);
        }
    }
}
