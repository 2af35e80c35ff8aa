/*
 * Scheduler2 backed by one Handler. Tasks are posted to its looper's message queue, delays are
 * converted to milliseconds, removal drops pending callbacks, and isCurrentThread compares the
 * caller with the looper's thread.
 */
package com.sankuai.wme.thread;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.TimeUnit;

public
final class HandlerScheduler2 implements Scheduler2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Handler handler;

    static {
        Paladin.record(389454934365760110L);
    }

    public HandlerScheduler2(@NonNull Handler handler) {
        this.handler = handler;
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void postDelayed3(Runnable runnable, long delay, TimeUnit timeUnit) {
        handler.postDelayed(runnable, timeUnit.toMillis(delay));
    }

    @Override
    public boolean isCurrentThread() {
        return Thread.currentThread().getId() == handler.getLooper().getThread().getId();
    }

    @Override
    public void remove(Runnable runnable) {
        // Removes only callbacks still waiting in the queue. One already running continues.
        handler.removeCallbacks(runnable);
    }

    private Handler getHandler() {
        return handler;
    }
}
