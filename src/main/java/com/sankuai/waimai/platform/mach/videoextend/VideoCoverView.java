/*
 * Builds the overlay panel that sits on top of a video player: a cover image, a remaining-time
 * label and a mute button, all taken from one inflated layout. `bindVideoInfo` copies the display
 * flags from a `VideoInfoData`, sets what is visible and loads the cover image. `attachPlayer`
 * stores the player that the mute button drives. After that, the player's `onStateChanged` and
 * `onProgress` callbacks show or hide the cover and refresh the countdown. The volume icon is only
 * drawn once `volumeControlVisible` is true, so call `bindVideoInfo` before `attachPlayer` if the
 * icon should match the player.
 */
package com.sankuai.waimai.platform.mach.videoextend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.roodesign.resfetcher.runtime.ResFetcher;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageLoadConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.waimai.ugc.components.video.ControlPanel;
import com.sankuai.waimai.ugc.components.video.PlayerControl;
import com.sankuai.waimai.ugc.components.video.PlayerError;

import java.util.Formatter;
import java.util.Locale;

public final class VideoCoverView implements ControlPanel {
    /**
     * These three flags start false and change only in `bindVideoInfo`. Until it runs, the cover
     * never reacts to state changes and the mute icon is never set.
     */
    public boolean bottomVisible = false;
    public boolean countDownEnabled = false;
    public boolean volumeControlVisible = false;
    public View coverView;
    public ImageView bottomImage;
    public TextView positionText;
    public ImageView muteButton;
    public PlayerControl player;


    public VideoCoverView(@NonNull final Context context) {
        inflateCover(context);
    }

    private void inflateCover(@NonNull final Context context) {
        this.coverView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.video_player_cover_layout), null, false);

        bottomImage = (ImageView) coverView.findViewById(R.id.iv_video_bottom);

        positionText = coverView.findViewById(R.id.play_position);

        muteButton = (ImageView) coverView.findViewById(R.id.mute_btn);
        // Toggles the attached player's mute state and makes the icon follow it. Clicks do nothing
        // before `attachPlayer` has been given a non-null player.
        muteButton.setOnClickListener(v -> {
            if (player != null) {
                final boolean muted = !player.isMute();
                player.setMute(muted);
                updateVolumeIcon(muted);
            }
        });
    }

    /**
     * A null `vi` leaves every view and flag as it was. Otherwise each view's visibility is set
     * from the copied flags, so a later bind can also hide views that an earlier bind showed.
     */
    public void bindVideoInfo(@NonNull final Context context, VideoInfoData vi) {
        if (vi == null) {
            return;
        }
        this.bottomVisible = !vi.hideCover;
        this.countDownEnabled = vi.countDownEnabled;
        this.volumeControlVisible = vi.volumeControlVisible;
        if (this.bottomImage != null) {
            this.bottomImage.setVisibility(bottomVisible ? View.VISIBLE : View.GONE);
            if (bottomVisible) {
                // The same drawable is used as placeholder and error image, so a failed load looks
                // like a load still in progress.
                ImageLoadConfig.Builder request = ImageLoader2.newBuilder();
                request.context = context;
                request.placeholderResId = Paladin.trace(R.drawable.wm_page_bg_bid_banner_item_place_holder_without_title);
                request.errorResId = Paladin.trace(R.drawable.wm_page_bg_bid_banner_item_place_holder_without_title);
                request.scaleType = 1;
                request.load(vi.imageUrl).into(bottomImage);
            }
        }
        if (positionText != null) {
            positionText.setVisibility(countDownEnabled ? View.VISIBLE : View.GONE);
        }
        if (this.muteButton != null) {
            this.muteButton.setVisibility(this.volumeControlVisible ? View.VISIBLE : View.GONE);
        }
        // The initial icon comes from the configured `muted` value, not from a player.
        // `attachPlayer` later replaces it with the player's real state.
        updateVolumeIcon(vi.muted);

    }

    @Override
    public void attachPlayer(PlayerControl player) {
        this.player = player;
        // A null player is shown as muted.
        updateVolumeIcon(player == null || player.isMute());
    }

    private void updateVolumeIcon(boolean muted) {
        if (this.muteButton != null && volumeControlVisible) {
            if (muted) {
                ResFetcher.setImage(this.muteButton, "waimai_c_volume_close");
            } else {
                ResFetcher.setImage(this.muteButton, "waimai_c_volume_open");
            }
        }
    }

    @Override
    public View getPanelView() {
        return coverView;
    }


    @Override
    public void onStateChanged(int state, @NonNull PlayerError error) {
        // When binding hid the cover, it stays gone whatever the state. Otherwise the cover is
        // hidden only while the reported state equals 3 and is shown again for any other state.
        if (bottomImage != null && bottomVisible) {
            if (state == 3) {
                bottomImage.setVisibility(View.GONE);
            } else {
                bottomImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onProgress(int duration, int totalDuration, int bufferPercent) {
        // The label's visibility stands in for `countDownEnabled`. The text shows time remaining,
        // for example total 30000 and position 12000 give 18000, shown as "0:18".
        if (positionText != null && positionText.getVisibility() == View.VISIBLE) {
            positionText.setText(formatDuration(totalDuration - duration));
        }
    }

    /**
     * The value is treated as milliseconds and truncated to whole seconds. Zero, negative values
     * and anything of 24 hours or more all become "0:00".
     */
    private static String formatDuration(long duration) {
        String durationText = "0:00";
        if (duration > 0 && duration < 24 * 60 * 60 * 1000) {
            duration = duration / 1000;
            long second = duration % 60;
            long minute = (duration / 60) % 60;
            long hour = (duration / 60) / 60;

            Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());

            // For example, 3725000 becomes 3725 s, so hour 1, minute 2 and second 5 give
            // "1:02:05". 65000 has no hours and gives "1:05".
            if (hour > 0) {
                durationText = formatter.format("%d:%02d:%02d", hour, minute, second).toString();
            } else {
                durationText = formatter.format("%01d:%02d", minute, second).toString();
            }
        }
        return durationText;
    }

}
