/*
 * Handles the end of playback for the shared MediaService. It marks the service paused and tells
 * every registered playback listener which type finished. Unless that type's SoundItem is set to
 * LOOP_INFINITE, it stops that type and clears the current type. In every case it then asks the
 * service to move on through playNext.
 */
package com.sankuai.meituan.print.connect.music;

import android.media.MediaPlayer;

import com.sankuai.meituan.print.common.PrintLogger;

final class MediaServiceCompletionListener implements MediaPlayer.OnCompletionListener {

    private final MediaService mediaService;

    MediaServiceCompletionListener(MediaService mediaService) {
        this.mediaService = mediaService;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        PrintLogger.infoWithTag("MediaService", "onCompletion, MediaPlayer: " + mp);
        mediaService.setState(MediaService.State.STATE_PAUSED);
        for (MediaService.PlaybackListener listener : mediaService.getListeners()) {
            listener.onSoundCompleted(mediaService.getCurrentType());
        }

        // A type with no stored SoundItem skips the stop-and-clear step but still reaches
        // playNext.
        SoundItem item = mediaService.getSoundItems().get(mediaService.getCurrentType());
        if (item != null) {
            if (item.loopStrategy == MusicConstants.LOOP_INFINITE) {
                // 无限循环
                PrintLogger.infoWithTag("MediaService", "infinite play, mCurSoundType: " + mediaService.getCurrentType());
            } else {
                // 非无限循环，播放一次后停止
                PrintLogger.infoWithTag("MediaService", "not infinite, forceStop, mCurSoundType: " + mediaService.getCurrentType());
                mediaService.stopSoundType(item.soundType);
                mediaService.setCurrentType(MusicConstants.SOUND_TYPE_NONE);
            }
        }
        mediaService.playNext();
    }
}
