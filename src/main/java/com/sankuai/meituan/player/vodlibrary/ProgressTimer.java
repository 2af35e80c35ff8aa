/*
 * Polls the player for duration and position at a fixed rate on a one-thread scheduled executor,
 * packs both into a Bundle in milliseconds and in whole seconds, and posts event 2005 with that
 * Bundle to the listener through a Handler made in the constructor. startTimer reads the interval
 * only when it schedules, and it does nothing while an executor exists. stopTimer clears the
 * executor and the task, so a later startTimer builds fresh ones. The no-argument Handler binds to
 * the constructing thread's Looper, so the constructor must run on a thread that has one.
 */
package com.sankuai.meituan.player.vodlibrary;

import android.os.Bundle;
import android.os.Handler;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ProgressTimer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2952385554572871234L);
    }

    public ScheduledExecutorService executor;
    public TimerTask progressTask;
    public VodPlayerApi player;
    public PlayEventListener listener;
    public int interval;
    public Handler handler;

    public ProgressTimer(VodPlayerApi player) {
        Object[] os = {player};
        ChangeQuickRedirect changeQuickRedirect = ProgressTimer.changeQuickRedirect;
        // When PatchProxy reports support for this call, accessDispatch handles it and the normal
        // body is skipped, leaving the fields unset.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7c31653540e723b2b1ad252d191aa871",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "7c31653540e723b2b1ad252d191aa871");
            return;
        }
        handler = new Handler();
        // The default tick period is 1000 ms, the same value setInterval falls back to.
        interval = 1000;
        this.player = player;
    }

    public void setInterval(int intervalMillis) {
        Object[] os = {new Integer(intervalMillis)};
        ChangeQuickRedirect changeQuickRedirect = ProgressTimer.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "72b18585ab8ecd210f4e6fb4c4188c79",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "72b18585ab8ecd210f4e6fb4c4188c79");
            return;
        }
        // Zero or negative values fall back to 1000 ms. A new interval applies only at the next
        // startTimer.
        this.interval = intervalMillis <= 0 ? 1000 : intervalMillis;
    }

    private void setListener(PlayEventListener listener) {
        this.listener = listener;
    }

    /**
     * The executor field is the started flag, so a second call before stopTimer keeps the running
     * schedule and ignores any new interval. The initial delay of 0 means the first progress event
     * is built at once and not after one interval.
     */
    public void startTimer() {
        if (executor == null) {
            progressTask = new ProgressTask();
            executor = Jarvis.newScheduledThreadPool("mtplayer-vod-progress-timer", 1);
            executor.scheduleAtFixedRate(progressTask, 0, interval, TimeUnit.MILLISECONDS);
        }
    }

    public void stopTimer() {
        if (executor != null) {
            // shutdownNow stops further ticks, and clearing the field is what lets startTimer
            // schedule again.
            executor.shutdownNow();
            executor = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    private final class ProgressTask extends TimerTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ProgressTask() {
            Object[] os = {ProgressTimer.this};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "80635de886b67f485e7002fc5128eb35",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "80635de886b67f485e7002fc5128eb35");
            }
        }

        @Override
        public void run() {
            // The field is copied to a local so the null check, both getters and the posted
            // Runnable all use the same player reference.
            final VodPlayerApi player = ProgressTimer.this.player;
            if (player == null) {
                return;
            }
            final Bundle bundle = new Bundle();
            // Integer division truncates the seconds fields: a duration of 65432 ms is put as
            // 65432 under the _MS key and as 65 under EVT_PLAY_DURATION.
            int duration = player.getDuration();
            int position = player.getCurrentPosition();
            bundle.putInt("EVT_PLAY_DURATION_MS", duration);
            bundle.putInt("EVT_PLAY_PROGRESS_MS", position);
            // The playable duration is filled from the same duration value, in both units.
            bundle.putInt("EVT_PLAYABLE_DURATION_MS", duration);
            bundle.putInt("EVT_PLAY_DURATION", duration / 1000);
            bundle.putInt("EVT_PLAY_PROGRESS", position / 1000);
            bundle.putInt("EVT_PLAYABLE_DURATION", duration / 1000);
            bundle.putString("EVT_GET_MSG", "");
            // deliver the progress event on the handler's thread
            handler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    // The listener is read when the post runs, not when the tick ran, so a
                    // listener change in between is seen, and a null listener drops the event.
                    PlayEventListener listener = ProgressTimer.this.listener;
                    if (listener != null) {
                        listener.onPlayEvent(player,
                                2005, bundle);
                    }
                }
            });
        }
    }

}
