/*
 * Keeps a looping audio clip playing from a started service. onCreate reads a stored preference to
 * pick either a background track at 10% volume or a second clip, and sets up a background
 * HandlerThread. Each start request posts an empty message, and handling that message starts the
 * player on that thread. When the service is destroyed it releases the player, quits the thread,
 * and starts itself again if PlayMusicSwitch.isPlayMusicEnabled still returns true.
 */
package com.sankuai.meituan.shell.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

public class PlayMusicService extends Service {
    public static final String TAG = "PlayMusicService";

    public MediaPlayer mediaPlayer;

    public Handler handler;

    public HandlerThread handlerThread;

    static {
        Paladin.record(5720618798881421881L);
    }

    public PlayMusicService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The "audioVoiceSwitch" preference defaults to true, so the audible track is chosen when
        // no value has been stored yet.
        boolean audioVoice = SpManager.getInstance().getBoolean("audioVoiceSwitch", true);
        AppLogger.logInfo(TAG, "音频开关：" + audioVoice);

        if (audioVoice) {
            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.bgaudio);
            // Only the audible track is turned down to 10% on both channels; the other clip keeps
            // the player's default volume.
            mediaPlayer.setVolume(0.1f, 0.1f);
        } else {
            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.nosilence);
        }

        // Looping applies to whichever clip was chosen, so playback runs until stopMusic stops it.
        mediaPlayer.setLooping(true);

        handlerThread = new HandlerThread(TAG);
        handlerThread.start();

        // The handler is bound to the HandlerThread's looper, so starting the player runs off the
        // main thread; exceptions are logged and reported instead of escaping the handler.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    resumePlayback(PlayMusicService.this);
                } catch (Exception e) {
                    AppLogger.logExceptionTagged(TAG, e);
                    MonitorManager2.getInstance().reportException(e, TAG);
                }
            }
        };
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command, including a sticky restart, queues one empty message; the message
        // content is never read.
        if (handler != null) {
            Message message = Message.obtain();
            handler.sendMessage(message);
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    private void startMusic() {
        if (mediaPlayer != null) {
            AppLogger.logInfo(TAG, "启动后台播放音乐");
            mediaPlayer.start();
        }
    }

    private void stopMusic() {
        if (mediaPlayer != null) {
            AppLogger.logInfo(TAG, "关闭后台播放音乐");
            mediaPlayer.stop();
            // Stop is followed by release, and the field is then nulled, so later start or stop
            // calls become no-ops through their null checks.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopMusic();
        AppLogger.logInfo(TAG, "PlayMusicService重新启动");

        try {
            if (handlerThread != null) {
                // Quitting the looper also drops any start messages still queued.
                handlerThread.quit();
            }
            // 开关仍开启时重新拉起服务
            if (PlayMusicSwitch.isPlayMusicEnabled()) {
                // The restart creates a new instance whose onCreate builds a new player and a new
                // thread.
                startService(new Intent(getApplicationContext(), PlayMusicService.class));
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
    }

    /**
     * Runs on the handler thread; the null check covers a player that stopMusic has already
     * released.
     */
    public static void resumePlayback(PlayMusicService playMusicService) {
        if (playMusicService.mediaPlayer != null) {
            AppLogger.logInfo(TAG, "启动后台播放音乐");
            playMusicService.mediaPlayer.start();
        }
    }
}
