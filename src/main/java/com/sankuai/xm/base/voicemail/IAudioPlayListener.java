package com.sankuai.xm.base.voicemail;

import android.media.MediaPlayer;

/**
 * Told when a voice message being played is ready, has ended or failed.
 */
public interface IAudioPlayListener extends MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
}
