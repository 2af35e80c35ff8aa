/*
 * Implements the player's control panel as a single center-cropped ImageView that covers the
 * video. Only loadCover sets hasCover and starts an image load. While hasCover is false,
 * attachPlayer and onStateChanged leave the view's visibility untouched. While it is true, play
 * state 3 hides the cover and any other state shows it. This is checked once when a player
 * attaches and again on every state change, and progress updates are ignored.
 */
package com.sankuai.waimai.media.components.mach.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.ugc.components.video.ControlPanel;
import com.sankuai.waimai.ugc.components.video.PlayerControl;
import com.sankuai.waimai.ugc.components.video.PlayerError;

/**
 * 播放器遮罩
 */
public final class PlayerCoverView implements ControlPanel {

    static {
        Paladin.record(-7187204802781376975L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView coverView;
    /**
     * Guards both visibility updates; while it is false the cover keeps whatever visibility the
     * ImageView already has.
     */
    public boolean hasCover = false; // 是否显示cover

    public PlayerCoverView(@NonNull final Context context) {
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    private void initCoverView(@NonNull Context context) {
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    private void loadCover(VideoConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "b16879d919b648e7a375fcfb9c5d84ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "b16879d919b648e7a375fcfb9c5d84ca");
            return;
        }
        // This is true only for a non-null config with a non-empty videoUrl, and the image request
        // below is built from that same field.
        this.hasCover = config != null && !TextUtils.isEmpty(config.videoUrl);
        if (this.hasCover) {
            ImageConfig.Builder builder = ImageLoader2.builder();
            builder.context = coverView.getContext();
            // The same placeholder drawable is shown while loading and on error, so a failed load
            // looks the same as one still in progress.
            builder.placeholderRes = Paladin.trace(R.drawable.wm_ugc_creator_img_placeholder_1);
            builder.errorRes = Paladin.trace(R.drawable.wm_ugc_creator_img_placeholder_1);
            builder.mode = 1;
            builder.load(config.videoUrl).into(coverView);
        }
    }

    @Override
    public final void attachPlayer(PlayerControl control) {
        if (PatchProxy.isSupport(new Object[]{control}, this, changeQuickRedirect, false, "e9210e7f54b09deabcdb419c437d66f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{control}, this, changeQuickRedirect, false, "e9210e7f54b09deabcdb419c437d66f9");
            return;
        }
        if (coverView != null && this.hasCover) {
            // Reads the state at attach time, so a player already in state 3 starts with the cover
            // hidden instead of waiting for the next state change.
            coverView.setVisibility(control.getPlayState() == 3 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final View getPanelView() {
        return coverView;
    }

    @Override
    public final void onStateChanged(int playState, @NonNull PlayerError error) {
        if (coverView != null && this.hasCover) {
            // This uses the same rule as attachPlayer: state 3 hides the cover and any other state
            // shows it, whatever the error argument holds.
            coverView.setVisibility(playState == 3 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Progress never changes the cover's visibility.
     */
    @Override
    public final void onProgress(int playState, int progress, int duration) {
    }
}
