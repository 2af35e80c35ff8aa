/*
 * Reports media-stream volume changes to subscribers as "onAudioVolumeStatusChange" events that
 * carry the volume as a percentage. The first subscribe creates one static broadcast receiver and
 * registers it for the volume-changed action. The receiver holds a copy-on-write list of
 * dispatchers: each subscribe adds its dispatcher, and destroy removes the one this instance
 * stored. When a change for the music stream arrives, the receiver posts work that reads the min,
 * max and current volume, scales them to a percentage, and sends the same event to every listed
 * dispatcher.
 */
package com.meituan.msi.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.audio.AudioVolumeStatusChangeEvent;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.MainThreadPoster;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OnAudioVolumeStatusChangeEvent implements ApiModule {

    /**
     * Static, so every instance shares one receiver. It is registered with the context of the
     * subscribe call that created it, and destroy does not unregister it.
     */
    public static AudioStatusChangeListener listener;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Remembers the dispatcher this instance added, so destroy removes only that entry.
     */
    public EventDispatcher dispatcher;

    static {
        Paladin.record(-1264130792510899012L);
    }

    @Override
    public final void subscribe(final Context context, EventDispatcher eventDispatcher) {
        dispatcher = eventDispatcher;
        // 构建广播接收者监听音量变化
        if (listener == null) {
            listener = new AudioStatusChangeListener(context);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.media.VOLUME_CHANGED_ACTION");
            context.registerReceiver(listener, filter);
        }
        listener.addCallback(eventDispatcher);
    }

    @Override
    public final void destroy(Context context) {
        // Removes the first list entry equal to this instance's dispatcher, leaving the shared
        // receiver registered.
        listener.removeCallback(dispatcher);
    }

    @Override
    public final void handle(MsiCallback callback) {

    }

    private static class AudioStatusChangeListener extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Copy-on-write lets the dispatch loop iterate over a snapshot while subscribe or destroy
         * change the list, without a ConcurrentModificationException.
         */
        public final List<EventDispatcher> callbacks = new CopyOnWriteArrayList<>();
        public final AudioManager audioManager;

        public AudioStatusChangeListener(Context context) {
            //初始化音频管理器
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        /**
         * When a patch redirect supports this method, the call goes to it and the add is skipped.
         */
        private void addCallback(EventDispatcher dispatcher) {
            Object[] args = {dispatcher};
            ChangeQuickRedirect changeQuickRedirect = AudioStatusChangeListener.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8134c040fa7595fe0ed34304e8337be5",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8134c040fa7595fe0ed34304e8337be5");
                return;
            }
            // Duplicates are not checked, so a dispatcher added twice receives each event twice
            // until it is removed twice.
            callbacks.add(dispatcher);
        }

        /**
         * When a patch redirect supports this method, the call goes to it and the removal is
         * skipped.
         */
        private void removeCallback(EventDispatcher dispatcher) {
            Object[] args = {dispatcher};
            ChangeQuickRedirect changeQuickRedirect = AudioStatusChangeListener.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ae20af255c844ac1c6ceff35be37fdac",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ae20af255c844ac1c6ceff35be37fdac");
                return;
            }
            callbacks.remove(dispatcher);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if ("android.media.VOLUME_CHANGED_ACTION".equals(action)) {
                int streamType;
                try {
                    // A missing extra yields -1, which matches no stream; an exception while
                    // reading the extras drops the broadcast.
                    streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
                } catch (Exception e) {
                    return;
                }
                // Changes to any other stream, such as ring or alarm, produce no event.
                if (streamType == AudioManager.STREAM_MUSIC) {
                    MainThreadPoster.post(new Runnable() {
                        @Override
                        public final void run() {
                            // minVolume stays 0 below Android P, because getStreamMinVolume only
                            // exists from API 28.
                            int maxVolume, minVolume = 0;
                            int currentVolume;
                            try {
                                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    minVolume = audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
                                }
                                currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            } catch (RuntimeException e) {
                                MsiLogger.log("getStreamVolume error: " + e.getMessage());
                                return;
                            }
                            int volumeRange = maxVolume - minVolume;
                            // A zero or negative range would divide by zero or invert the scale,
                            // so the event is skipped.
                            if (volumeRange <= 0) {
                                MsiLogger.log("maxVolume - minVolume <= 0");
                                return;
                            }
                            AudioVolumeStatusChangeEvent event = new AudioVolumeStatusChangeEvent();
                            // Float division keeps the fraction before scaling. For example, min
                            // 0, max 15 and current 7 give 7/15 × 100 = 46.67, which the int cast
                            // truncates to 46. With min 1, max 15 and current 8, the result is
                            // 7/14 × 100 = 50.
                            event.currentVolume = (int) (((currentVolume - minVolume) / (float) volumeRange) * 100);
                            // Every dispatcher receives the same event object.
                            for (EventDispatcher dispatcher : callbacks) {
                                dispatcher.dispatch("onAudioVolumeStatusChange", event);
                            }
                        }
                    });
                }
            }
        }
    }
}
