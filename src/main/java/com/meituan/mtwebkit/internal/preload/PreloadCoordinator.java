/*
 * Keeps one process-wide record of preload progress: a bit set of finished stages, a start
 * timestamp, a closed flag and the listeners waiting for the end. Callers register listeners with
 * addListener until setClosed(true), under the shared lock, stops intake. Whoever ends the preload
 * then calls notifyListeners, which hands the final state to each waiting listener once.
 * recordStage sets stage bits, which getState and toBitString read back.
 */
package com.meituan.mtwebkit.internal.preload;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

//预加载协作者,管理并统筹预加载过程
public final class PreloadCoordinator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder class initialized on the first getInstance call, so the JVM's class-init rules build
     * the coordinator lazily and only once per class loader.
     */
    static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final PreloadCoordinator INSTANCE = new PreloadCoordinator();
    }

    /**
     * Stage flags are single bits combined with OR; STATE_MTWEBKIT_INIT equals STATE_INIT |
     * STATE_MTWEBKIT.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_INIT = 1 << 0;
    public static final int STATE_MTWEBKIT = 1 << 1;
    public static final int STATE_MTWEBKIT_INIT = 3;
    public static final int STATE_AW_INIT = 1 << 2;

    public static final long NO_TIMESTAMP = 0;
    //预加载锁
    public static final Object lock = new Object();

    //关闭后不再接受新的监听
    public volatile boolean closed = false;
    //预加载开启时间戳
    public volatile long timestamp;

    /**
     * Bit set of recorded stages, written and read through the synchronized methods, which lock on
     * this instance and not on lock.
     */
    public int state;

    /**
     * Copy-on-write, so notifyListeners can remove entries while iterating: its loop walks a
     * snapshot taken when the loop starts.
     */
    public final List<PreloadListener> listeners = new CopyOnWriteArrayList<>();

    private PreloadCoordinator() {
        clearState();
    }

    public static PreloadCoordinator getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void setTimestamp(long timestamp) {
        Object[] objArr = {new Long(timestamp)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0970793c82b0fecd1deb050c51133780", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0970793c82b0fecd1deb050c51133780");
        } else {
            this.timestamp = timestamp;
        }
    }

    /**
     * Returns false and leaves the list unchanged once closed is set. Otherwise it adds the
     * listener unless an equal one is already present, and returns true either way, so a duplicate
     * registration still reports success. Checking closed and adding under lock keeps setClosed
     * from slipping between the two steps.
     */
    public final boolean addListener(@NonNull PreloadListener preloadListener) {
        Object[] objArr = {preloadListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy.isSupport accepts the call, accessDispatch supplies the result and the
        // body below is skipped; the same guard opens the other methods.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8132e6fb65c0bbdb0273bcf8b211131d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8132e6fb65c0bbdb0273bcf8b211131d")).booleanValue();
        }
        synchronized (lock) {
            if (this.closed) {
                return false;
            }
            if (!this.listeners.contains(preloadListener)) {
                this.listeners.add(preloadListener);
            }
            return true;
        }
    }

    /**
     * This is not taken under lock. Each listener is called once with finishState, then removed
     * from the list.
     */
    public final void notifyListeners(int finishState) {
        Object[] objArr = {new Integer(finishState)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "228f6542a01c56709b754ba251b82272", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "228f6542a01c56709b754ba251b82272");
            return;
        }
        // A listener added after the loop starts is not in the snapshot and stays for a later
        // call. If onFinished throws, that listener and the ones after it remain in the list.
        for (PreloadListener listener : this.listeners) {
            listener.onFinished(finishState);
            this.listeners.remove(listener);
        }
    }

    // 按阶段名记录对应的状态位
    public final synchronized void recordStage(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "90f7953efa21740b11887e86a0bfb695", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "90f7953efa21740b11887e86a0bfb695");
            return;
        }
        // -1 means no match, so an unknown name leaves state unchanged; str must be non-null or
        // hashCode throws.
        int stage = -1;
        // The hash narrows the name to one candidate and equals confirms it, the same way a string
        // switch works.
        int hashCode = str.hashCode();
        if (hashCode != -1405756826) {
            if (hashCode != 2283824) {
                if (hashCode == 67180393 && str.equals("mtwebkit")) {
                    stage = 1;
                }
            } else if (str.equals("Init")) {
                stage = 2;
            }
        } else if (str.equals("awInit")) {
            stage = 0;
        }
        // awInit sets STATE_AW_INIT, mtwebkit sets STATE_MTWEBKIT and Init sets STATE_INIT. Bits
        // only accumulate, so recording a stage twice changes nothing.
        switch (stage) {
            case 0:
                this.state |= 4;
                break;
            case 1:
                this.state |= 2;
                break;
            case 2:
                this.state |= 1;
                break;
        }
    }

    private long getTimestamp() {
        return this.timestamp;
    }

    public final synchronized int getState() {
        return this.state;
    }

    // 以三位二进制字符串输出状态
    public final String toBitString(int value) {
        Object[] objArr = {new Integer(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7efdc46ef40e8b4e2bcb01e7fa7cb42f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7efdc46ef40e8b4e2bcb01e7fa7cb42f");
        }
        StringBuilder sb = new StringBuilder();
        // Emits bits 2, 1 and 0, most significant first. For example, 5 gives (5>>2)&1=1,
        // (5>>1)&1=0 and 5&1=1, so "101". Higher bits are dropped, so 8 gives "000".
        for (int bit = 3; bit > 0; bit--) {
            sb.append((value >> (bit - 1)) & 1);
        }
        return sb.toString();
    }

    private boolean isClosed() {
        return this.closed;
    }

    public final void setClosed(boolean closed) {
        Object[] objArr = {new Byte(closed ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "218524452d6c47e93254a8100530cc41", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "218524452d6c47e93254a8100530cc41");
            return;
        }
        // Taking lock serializes this with addListener, so once closed is set to true, no later
        // addListener call can succeed.
        synchronized (lock) {
            this.closed = closed;
        }
    }

    private void reset() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ebbc36cc496e12be806b999f8b3a28c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ebbc36cc496e12be806b999f8b3a28c9");
        } else {
            clearState();
        }
    }

    /**
     * Called from the constructor, so a fresh coordinator starts with NO_TIMESTAMP and STATE_NONE;
     * closed and listeners are left as they are.
     */
    private void clearState() {
        this.timestamp = 0;
        this.state = 0;
    }

    static {
        Paladin.record(9012592224823448024L);
    }
}
