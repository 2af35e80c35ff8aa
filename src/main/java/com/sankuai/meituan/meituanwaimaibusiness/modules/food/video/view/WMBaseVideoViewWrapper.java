/*
 * Wraps a video player in a frame that shows either the playing video or a still thumbnail with a
 * play button. setupVideo, reached directly or through setWmProductVideo, inflates the child
 * layout once, binds the fields, sets the video source and picks a starting state from
 * NetworkUtils.getNetworkType, where only type 1 starts playback at once. A tap on the play button
 * reaches onClick, which shows a toast when offline, plays at once on type 1, and otherwise asks
 * in a dialog before playing. The corner attribute is read once in the constructor, and
 * updateCoverLayout uses it to show the cover view and inset the player whenever playback is set
 * up or begun.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.view;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductVideo;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.video.view.WMBaseVideoView;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.imageloader.DefaultBitmapTransformation;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.NetworkUtils;
import com.sankuai.wme.utils.ToastUtils;

import pnf.this_.object.does.not.Exist;

public class WMBaseVideoViewWrapper extends FrameLayout implements View.OnClickListener {
    /**
     * Checked by PatchProxy.isSupport in every method except applyCoverLayout; when it reports a
     * redirect, PatchProxy.accessDispatch runs instead and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.iv_play)
    public ImageView ivPlay;
    @BindView(com.sankuai.meituan.shell.R.id.food_combo_view)
    public ImageView ivThumb;
    @BindView(com.sankuai.meituan.shell.R.id.login_history_device_name)
    public View viewCover;
    @BindView(com.sankuai.meituan.shell.R.id.img_upload)
    public WMBaseVideoView vvPreviewVideo;
    /**
     * Kept from the constructor for inflation, network checks, image loading and building the
     * dialog.
     */
    private Context context;
    /**
     * Value of the corner styleable attribute, false when the attribute is absent; only
     * updateCoverLayout reads it.
     */
    private boolean cornerEnabled;
    /**
     * Null until the first setupVideo call; after that it holds the root returned by inflate and
     * keeps the layout from being inflated and attached a second time.
     */
    private View inflatedView;

    /**
     * No child views are inflated here; in this class the bound fields are first filled by
     * setupVideo.
     */
    public WMBaseVideoViewWrapper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // When a redirect is registered, the patched body runs and the attributes are never read,
        // which leaves cornerEnabled false and context null.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "4fa7d19843408c50a28dbf2e6076ee8e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "4fa7d19843408c50a28dbf2e6076ee8e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.context = context;
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.WMBaseVideoViewWrapper);
        this.cornerEnabled = typedArrayObtainStyledAttributes.getBoolean(R.styleable.WMBaseVideoViewWrapper_corner, false);
        // The TypedArray is recycled as soon as its one boolean has been read, and it must not be
        // touched after this call.
        typedArrayObtainStyledAttributes.recycle();
    }

    /**
     * A null video is ignored. Otherwise the mp4 url becomes the video source and the picture url
     * becomes the thumbnail, so this call can also trigger the first inflation.
     */
    public void setWmProductVideo(WmProductVideo wmProductVideo) {
        Exist.trace(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{wmProductVideo}, this, changeQuickRedirect, false, "e7eab3c406292cf1146ba768434c86da", 4611686018427387904L, new Class[]{WmProductVideo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductVideo}, this, changeQuickRedirect, false, "e7eab3c406292cf1146ba768434c86da", new Class[]{WmProductVideo.class}, Void.TYPE);
        } else if (wmProductVideo != null) {
            setupVideo(wmProductVideo.videoUrlMp4, wmProductVideo.videoPicUrl);
        }
    }

    /**
     * Swaps only the video source, without starting playback or changing visibility; the null
     * check makes it do nothing before setupVideo has bound the player.
     */
    public void setVideo(String str) {
        Exist.trace(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "c42dba255444fa92af6b352873e210e4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "c42dba255444fa92af6b352873e210e4", new Class[]{String.class}, Void.TYPE);
        } else if (this.vvPreviewVideo != null) {
            this.vvPreviewVideo.setVideo(str);
        }
    }

    /**
     * Starts the bound player and skips quietly when it is not bound yet; the play branch of
     * onClick uses it.
     */
    private void startPlayback() {
        Exist.trace(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96a2ac5996c3fe3bada87249c3c6653a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96a2ac5996c3fe3bada87249c3c6653a", new Class[0], Void.TYPE);
        } else if (this.vvPreviewVideo != null) {
            this.vvPreviewVideo.start();
        }
    }

    /**
     * The first call inflates layout_video_wrapper into this view and binds the fields; later
     * calls reuse that copy.
     */
    public final void setupVideo(String str, String str2) {
        Exist.trace(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "f870ee9a80ab220fa1de605bb19c5bc7", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "f870ee9a80ab220fa1de605bb19c5bc7", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // inflate with this as root attaches the layout's children to the wrapper and returns the
        // root, so a second inflation would stack a duplicate set of views.
        if (this.inflatedView == null) {
            this.inflatedView = inflate(this.context, R.layout.layout_video_wrapper, this);
            ButterKnife.bind(this.inflatedView);
        }
        // Runs before the branch so that, with corners enabled, the cover is shown and the inset
        // applied; the thumbnail branch below then hides the cover again.
        updateCoverLayout();
        // From here on the bound fields are used without null checks, so binding must have found
        // every view.
        this.vvPreviewVideo.setVideo(str);
        // Network type 1 plays right away; otherwise only the thumbnail and play button are shown
        if (NetworkUtils.getNetworkType(this.context) == 1) {
            this.vvPreviewVideo.start();
            this.vvPreviewVideo.setVisibility(View.VISIBLE);
            this.ivThumb.setVisibility(View.GONE);
            this.ivPlay.setVisibility(View.GONE);
        } else {
            // While the thumbnail is up, the cover stays hidden even with corners enabled;
            // updateCoverLayout shows it again once a play path runs.
            this.vvPreviewVideo.setVisibility(View.GONE);
            this.viewCover.setVisibility(View.GONE);
            // The thumbnail is loaded from the picture url, cached in memory and passed through
            // DefaultBitmapTransformation. The same placeholder drawable is shown while loading
            // and when the load fails.
            ImageLoader.getInstance().with(this.context).load(str2).animate(true).cacheInMemory(true).transform(new BitmapTransformation[]{new DefaultBitmapTransformation(5)}).placeholder(R.drawable.comment_img_load_placeholder).error(R.drawable.comment_img_load_placeholder).into(this.ivThumb);
            this.ivThumb.setVisibility(View.VISIBLE);
            this.ivPlay.setVisibility(View.VISIBLE);
        }
        // Each listener is set again on every call and replaces the one before it, so repeated
        // setupVideo calls do not pile up handlers; in this class ivPlay is the only view that
        // uses this wrapper's onClick.
        this.ivPlay.setOnClickListener(this);
        // Tapping the player shows or hides its control panel, if the player has one.
        this.vvPreviewVideo.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Exist.trace(Exist.isActive() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0acfa26f830ae1987d13d1e68d473bba", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0acfa26f830ae1987d13d1e68d473bba", new Class[]{View.class}, Void.TYPE);
                } else if (WMBaseVideoViewWrapper.this.vvPreviewVideo.getControlPanel() != null) {
                    WMBaseVideoViewWrapper.this.vvPreviewVideo.getControlPanel().toggle();
                }
            }
        });
        // Each click status the player reports is passed straight back into the player's own
        // updateClickStatus.
        this.vvPreviewVideo.setOnClickStatusChangedListener(new WMBaseVideoView.OnClickStatusChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.video.view.WMBaseVideoView.OnClickStatusChangedListener
            public final void onClickStatusChanged(int i) {
                Exist.trace(Exist.isActive() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "de3231dde04beae3dcbf808fc3d9d3ee", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "de3231dde04beae3dcbf808fc3d9d3ee", new Class[]{Integer.TYPE}, Void.TYPE);
                } else {
                    WMBaseVideoViewWrapper.this.vvPreviewVideo.updateClickStatus(i);
                }
            }
        });
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Exist.trace(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e06802b8e905f3526df84319910d89bc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e06802b8e905f3526df84319910d89bc", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view.getId() == R.id.iv_play) {
            if (!NetworkUtils.isConnected(this.context)) {
                ToastUtils.show(R.string.net_error);
            } else if (NetworkUtils.getNetworkType(this.context) != 1) {
                showNetworkDialog();
            } else {
                // Same order as the dialog's positive button: restore the cover layout, start,
                // then show the player and hide the thumbnail and play button.
                updateCoverLayout();
                startPlayback();
                this.vvPreviewVideo.setVisibility(View.VISIBLE);
                this.ivThumb.setVisibility(View.GONE);
                this.ivPlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The dialog shows the tip_play_network message. The cancel handler has no body of its own,
     * while the continue button starts playback.
     */
    private void showNetworkDialog() {
        Exist.trace(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d8948c32775b70ff43c616767c98fd0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d8948c32775b70ff43c616767c98fd0", new Class[0], Void.TYPE);
        } else {
            new CommonDialog.Builder(this.context).setMessage(this.context.getString(R.string.tip_play_network)).setNegativeButton(this.context.getString(R.string.correct_cancel), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    Exist.trace(Exist.isActive() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "af7704b2a276730f91018a5f16700f7b", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "af7704b2a276730f91018a5f16700f7b", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    }
                }
            }).setPositiveButton(this.context.getString(R.string.pb_network_play_contine), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    Exist.trace(Exist.isActive() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "3e508531741680a55a00fcb4d91dc2a8", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "3e508531741680a55a00fcb4d91dc2a8", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Goes through the static applyCoverLayout to run the private
                    // updateCoverLayout, then shows the player the same way onClick does on
                    // network type 1.
                    WMBaseVideoViewWrapper.applyCoverLayout(WMBaseVideoViewWrapper.this);
                    WMBaseVideoViewWrapper.this.vvPreviewVideo.start();
                    WMBaseVideoViewWrapper.this.vvPreviewVideo.setVisibility(View.VISIBLE);
                    WMBaseVideoViewWrapper.this.ivThumb.setVisibility(View.GONE);
                    WMBaseVideoViewWrapper.this.ivPlay.setVisibility(View.GONE);
                }
            }).create().show();
        }
    }

    /**
     * Called each time playback is set up or begun, so the cover's visibility follows
     * cornerEnabled at that moment.
     */
    private void updateCoverLayout() {
        Exist.trace(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b617ad5c217f63e1cf373121a35ff5da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b617ad5c217f63e1cf373121a35ff5da", new Class[0], Void.TYPE);
            return;
        }
        if (this.cornerEnabled) {
            this.viewCover.setVisibility(View.VISIBLE);
            // -2 is WRAP_CONTENT for both width and height. Together with the 2dp margin on each
            // side, these params replace whatever layout params the player had, on every call.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams.setMargins(DensityUtils.dp2px(2.0f), DensityUtils.dp2px(2.0f), DensityUtils.dp2px(2.0f), DensityUtils.dp2px(2.0f));
            this.vvPreviewVideo.setLayoutParams(layoutParams);
            return;
        }
        // With corners off only the cover is hidden and the player's layout params are left as
        // they are; cornerEnabled does not change after construction in this class.
        this.viewCover.setVisibility(View.GONE);
    }

    /**
     * Static entry point that runs the private updateCoverLayout on the given wrapper; the
     * dialog's positive-button listener calls it.
     */
    public static void applyCoverLayout(WMBaseVideoViewWrapper wMBaseVideoViewWrapper) {
        wMBaseVideoViewWrapper.updateCoverLayout();
    }
}
