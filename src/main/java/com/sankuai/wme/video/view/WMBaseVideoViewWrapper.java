/*
 * Wraps a preview video player together with a thumbnail, a play button and a cover view, and
 * inflates them on first use. A caller hands in a video URL and a picture URL, either directly or
 * through setWmProductVideo. setupVideo then either starts playback at once or loads a rounded
 * thumbnail and waits, depending on the network type code. Tapping the play button checks the
 * network again and then shows a toast, asks for confirmation in a dialog, or starts playback. The
 * corner attribute, read once in the constructor, decides in updateLayout whether the cover is
 * shown and the player gets margins.
 */
package com.sankuai.wme.video.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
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
import com.sankuai.meituan.mtimageloader.config.ImageConfig.ImageRequestBuilder;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.video.view.WMBaseVideoView;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.NetworkUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproductapi.data.WmProductVideo;

public class WMBaseVideoViewWrapper extends FrameLayout implements View.OnClickListener {
    /**
     * Shared by all instances. Each guarded method passes it to PatchProxy.isSupport, and when
     * that returns true the arguments go to accessDispatch instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These four fields stay null until setupVideo inflates the layout and binds them; the null
     * checks in setVideo and playVideo rely on this.
     */
    @BindView(R.id.iv_play)
    public ImageView ivPlay;
    @BindView(R.id.iv_thumb)
    public ImageView ivThumb;
    @BindView(R.id.vv_preview_video)
    public WMBaseVideoView vvPreviewVideo;
    @BindView(R.id.view_cover)
    public View viewCover;
    /**
     * Set by the first setupVideo call; non-null means the layout has already been added and
     * bound.
     */
    public View contentView;
    public Context context;
    /**
     * Read from the layout's corner attribute, false when it is absent; updateLayout uses it to
     * choose the cover-and-margin style.
     */
    public boolean corner;

    static {
        Paladin.record(-3426528700818001838L);
    }

