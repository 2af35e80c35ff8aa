/*
 * Tracks whether the screen is interactive and the keyguard unlocked, and reports each change to
 * an EventBus2 callback along two paths: a broadcast receiver for screen on, screen off and user
 * present, and a poll every 60 seconds on a single-thread scheduled executor. Both paths lock on
 * the checker and compare against the shared fields interactive and unlocked, so a change seen by
 * both is dispatched once. The constructor reads the starting state, builds the poll task,
 * registers the receiver and starts polling. stop cancels the poll and unregisters the receiver.
 */
package com.meituan.android.hades.clientevent;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScreenStateChecker implements Monitor2 {

    public EventBus2 callback;
    public Context context;
    public PowerManager powerManager;
    public KeyguardManager keyguardManager;
    /**
     * Null until start first schedules the poll; start checks it so that a second poll is not
     * scheduled while one is live.
     */
    public ScheduledFuture<?> screenCheckFuture;
    public ScheduledExecutorService executor;
    public Runnable screenCheckTask;
    public BroadcastReceiver screenReceiver;
    /**
     * Last states seen by either path; read and written only while holding the lock on this
     * checker.
     */
    public boolean interactive;
    public boolean unlocked;

    static {
        Paladin.record(6968643521938701166L);
    }

    public ScreenStateChecker(Context context, EventBus2 callback) {
        this.context = context;
        this.callback = callback;
        this.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        executor = Jarvis.newSingleThreadScheduledExecutor("ScreenStateChecker");

        // Seeding from the current state means the first poll, run with no delay, dispatches
        // nothing unless the state changed in between.
        interactive = powerManager.isInteractive();
        unlocked = !keyguardManager.isKeyguardLocked();

        // Polls screen and keyguard state; reports 101 (screen on), 102 (screen off) and 103 (unlocked) on change.
        screenCheckTask = new Runnable() {
            @Override
            public final void run() {
                synchronized (ScreenStateChecker.this) {
                    boolean nowInteractive = powerManager.isInteractive();
                    boolean nowUnlocked = !keyguardManager.isKeyguardLocked();

                    // Screen state is handled before keyguard state, so when both change in one
                    // poll the screen event is dispatched first.
                    updateInteractive(nowInteractive);
                    if (nowUnlocked != unlocked) {
                        // Locking is recorded without dispatching; only a move to unlocked reports
                        // an event.
                        if (nowUnlocked) callback.dispatch(1, 103);
                        unlocked = nowUnlocked;
                    }
                }
            }
        };
        // Construction itself registers the receiver and schedules polling, so each instance must
        // be stopped to release both.
        registerScreenReceiver();
    }

    public static class ScreenReceiver extends BroadcastReceiver {
        private final ScreenStateChecker screenStateChecker;

        public ScreenReceiver(ScreenStateChecker screenStateChecker) {
            this.screenStateChecker = screenStateChecker;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            synchronized (screenStateChecker) {
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    screenStateChecker.updateInteractive(true);
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    screenStateChecker.updateInteractive(false);
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    // Dispatched without comparing to unlocked; setting unlocked afterwards keeps
                    // the next poll from reporting the same unlock again.
                    screenStateChecker.callback.dispatch(1, 103);
                    screenStateChecker.unlocked = true;
                }
            }
        }
    }

    /**
     * Dispatches 101 or 102 only when the screen state differs from the last one seen, then records
     * it. Callers hold the lock on this checker.
     */
    private void updateInteractive(boolean nowInteractive) {
        if (nowInteractive != interactive) {
            callback.dispatch(1, nowInteractive ? 101 : 102);
            interactive = nowInteractive;
        }
    }

    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);

        screenReceiver = new ScreenReceiver(this);
        context.registerReceiver(screenReceiver, filter);

        start();
    }

    @Override
    public final void start() {
        if (screenCheckFuture != null && !screenCheckFuture.isCancelled()) {
            return;
        }

        if (screenCheckFuture == null || screenCheckFuture.isCancelled()) {
            // An initial delay of 0 runs the check at once, and the fixed delay counts the 60
            // seconds from the end of one run to the start of the next.
            screenCheckFuture = executor.scheduleWithFixedDelay(screenCheckTask, 0, 60, TimeUnit.SECONDS);
        }
    }

    @Override
    public final void stop() {
        if (screenCheckFuture != null && !screenCheckFuture.isCancelled()) {
            screenCheckFuture.cancel(true);
        }
        // The receiver is unregistered once, if still registered. Calling start after stop resumes
        // polling but not the broadcasts.
        if (screenReceiver != null) {
            context.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }
}
