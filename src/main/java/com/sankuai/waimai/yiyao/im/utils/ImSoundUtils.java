/*
 * Plays the IM message alert and adjusts the music-stream volume around it; a vibration helper
 * sits alongside. playMessageSound first calls computeVolumeLevel, which works out the reminder
 * level and registers a SoundManager playback listener, then queues the bundled health_btc_im
 * sound. The listener sets the reminder level when playback starts and puts back the user's level
 * on completion, error or stop. Overlapping alerts share sOriginalVolume through these callbacks,
 * so a later alert does not save the reminder level as the user's own.
 */
package com.sankuai.waimai.yiyao.im.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.media.MediaService;
import com.sankuai.wme.media.SoundRequest;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.utils.AppLogger;

public final class ImSoundUtils {
    /**
     * Robust hook: each method that checks it first asks PatchProxy whether a replacement is
     * registered for its signature string, and if so dispatches there and returns without running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The music volume saved when an alert starts, so alerts computed while it holds the reminder
     * level restore the user's volume. -1 while no alert is playing.
     */
    private static int sOriginalVolume = -1;

    static {
        Paladin.record(4912105025489399613L);
    }

    /**
     * On API 26 and later this plays a one-shot effect with amplitude -1, the platform's default
     * amplitude; older releases use the duration-only call. Nothing happens when the service is
     * null or the device has no vibrator.
     */
    public static void vibrate(Context context, long millisecond) {
        Object[] objArr = {context, new Long(millisecond)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6e3988c3c0c449271f2f44afa6e07ca2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6e3988c3c0c449271f2f44afa6e07ca2");
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(millisecond, -1));
            } else {
                vibrator.vibrate(millisecond);
            }
        }
    }

    /**
     * RingtoneManager type 2 is TYPE_NOTIFICATION, so this plays the default notification sound.
     */
    private static void playDefaultRingtone() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8a5c85d1dffae735e34986c5153a5ff7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8a5c85d1dffae735e34986c5153a5ff7");
            return;
        }
        RingtoneManager.getRingtone(AppEnv.getApplication(), RingtoneManager.getDefaultUri(2)).play();
    }

    /**
     * Queues one non-cancelable play of the bundled sound at priority 10000 with no session id;
     * messageID only reaches the log.
     */
    public static void playMessageSound(final long messageID) {
        Object[] objArr = {new Long(messageID)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4004616c41a56b1ac3c7da5a88a07f55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4004616c41a56b1ac3c7da5a88a07f55");
            return;
        }
        // Called before the request is queued so the listener is registered first; the returned
        // level is only logged, because the listener applies it.
        int volume = computeVolumeLevel(AppEnv.getAppContext());
        AppLogger.logInfo(String.format("yiYaoIMLogan point:播放声音 messageID:%s volume:%s", Long.valueOf(messageID), Integer.valueOf(volume)));
        String str = "android.resource://com.sankuai.meituan.meituanwaimaibusiness/" + R.raw.health_btc_im;
        SoundRequest soundRequest = new SoundRequest(1000, str);
        soundRequest.priority = 10000;
        soundRequest.playCount = 1;
        soundRequest.orderListener = null;
        soundRequest.completionCallback = null;
        soundRequest.cancelable = false;
        SoundManager.playMediaMessage(soundRequest.setSessionId((String) null));
    }

    /**
     * A negative remind volume returns 0 and registers no listener, so the stream is left alone.
     * Example: remind volume 50 with a maximum index of 15 gives (int) 7.5 = 7.
     */
    public static int computeVolumeLevel(final Context context) {
        double remindVolume = ImNotificationSettings.getRemindVolume();
        if (remindVolume < 0.0d) {
            return 0;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        // Captured before playback so the listener can put it back. While an earlier alert holds
        // the reminder level, the volume saved when that alert started is used instead.
        final int streamVolume = sOriginalVolume >= 0 ? sOriginalVolume : audioManager.getStreamVolume(3);
        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        AppLogger.logInfo(String.format("yiYaoIMLogan point:系统最大音量 maxVolume:%s", Integer.valueOf(streamMaxVolume)));
        // remind volume is a percentage of the music stream's maximum
        final int i = (int) ((remindVolume / 100.0d) * streamMaxVolume);
        // Start sets the reminder level. Completion, error and stop all restore the level captured
        // above.
        SoundManager.addPlayListener(new MediaService.MediaPlaybackListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onComplete(int seqNumber) {
                // Clearing the saved value lets the next alert capture the user's level afresh.
                ImSoundUtils.setStreamVolume2(context, streamVolume);
                sOriginalVolume = -1;
                return true;
            }

            @Override
            public final void onStart(int seqNumber) {
                // Only the first start of an overlapping run saves the live level, so a reminder
                // level set by an earlier alert is not saved in its place.
                if (sOriginalVolume < 0) {
                    sOriginalVolume = audioManager.getStreamVolume(3);
                }
                ImSoundUtils.setStreamVolume2(context, i);
            }

            @Override
            public final boolean onError(int seqNumber, String mediaName) {
                ImSoundUtils.setStreamVolume2(context, streamVolume);
                sOriginalVolume = -1;
                return true;
            }

            @Override
            public final boolean onStop(int seqNumber) {
                ImSoundUtils.setStreamVolume2(context, streamVolume);
                sOriginalVolume = -1;
                return true;
            }
        });
        return i;
    }

    /**
     * Flag 16 is AudioManager.FLAG_VIBRATE. Any Throwable is swallowed, so a failed change leaves
     * the volume as it was and the caller is not told.
     */
    private static void applyStreamVolume(Context context, int volumeLevel) {
        try {
            ((AudioManager) context.getSystemService("audio")).setStreamVolume(3, volumeLevel, 16);
        } catch (Throwable th) {
        }
    }

    /**
     * Same call as applyStreamVolume; the playback listener uses this one.
     */
    public static void setStreamVolume2(Context context, int volumeLevel) {
        try {
            ((AudioManager) context.getSystemService("audio")).setStreamVolume(3, volumeLevel, 16);
        } catch (Throwable th) {
        }
    }
}
