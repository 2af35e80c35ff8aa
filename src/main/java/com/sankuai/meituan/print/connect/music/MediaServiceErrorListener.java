/*
 * On a MediaPlayer error, logs both error codes and resets the shared MediaService state to
 * initialized.
 */
package com.sankuai.meituan.print.connect.music;

import android.media.MediaPlayer;

import com.sankuai.meituan.print.common.PrintLogger;

final class MediaServiceErrorListener implements MediaPlayer.OnErrorListener {

    private final MediaService mediaService;

    MediaServiceErrorListener(MediaService mediaService) {
        this.mediaService = mediaService;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        PrintLogger.infoWithTag("MediaService", "onError, what: " + what + ", extra: " + extra
                + ", MediaPlayer:" + mp);
        mediaService.setState(MediaService.State.STATE_INITIALIZED);
        // Returning false means the error counts as unhandled, so MediaPlayer then calls its
        // completion listener.
        return false;
    }
}
