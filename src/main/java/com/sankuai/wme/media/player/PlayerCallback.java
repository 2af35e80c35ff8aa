package com.sankuai.wme.media.player;

import android.net.Uri;

/**
 * Progress of the sound an AudioPlayer plays: started, position/duration in ms while playing,
 * and finished.
 */
public interface PlayerCallback {
    void onStart(AudioPlayer audioPlayer, Uri uri);

    void onCompletion(AudioPlayer audioPlayer, Uri uri);

    void onProgress(AudioPlayer audioPlayer, Uri uri, int position, int duration);
}
