/*
 * Counts down while a clip plays and, once the media player's position reaches the player's end
 * position, cancels itself and runs the finish step. That step seeks back to the start position
 * only when the player is set to loop. If the media player is gone, the timer just cancels.
 */
package com.sankuai.meituan.video.player;

import android.os.CountDownTimer;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

public final class PlaybackCountDownTimer extends CountDownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final VideoPlayer player;

    public PlaybackCountDownTimer(VideoPlayer videoPlayer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.player = videoPlayer;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (VideoPlayer.getMediaPlayer(this.player) == null) {
            AppLogger.logDebug("VideoPlayer", "mediaplayer has been destoryed, cancel countdown timer");
            cancel();
        } else if (VideoPlayer.getMediaPlayer(this.player).getCurrentPosition() >= VideoPlayer.getPlayEndPosition(this.player)) {
            cancel();
            // Calling onFinish directly lets reaching the end position and the countdown running
            // out take the same path.
            onFinish();
        }
    }

    @Override
    public final void onFinish() {
        if (VideoPlayer.isLoop(this.player)) {
            this.player.seekTo(VideoPlayer.getPlayStartPosition(this.player));
        }
    }
}