    public WMBaseVideoViewWrapper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        // Only the corner attribute is requested, so it sits at index 0 of the returned array;
        // recycle hands the array back afterwards, and it must not be read after that.
        TypedArray corner2 = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.corner});
        this.corner = corner2.getBoolean(0, false);
        corner2.recycle();
    }

    /**
     * A null video is ignored and the view stays as it was; otherwise the MP4 URL is played and
     * the picture URL is used for the thumbnail.
     */
    public void setWmProductVideo(WmProductVideo wmProductVideo) {
        Object[] objArr = {wmProductVideo};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "f20937a484e4374a5ddc36add3bed25d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "f20937a484e4374a5ddc36add3bed25d");
            return;
        }
        if(wmProductVideo != null){
            setupVideo(wmProductVideo.videoUrlMp4, wmProductVideo.videoPicUrl);
        }
    }

    /**
     * Only swaps the player's source; it neither inflates the layout nor changes visibility, so
     * before the first setupVideo call it does nothing.
     */
    public void setVideo(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "85c174ab8166aef7f405d5000cee592a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "85c174ab8166aef7f405d5000cee592a");
            return;
        }

        if (vvPreviewVideo != null) vvPreviewVideo.setVideo(str);

    }

    /**
     * Starts playback without changing any visibility.
     */
    private void playVideo() {
        if (vvPreviewVideo != null) vvPreviewVideo.start();
    }


    public final void setupVideo(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0ce4775d3bb0131deac2f02b2b20da4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0ce4775d3bb0131deac2f02b2b20da4d");
            return;
        }
        // Because inflate is given this frame as root, it returns the frame itself. So contentView
        // is the wrapper, and ButterKnife searches it for the ids. Only the first call adds the
        // layout; later calls reuse it.
        if (contentView == null) {
            contentView = inflate(this.context, Paladin.trace(R.layout.layout_video_wrapper), this);
            ButterKnife.bind(this.contentView);
        }
        // Applies the corner style before anything is made visible.
        updateLayout();
        this.vvPreviewVideo.setVideo(str);
        // Autoplay only on network type 1; otherwise show the thumbnail with a play button
        if (NetworkUtil2.getNetworkTypeCode(this.context) == 1) {
            this.vvPreviewVideo.start();
            this.vvPreviewVideo.setVisibility(View.VISIBLE);
            this.ivThumb.setVisibility(View.GONE);
            this.ivPlay.setVisibility(View.GONE);
        } else {
            this.vvPreviewVideo.setVisibility(View.GONE);

            // Hidden even when corner is true, because updateLayout above has just shown it; with
            // corner set and a network code other than 1, the user sees only the thumbnail and the
            // play button until playback starts.
            this.viewCover.setVisibility(View.GONE);
            // The thumbnail is cropped, animated and passed through a round-and-center-crop
            // transform with argument 5; the same placeholder drawable covers both loading and a
            // failed load.
            ImageRequestBuilder builder = ImageLoaderConfig.newBuilder();
            builder.context = this.context;
            ImageRequestBuilder request = builder.load(str2);
            request.crop = true;
            request.animate = true;
            ImageRequestBuilder transformed = request.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(5)});
            transformed.placeholder = Paladin.trace(R.drawable.comment_img_load_placeholder);
            transformed.errorPic = Paladin.trace(R.drawable.comment_img_load_placeholder);
            transformed.into(this.ivThumb);
            this.ivThumb.setVisibility(View.VISIBLE);
            this.ivPlay.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every call; setOnClickListener replaces the previous
        // listener, so repeated calls do not stack click handlers.
        this.ivPlay.setOnClickListener(this);
        // Tapping the player itself toggles its control panel, when there is one, instead of
        // pausing or starting playback.
        this.vvPreviewVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (WMBaseVideoViewWrapper.this.vvPreviewVideo.getControlPanel() != null) {
                    WMBaseVideoViewWrapper.this.vvPreviewVideo.getControlPanel().toggle();
                }
            }
        });
        // Feeds each click-status change straight back into the player.
        this.vvPreviewVideo.setOnClickStatusChangedListener(new WMBaseVideoView.OnClickStatusChangedListener() {
            @Override
            public final void onClickStatusChanged(int i) {
                WMBaseVideoViewWrapper.this.vvPreviewVideo.updateClickStatus(i);
            }
        });
    }

    /**
     * Only the play button is handled. With no connection a toast is shown and nothing plays; on a
     * connection with a type code other than 1 the confirmation dialog decides; on type code 1 the
     * layout is updated and playback starts, hiding the thumbnail and play button just as the
     * autoplay branch of setupVideo does.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.iv_play) {
            return;
        }
        if (!NetworkUtil2.isNetworkConnected(this.context)) {
            ToastUtils2.showToastRes(R.string.net_error);
        }else if (NetworkUtil2.getNetworkTypeCode(this.context) != 1) {
        showMobileNetworkDialog();
        }else{
            updateLayout();
            if (vvPreviewVideo != null) vvPreviewVideo.start();
            this.vvPreviewVideo.setVisibility(View.VISIBLE);
            this.ivThumb.setVisibility(View.GONE);
            this.ivPlay.setVisibility(View.GONE);
        }

    }

    /**
     * Asks for confirmation before playing on a network whose type code is not 1.
     */
    private void showMobileNetworkDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "05793c26bb90d1abc25e3b85ddc01b20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "05793c26bb90d1abc25e3b85ddc01b20");
            return;
        }
        // The positive button's listener is empty, so choosing it starts nothing; only the
        // negative button runs the same start-and-swap sequence as onClick.
        new WmAlertDialog.Builder(this.context).setMessage(this.context.getString(R.string.tip_play_network)).setPositiveButton(this.context.getString(R.string.correct_cancel), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
            }
        }).setNegativeButton(this.context.getString(R.string.pb_network_play_contine), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                WMBaseVideoViewWrapper.this.updateLayout();
                WMBaseVideoViewWrapper.this.vvPreviewVideo.start();
                WMBaseVideoViewWrapper.this.vvPreviewVideo.setVisibility(View.VISIBLE);
                WMBaseVideoViewWrapper.this.ivThumb.setVisibility(View.GONE);
                WMBaseVideoViewWrapper.this.ivPlay.setVisibility(View.GONE);
            }
        }).create().show();
    }

    /**
     * The corner style shows the cover and replaces the player's layout parameters with
     * wrap-content RelativeLayout ones that carry 2 dp on every side. Without corner the cover is
     * hidden and the player's existing parameters are left untouched.
     */
    private void updateLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "570c2e8252c54e963c477c29a9379a08", 4611686018427387904L)) {
            // No return is needed here because the style branches are else-if arms of the same
            // chain.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "570c2e8252c54e963c477c29a9379a08");
        } else if (this.corner) {
            this.viewCover.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams.setMargins(DisplayUtil2.dpToPx(2.0f), DisplayUtil2.dpToPx(2.0f), DisplayUtil2.dpToPx(2.0f), DisplayUtil2.dpToPx(2.0f));
            this.vvPreviewVideo.setLayoutParams(layoutParams);
        } else {
            this.viewCover.setVisibility(View.GONE);
        }
    }
}
