package com.sankuai.wme.media.player;

import android.net.Uri;

/**
 * Plays one sound uri at a time; MediaService sets the uri, starts it and stops it.
 */
public interface AudioPlayer {
    void setUri(Uri uri);

    void start();

    void stop();
}
