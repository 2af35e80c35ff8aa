/*
 * Contract for a sound module registered as an AdapterModule. It is set up with init(Context),
 * then plays a file, a numbered sound, or an indexed entry of a numbered track, and can report to
 * a MediaListener. It also lets callers read and set mode, status, per-stream volume and
 * vibration, plus an enabled flag read and written through a Context.
 */
package com.sankuai.wme.meapi;

import android.content.Context;

import com.sankuai.wme.adapter.AdapterModule;
import com.sankuai.wme.media.MediaControl;

public interface IMusic extends AdapterModule {
    int MODE_10 = 10;
    int MODE_100 = 100;
    int MODE_110 = 110;
    int MODE_120 = 120;
    int MODE_130 = 130;
    int MODE_20 = 20;
    int MODE_30 = 30;
    int MODE_40 = 40;
    int MODE_400 = 400;
    int MODE_50 = 50;
    int MODE_60 = 60;
    int MODE_70 = 70;
    int MODE_75 = 75;
    int MODE_80 = 80;
    int MODE_90 = 90;
    /**
     * STATE_IDLE and STATE_STOPPED share the value 0, so a status of 0 cannot tell them apart;
     * STATE_PLAYING is 1 and STATE_PAUSED is 2.
     */
    int STATE_IDLE = 0;
    int STATE_PAUSED = 2;
    int STATE_PLAYING = 1;
    int STATE_STOPPED = 0;
    String VIBRATOR_KEY = "notification_vibrator";

    int getMode();

    int getStatus();

    int getTrackLength(int track);

    String getTrackName(int track, int index);

    int getVolume(int stream);

    void init(Context context);

    boolean isEnabled(Context context);

    void playFile(String path);

    void playSound(int sound, MediaControl.MediaListener listener);

    /**
     * The WithError variants take a CompletionListener in addition to the MediaListener that
     * playSound and playTrack take.
     */
    void playSoundWithError(int sound, MediaControl.MediaListener listener, MediaControl.CompletionListener completionListener);

    void playTrack(int track, int index, MediaControl.MediaListener listener);

    void playTrackWithError(int track, int index, MediaControl.MediaListener listener, MediaControl.CompletionListener completionListener);

    void releaseTrack(int track);

    void setEnabled(Context context, boolean enabled);

    void setMode(int mode);

    void setStatus(int status);

    void setVibration(Context context, int type, int value);

    void setVolume(int stream, int volume);

    void start();

    void stopTrack(int track);
}
