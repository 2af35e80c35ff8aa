/*
 * Singleton that delivers a tick every second to two groups of listeners: tagged ones, held
 * strongly in a concurrent map keyed by a non-empty tag, and untagged ones, held through soft
 * references in a list. A java.util.Timer fires on its own thread. On each firing it posts message
 * 1 to a main-looper Handler, but only if a TimerCondition is set and ready; the Handler then
 * calls onTick on the main thread. Adding either kind of listener starts the timer. Removing one
 * stops the timer once both groups are empty.
 */
package com.meituan.banma.base.common.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.model.BusModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public final class TagTimerManager extends BusModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created eagerly when the class loads; getInstance only returns it.
     */
    public static final TagTimerManager INSTANCE;
    /**
     * While this is null or not ready, the timer keeps firing, but no tick reaches any listener.
     */
    public TimerCondition condition;
    public Handler handler;
    /**
     * Soft references let the garbage collector reclaim a listener under memory pressure without
     * it being removed. Cleared entries are skipped on tick and pruned by hasListener and
     * removeListener.
     */
    public List<SoftReference<TimerListener>> listeners;
    /**
     * Keeps startTimer from creating a second schedule; stopTimer resets it.
     */
    public boolean running;
    /**
     * One listener per tag; putting the same tag again replaces the earlier listener.
     */
    public Map<String, TimerListener> tagListeners;
    public Timer timer;
    public TimerTask task;

    static {
        Paladin.record(7953638007225313668L);
        INSTANCE = new TagTimerManager();
    }

    public static TagTimerManager getInstance() {
        return INSTANCE;
    }

    public TagTimerManager() {
        this.tagListeners = new ConcurrentHashMap();
        this.listeners = new ArrayList();
        this.timer = new Timer();
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Ticks the tagged listeners first, then the soft-referenced ones still alive.
            @Override
            public final boolean handleMessage(Message message) {
                if (message.what == 1) {
                    for (TimerListener timerListener : TagTimerManager.this.tagListeners.values()) {
                        timerListener.onTick();
                    }
                    // Iterating over a copy lets onTick add or remove listeners without a
                    // ConcurrentModificationException on the live list.
                    Iterator iterator = new ArrayList<>(TagTimerManager.this.listeners).iterator();
                    while (iterator.hasNext()) {
                        TimerListener timerListener = (TimerListener) ((SoftReference) iterator.next()).get();
                        if (timerListener != null) {
                            timerListener.onTick();
                        }
                    }
                }
                // Returning false passes the message on to Handler.handleMessage, which does
                // nothing in a plain Handler.
                return false;
            }
        });
        this.running = false;
    }

    /**
     * The identity check keeps one entry per listener. Adding the same object twice leaves a
     * single soft reference, and the second call does not reach startTimer.
     */
    private void addListener(final TimerListener timerListener) {
        if (!hasListener(timerListener)) {
            this.listeners.add(new SoftReference(timerListener));
            startTimer();
        }
    }

    /**
     * Compares by identity and stops at the first match, so cleared references after the match
     * remain until a later scan.
     */
    private boolean hasListener(TimerListener timerListener) {
        boolean z = false;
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
     * Scans the whole list and removes every entry for this listener as well as cleared ones. The
     * timer stops only once both the list and the tag map are empty.
     */
    private void removeListener(TimerListener timerListener) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            TimerListener timerListener2 = (TimerListener) ((SoftReference) it.next()).get();
            if (timerListener2 == null) {
                it.remove();
            } else if (timerListener2 == timerListener) {
                it.remove();
            }
        }
        if (this.listeners.isEmpty() && this.tagListeners.isEmpty()) {
            stopTimer();
        }
    }

    private void putTagListener(String str, TimerListener timerListener) {
        Object[] objArr = {str, timerListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bd33d37e2c409977be0cbf3acf82d64d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bd33d37e2c409977be0cbf3acf82d64d");
            return;
        }
        // A null or empty tag, or a null listener, is rejected before anything is stored.
        if (TextUtils.isEmpty(str) || timerListener == null) {
            throw new IllegalArgumentException("Tag or handler is null");
        }
        this.tagListeners.put(str, timerListener);
        startTimer();
    }

    private boolean hasTagListener(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01167513057e6d8908fc069b61210210", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01167513057e6d8908fc069b61210210")).booleanValue();
        }
        // ConcurrentHashMap rejects null keys, so a null tag throws NullPointerException here.
        return this.tagListeners.containsKey(str);
    }

    private void removeTagListener(String str) {
        // An unknown tag changes nothing; a null tag throws NullPointerException from the map.
        this.tagListeners.remove(str);
        if (this.listeners.isEmpty() && this.tagListeners.isEmpty()) {
            stopTimer();
        }
    }

    private void setCondition(TimerCondition timerCondition) {
        this.condition = timerCondition;
    }

    /**
     * Builds a new Timer on every start, because a cancelled java.util.Timer cannot schedule
     * again. Does nothing while running is true.
     */
    private void startTimer() {
        if (!this.running) {
            if (this.timer != null) {
                this.timer.cancel();
            }
            this.timer = new Timer();
            this.task = new TimerTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Runs on the timer thread; ticks are delivered on the main thread.
                @Override
                public final void run() {
                    if (TagTimerManager.this.condition != null && TagTimerManager.this.condition.isReady()) {
                        Message obtain = Message.obtain();
                        obtain.what = 1;
                        TagTimerManager.this.handler.sendMessage(obtain);
                    }
                }
            };
            // The first run comes one second after start, then one every 1000 ms. At a fixed rate,
            // a late run is followed by quicker ones so the average stays at one per second.
            this.timer.scheduleAtFixedRate(this.task, 1000, 1000);
            this.running = true;
        }
    }

    private void stopTimer() {
        if (!this.running || this.timer == null) {
            return;
        }
        // cancel stops future runs and ends the timer thread, but it does not interrupt a run
        // already executing.
        this.timer.cancel();
        this.handler.removeCallbacks(this.task);
        this.running = false;
    }
}
