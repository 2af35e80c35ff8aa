/*
 * Keeps one process-wide manager that requests and releases transient audio focus on the music
 * stream through the system AudioManager. getInstance creates it lazily with the first Context
 * passed in. requestAudioFocus looks up AudioManager on first use and registers the shared
 * listener, which logs each focus change and requests focus again after a permanent loss.
 * abandonAudioFocus releases focus for that same listener.
 */
package com.dianping.video.util;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusManager {


    public Context mContext;

    public AudioManager mAudioManager;

    /**
     * volatile lets the double-checked getInstance see a fully built instance. Calls after the
     * first one ignore their context argument.
     */
    public static volatile AudioFocusManager mAudioFocusManager;

    public AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    //你已经得到了音频焦点。
                    android.util.Log.d("AudioManager", "-------------AUDIOFOCUS_GAIN---------------");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    //你已经失去了音频焦点很长时间了。
                    android.util.Log.d("AudioManager", "-------------AUDIOFOCUS_LOSS---------------");
                    //申请音频焦点
                    requestAudioFocus();
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    //你暂时失去了音频焦点。
                    android.util.Log.d("AudioManager", "-------------AUDIOFOCUS_LOSS_TRANSIENT---------------");
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    //你暂时失去了音频焦点，但你能继续播放音频低音量，而不是完全静音。
                    android.util.Log.d("AudioManager", "-------------AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK---------------");
                    break;
            }
        }
    };

    public AudioFocusManager(Context context) {
        mContext = context;
    }

    public static AudioFocusManager getInstance(Context context) {
        if (mAudioFocusManager == null) {
            synchronized (AudioFocusManager.class) {
                if (mAudioFocusManager == null) {
                    mAudioFocusManager = new AudioFocusManager(context);
                }
            }
        }
        return mAudioFocusManager;
    }

    /**
     * 申请音频焦点。
     */
    public boolean requestAudioFocus() {
        if (mAudioManager == null) {
            // Reaches the audio service through the application context rather than the stored
            // context itself.
            mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        // -1 is not AUDIOFOCUS_REQUEST_GRANTED, so a request that throws makes the method return
        // false.
        int result = -1;
        try {
            result = mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * 释放音频焦点。
     */
    public void abandonAudioFocus() {
        try {
            // mAudioManager is only set by requestAudioFocus. If this runs before that, the
            // NullPointerException is caught and printed, and nothing is released.
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
