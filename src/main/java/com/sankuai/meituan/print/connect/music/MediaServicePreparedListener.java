/*
 * Once the MediaPlayer has finished preparing, marks the shared MediaService as started and passes
 * the current sound type to each registered playback listener.
 */
package com.sankuai.meituan.print.connect.music;

import android.media.MediaPlayer;

import com.sankuai.meituan.print.common.PrintLogger;

final class MediaServicePreparedListener implements MediaPlayer.OnPreparedListener {

    private final MediaService mediaService;

    MediaServicePreparedListener(MediaService mediaService) {
        this.mediaService = mediaService;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        PrintLogger.infoWithTag("MediaService", "onPrepared currentType: " + mediaService.getCurrentType() + ", MediaPlayer: " + mp);
        // The state is set before any listener is notified, so a listener that queries the service
        // sees it as started.
        mediaService.setState(MediaService.State.STATE_STARTED);
        for (MediaService.PlaybackListener listener : mediaService.getListeners()) {
            listener.onSoundStarted(mediaService.getCurrentType());
        }
    }
}
