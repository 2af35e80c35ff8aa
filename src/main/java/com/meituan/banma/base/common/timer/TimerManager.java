/*
 * Singleton that delivers a tick once a minute to listeners held through soft references, so a
 * listener can be reclaimed without being removed. A java.util.Timer fires on its own thread every
 * 60 seconds. On each firing it posts message 1 to a Handler on the main looper, but only when a
 * TimerCondition is set and reports ready; the Handler then calls onTick on each surviving
 * listener on the main thread. Adding the first listener starts the timer, and removing the last
 * one stops it. Apart from the constructor and setCondition, every method first defers to a Robust
 * patch when PatchProxy reports one.
 */
package com.meituan.banma.base.common.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.model.BusModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class TimerManager extends BusModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the static initializer; getInstance just returns it.
     */
    public static final TimerManager INSTANCE;
    /**
     * Without a ready condition, firings happen but no listener is ticked.
     */
    public TimerCondition condition;
    public Handler handler;
    /**
     * Soft references; collected entries are skipped when ticking and pruned during hasListener
     * and removeListener scans.
     */
    public List<SoftReference<TimerListener>> listeners;
    /**
     * True from scheduling until stopTimer cancels; prevents a second schedule.
     */
    public boolean running;
    /**
     * Replaced on every start, since a cancelled java.util.Timer cannot be reused.
     */
    public Timer timer;
    public TimerTask task;

    static {
        Paladin.record(-553120030238165876L);
        INSTANCE = new TimerManager();
    }

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    public TimerManager() {
        this.listeners = new ArrayList();
        this.timer = new Timer();
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Ticks every listener that has not been garbage collected yet.
            @Override
            public final boolean handleMessage(Message message) {
                if (message.what == 1) {
                    // A snapshot of the list is iterated, so onTick may add or remove listeners
                    // safely against ConcurrentModificationException.
                    Iterator iterator = new ArrayList<>(TimerManager.this.listeners).iterator();
                    while (iterator.hasNext()) {
                        TimerListener timerListener = (TimerListener) ((SoftReference) iterator.next()).get();
                        if (timerListener != null) {
                            timerListener.onTick();
                        }
                    }
                }
                // False lets Handler.handleMessage run too, which is empty for a plain Handler.
                return false;
            }
        });
        this.running = false;
    }

    private void addListener(final TimerListener timerListener) {
        Object[] objArr = {timerListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is supported, accessDispatch runs in place of the body and the listener is
        // not added here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bb61bf71f93f8a6348e98d3c68ad52dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bb61bf71f93f8a6348e98d3c68ad52dd");
            return;
        }
        // Duplicate adds, judged by identity, are ignored, so a listener is ticked at most once
        // per period.
        if (!hasListener(timerListener)) {
            this.listeners.add(new SoftReference(timerListener));
            startTimer();
        }
    }

    /**
     * Identity comparison that returns at the first match; cleared references beyond that point
     * survive until the next full scan.
     */
    private boolean hasListener(TimerListener timerListener) {
        Object[] objArr = {timerListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean z = false;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f6c94ab6394cab92d46e16a50f81d19", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f6c94ab6394cab92d46e16a50f81d19")).booleanValue();
        }
        // Also drops references whose listener has been collected.
        Iterator it = this.listeners.iterator();
        while (true) {
            if (it.hasNext()) {
                TimerListener timerListener2 = (TimerListener) ((SoftReference) it.next()).get();
                if (timerListener2 == null) {
                    it.remove();
                } else if (timerListener2 == timerListener) {
                    z = true;
                    break;
                }
            } else {
                break;
            }
        }
        return z;
    }

    /**
     * Removes every reference to this listener along with any cleared ones, scanning the full
     * list.
     */
    private void removeListener(TimerListener timerListener) {
        Object[] objArr = {timerListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea286f310f3c58e6ab1fa8cc1c59177e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea286f310f3c58e6ab1fa8cc1c59177e");
            return;
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            TimerListener timerListener2 = (TimerListener) ((SoftReference) it.next()).get();
            if (timerListener2 == null) {
                it.remove();
            } else if (timerListener2 == timerListener) {
                it.remove();
            }
        }
        // The list can also become empty because every listener was collected, which stops the
        // timer as well.
        if (this.listeners.isEmpty()) {
            stopTimer();
        }
    }

    private void setCondition(TimerCondition timerCondition) {
        this.condition = timerCondition;
    }

    private void startTimer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The check is inverted: the body runs only when no patch is supported, and the else
        // branch dispatches to the patch.
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c6d1283cbf90c78283ae5f76015e1bd", 4611686018427387904L)) {
            if (!this.running) {
                // Discards any earlier timer and its thread before scheduling anew.
                if (this.timer != null) {
                    this.timer.cancel();
                }
                this.timer = new Timer();
                this.task = new TimerTask() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Runs on the timer thread; ticks are delivered on the main thread.
                    @Override
                    public final void run() {
                        if (TimerManager.this.condition != null && TimerManager.this.condition.isReady()) {
                            Message obtain = Message.obtain();
                            obtain.what = 1;
                            TimerManager.this.handler.sendMessage(obtain);
                        }
                    }
                };
                // The first run is one minute after start, then one every 60000 ms at a fixed
                // rate, so late runs are followed by catch-up runs.
                this.timer.scheduleAtFixedRate(this.task, 60000, 60000);
                this.running = true;
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c6d1283cbf90c78283ae5f76015e1bd");
        }
    }

    private void stopTimer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f8554edd22527ffa4e4fe9afa585f62e", 4611686018427387904L)) {
            // Stopping when not running, or with no timer, does nothing; cancel lets a run already
            // executing finish.
            if (this.running && this.timer != null) {
                this.timer.cancel();
                this.handler.removeCallbacks(this.task);
                this.running = false;
            }
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f8554edd22527ffa4e4fe9afa585f62e");
    }
}
