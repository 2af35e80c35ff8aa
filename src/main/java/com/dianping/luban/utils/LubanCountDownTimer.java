/*
 * Collects items of type T into a batch and hands the batch to onFinish(List) when a countdown of
 * millisInFuture ends or when the batch reaches maxItem items, whichever happens first. Items come
 * in through addWaiting or addWaitings under a lock. The private onFinish copies the list, passes
 * the copy to the subclass, clears the list, and starts the next countdown when loop is set.
 * MainTimer runs the countdown on the main thread and forwards its tick and finish callbacks here.
 * Every method first lets PatchProxy dispatch to a replacement and returns if it does.
 */
package com.dianping.luban.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public abstract class LubanCountDownTimer<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    //标志，true代表正在进行倒计时
    private AtomicBoolean isRunning;
    private MainTimer timer;
    /**
     * Items gathered since the last flush. The private onFinish reads and clears them all at once.
     */
    private ArrayList<T> waitingList;
    //锁，保护waitingList的写入
    private ReentrantLock lock;
    /**
     * Batch size that forces an early flush. With the two-argument constructor it is
     * Integer.MAX_VALUE, so only the countdown flushes.
     */
    private int maxItem;
    private long millisInFuture;

    /**
     * When true, each flush starts the next countdown at once, so batches go out every
     * millisInFuture ms until cancel is called.
     */
    private boolean loop;

    public LubanCountDownTimer(long millisInFuture, boolean loop) {
        this(millisInFuture, loop, Integer.MAX_VALUE);
        if (PatchProxy.isSupport(new Object[]{millisInFuture, new Byte(loop ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "57e9a337c41639fb2a22b832b33591c0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{millisInFuture, new Byte(loop ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "57e9a337c41639fb2a22b832b33591c0");
        }
    }

    /**
     * The MainTimer gets millisInFuture as both its total and its interval, so it runs a single
     * period and then calls back into the private onFinish. The timer is built but not started;
     * callers must call start.
     */
    public LubanCountDownTimer(long millisInFuture, boolean loop, int maxItem) {
        if (PatchProxy.isSupport(new Object[]{millisInFuture, new Byte(loop ? (byte)1 : (byte)0), new Integer(maxItem)}, this, changeQuickRedirect, false, "52f44fa7a0f8047aecf469f26a2a58f3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{millisInFuture, new Byte(loop ? (byte)1 : (byte)0), new Integer(maxItem)}, this, changeQuickRedirect, false, "52f44fa7a0f8047aecf469f26a2a58f3");
            return;
        }
        this.isRunning = new AtomicBoolean();
        this.waitingList = new ArrayList<>();
        this.lock = new ReentrantLock();
        this.maxItem = Integer.MAX_VALUE;
        this.millisInFuture = millisInFuture;
        this.timer = new MainTimer(millisInFuture, millisInFuture) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTick(long millisUntilFinished) {
                if (PatchProxy.isSupport(new Object[]{millisUntilFinished}, this, changeQuickRedirect, false, "f2440950cd1484b6b65ca1b08d895c81", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{millisUntilFinished}, this, changeQuickRedirect, false, "f2440950cd1484b6b65ca1b08d895c81");
                    return;
                }
                LubanCountDownTimer.this.onTick(millisUntilFinished);
            }

            public void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f02a7dc0188d88675624a98da05e9b3a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f02a7dc0188d88675624a98da05e9b3a");
                    return;
                }
                LubanCountDownTimer.this.onFinish();
            }
        };
        this.loop = loop;
        this.maxItem = maxItem;
    }

    /**
     * Rebuilds the timer only when the period or the limit differs from the current one; a call
     * with equal values leaves a running countdown untouched. On a change, the old timer is
     * cancelled before it is replaced, so its queued messages cannot trigger a flush. The new
     * timer then starts from now. Items already waiting stay in the list and go out with the next
     * flush.
     */
    public void updateTimer(long mills, int maxItem) {
        if (PatchProxy.isSupport(new Object[]{mills, new Integer(maxItem)}, this, changeQuickRedirect, false, "1e132b101bdb657aac754d4db4dfbf5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mills, new Integer(maxItem)}, this, changeQuickRedirect, false, "1e132b101bdb657aac754d4db4dfbf5d");
            return;
        }
        Log.d("lubanconfig", " mills " + mills + " , max " + maxItem);
        if (mills != this.millisInFuture || maxItem != this.maxItem) {
            if (this.timer != null) {
                this.cancel();
            }
            this.timer = new MainTimer(mills, mills) {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onTick(long millisUntilFinished) {
                    if (PatchProxy.isSupport(new Object[]{millisUntilFinished}, this, changeQuickRedirect, false, "30b42506e911610ca323a1a7b65b0b5b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{millisUntilFinished}, this, changeQuickRedirect, false, "30b42506e911610ca323a1a7b65b0b5b");
                        return;
                    }
                    LubanCountDownTimer.this.onTick(millisUntilFinished);
                }

                public void onFinish() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1d0f2157d8b2b0b19f37dc90241204b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1d0f2157d8b2b0b19f37dc90241204b");
                        return;
                    }
                    LubanCountDownTimer.this.onFinish();
                }
            };
            this.millisInFuture = mills;
            this.maxItem = maxItem;
            this.start(true);
        }
    }

    /**
     * Reached both from the timer's finish and from an add that fills the batch. The timer is
     * cancelled first so that a pending finish cannot flush again. The copy goes to the subclass
     * before the list is cleared, so the subclass keeps its items. The callback runs while the
     * lock is held, so adds from other threads wait until it returns.
     */
    private void onFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8b659db1d586db73f73fac316923823", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8b659db1d586db73f73fac316923823");
            return;
        }
        ArrayList<T> list = new ArrayList();
        this.cancel();
        this.lock.lock();
        list.addAll(this.waitingList);
        this.onFinish(list);
        this.waitingList.clear();
        this.lock.unlock();
        this.isRunning.set(false);
        // Passing false is enough here because isRunning was just cleared, so start always
        // launches a fresh countdown.
        if (this.loop) {
            this.start(false);
        }

    }

    /**
     * Null items are ignored. With allCover false, an item already in the list (by equals) is
     * dropped; with true, duplicates are kept. Example: with maxItem 3 and two items waiting,
     * adding a third new item brings the size to 3 and flushes at once instead of waiting for the
     * timer.
     */
    public void addWaiting(T item, boolean allCover) {
        if (PatchProxy.isSupport(new Object[]{item, new Byte(allCover ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "2b693b77ba023ec7f187bd37ab810aaa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item, new Byte(allCover ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "2b693b77ba023ec7f187bd37ab810aaa");
            return;
        }
        if (item != null) {
            this.lock.lock();
            if (!allCover && this.waitingList.contains(item)) {
                this.lock.unlock();
                return;
            }
            this.waitingList.add(item);
            this.lock.unlock();
            if (this.waitingList.size() >= this.maxItem) {
                this.onFinish();
            }

        }
    }

    /**
     * Applies the rules of addWaiting to each element. With allCover false, duplicates inside the
     * given list are dropped too, because each check sees the elements added before it. The limit
     * is checked only once, after the whole list, so one call can push the batch past maxItem; the
     * batch is then flushed whole.
     */
    public void addWaitings(List<T> item, boolean allCover) {
        if (PatchProxy.isSupport(new Object[]{item, new Byte(allCover ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "a86edb5b49f4b41c8f31f43af7025cd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item, new Byte(allCover ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "a86edb5b49f4b41c8f31f43af7025cd4");
            return;
        }
        if (item != null) {
            this.lock.lock();
            for (T t : item) {
                if (allCover || !this.waitingList.contains(t)) {
                    this.waitingList.add(t);
                }
            }
            this.lock.unlock();
            if (this.waitingList.size() >= this.maxItem) {
                this.onFinish();
            }

        }
    }

    /**
     * With resetStartTime true, a running countdown is cancelled and restarted from now. With
     * false, a running countdown is left alone and only an idle one is started.
     */
    public void start(boolean resetStartTime) {
        if (PatchProxy.isSupport(new Object[]{new Byte(resetStartTime ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "385a503cd717bc29ede86cd1af3c81fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(resetStartTime ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "385a503cd717bc29ede86cd1af3c81fb");
            return;
        }
        if (this.isRunning() && resetStartTime) {
            this.cancel();
        }

        if (!this.isRunning()) {
            this.isRunning.set(true);
            this.timer.start();
        }

    }

    public boolean isRunning() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "124ae020cc90389c4efe85bad15394b2", 4611686018427387904L) ? ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "124ae020cc90389c4efe85bad15394b2")).booleanValue() : this.isRunning.get();
    }

    /**
     * Stops pending timer messages and marks the timer idle. Waiting items are kept and go out
     * with a later flush.
     */
    public void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c91c21dffa535fc4b78d6f23ac0aada", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c91c21dffa535fc4b78d6f23ac0aada");
            return;
        }
        this.timer.cancel();
        this.isRunning.set(false);
    }

    /**
     * Receives a copy of the batch. The copy is empty when the timer expires with nothing added.
     */
    public abstract void onFinish(List<T> items);

    public abstract void onTick(long millisUntilFinished);
}
