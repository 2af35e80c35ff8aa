/*
 * Keeps one process-wide StorageBoard that fronts a CipsStorage backend and adds per-key Rx
 * notifications. init must run once before reads and puts; otherwise checkInited throws
 * AssertionError. put compares the new value with the stored one and writes and emits on the key's
 * changed subject only when they differ. It then always emits on the key's value subject.
 * Subscribers get those subjects from getKeySubject and getChangedSubject, which create them on
 * first request and share them per key.
 */
package com.meituan.banma.databoard.storage;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public final class StorageBoard {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so the initialized state belongs to the class rather than to an instance. init sets
     * it only after the backend init returns, so a backend init that throws leaves it false.
     */
    public static AtomicBoolean inited;
    public static final String TAG = "StorageBoard";

    static {
        Paladin.record(-8494707175334280633L);
        inited = new AtomicBoolean(false);
    }

    public StorageBackend backend;
    /**
     * Per-key subjects fed by valueNotice on every put, guarded by synchronizing on the map
     * itself.
     */
    public HashMap<String, Subject> keySubjects;

    /**
     * Per-key subjects fed by notifyChanged only when put stores a different value, also guarded
     * by synchronizing on the map itself.
     */
    public HashMap<String, Subject> changedSubjects;

    private StorageBoard() {
        this.backend = new CipsStorage();
        this.keySubjects = new HashMap<>();
        this.changedSubjects = new HashMap<>();
    }

    /**
     * INSTANCE is built when SingletonHolder is first loaded, which happens on the first
     * getInstance call, and JVM class initialization runs that construction once.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static StorageBoard INSTANCE = new StorageBoard();

        public SingletonHolder() {
        }

        public static StorageBoard getInstance() {
            return INSTANCE;
        }
    }

    public static StorageBoard getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5cc015e867a83007667f13d42b474aa3", 4611686018427387904L)) {
            return (StorageBoard)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5cc015e867a83007667f13d42b474aa3");
        }
        return SingletonHolder.getInstance();
    }

    /**
     * Only a call made while inited is false initializes the backend, in its default channel.
     * Later calls return at once, even with another Context.
     */
    public void init(Context context) {
        if (inited.get()) {
            return;
        }
        this.backend.init(context);
        inited.set(true);
        Logger2.logDebug(TAG, "is inited");
    }

    /**
     * Returns the same subject for every call with a given key, creating a PublishSubject on the
     * first request. A PublishSubject delivers only values emitted after a subscriber subscribes,
     * so the currently stored value is not replayed.
     */
    public Observable getKeySubject(String key) {
        Subject s;
        synchronized (keySubjects) {
            if (keySubjects.containsKey(key)) {
                s = keySubjects.get(key);
            } else {
                s = PublishSubject.create();
                keySubjects.put(key, s);
            }
        }
        return s;
    }

    /**
     * Uses the same lazy per-key creation as getKeySubject, but these subjects receive values only
     * from notifyChanged.
     */
    public Observable getChangedSubject(String key) {
        Subject s;
        synchronized (changedSubjects) {
            if (changedSubjects.containsKey(key)) {
                s = changedSubjects.get(key);
            } else {
                s = PublishSubject.create();
                changedSubjects.put(key, s);
            }
        }
        return s;
    }

    public boolean isInited() {
        return inited.get();
    }

    private void checkInited(final String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "0980c2a13089cb2d67168039124c93f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "0980c2a13089cb2d67168039124c93f5");
            return;
        }
        // Fails fast by logging msg and throwing AssertionError. This is an Error, so callers that
        // catch Exception will not intercept it.
        if (!inited.get()) {
            Logger2.logDebug(TAG, msg);
            throw new AssertionError(msg);
        }
    }

    public boolean contains(String key) {
        checkInited("check " + key + " contains, but not inited");
        return backend.contains(key);
    }

    public String getString(String key, String defaultValue) {
        checkInited("getString " + key + ", but not inited");
        return backend.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        checkInited("getInt " + key + ", but not inited");
        return backend.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        checkInited("getBoolean " + key + ", but not inited");
        return backend.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        checkInited("getLong " + key + ", but not inited");
        return backend.getLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        checkInited("getFloat " + key + ", but not inited");
        return backend.getFloat(key, defaultValue);
    }

    public double getDouble(String key, double defaultValue) {
        checkInited("getDouble " + key + ", but not inited");
        return backend.getDouble(key, defaultValue);
    }

    public void remove(String key) {
        backend.remove(key);
    }

    public void put(String key, @NonNull Object val) {
        checkInited("putData " + key + ", but not inited");
        // Example: putting 5 under a key that already holds 5 skips the write and the changed
        // notification but still emits 5 to getKeySubject subscribers. Putting 6 writes it, then
        // emits on the changed subject and then on the value subject.
        if (isChanged(key, val)) {
            backend.put(key, val);
            notifyChanged(key, val);
        }
        valueNotice(key, val);
    }

    /**
     * A missing key always counts as changed. Otherwise the stored value is read back with the
     * getter matching val's runtime type and compared, using equals for String and == for the
     * primitives. Any type outside the six handled ones returns false, so put neither stores nor
     * reports it.
     */
    public boolean isChanged(String key, @NonNull Object val) {
        if (PatchProxy.isSupport(new Object[]{key, val}, this, changeQuickRedirect, false, "8ff8f35d9b6a4776a7006058bfd2c83d", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{key, val}, this, changeQuickRedirect, false, "8ff8f35d9b6a4776a7006058bfd2c83d");
        }
        boolean isChanged;
        if (val instanceof String) {
            String newVal = String.valueOf(val);
            if (backend.contains(key)) {
                String oldVal = backend.getString(key, "");
                isChanged = !newVal.equals(oldVal);
            } else {
                isChanged = true;
            }
        } else if (val instanceof Integer) {
            int newVal = (int) val;
            if (backend.contains(key)) {
                int oldVal = backend.getInt(key, 0);
                isChanged = !(newVal == oldVal);
            } else {
                isChanged = true;
            }
        } else if (val instanceof Long) {
            long newVal = (long) val;
            if (backend.contains(key)) {
                long oldVal = backend.getLong(key, 0);
                isChanged = !(newVal == oldVal);
            } else {
                isChanged = true;
            }
        } else if (val instanceof Boolean) {
            boolean newVal = (boolean) val;
            if (backend.contains(key)) {
                boolean oldVal = backend.getBoolean(key, false);
                isChanged = !(newVal == oldVal);
            } else {
                isChanged = true;
            }
        } else if (val instanceof Float) {
            float newVal = (float) val;
            if (backend.contains(key)) {
                float oldVal = backend.getFloat(key, 0);
                isChanged = !(newVal == oldVal);
            } else {
                isChanged = true;
            }
        } else if (val instanceof Double) {
            double newVal = (double) val;
            // Because == is used, a NaN Float or Double never equals the stored NaN and counts as
            // changed on every put, while 0.0 and -0.0 compare equal and count as unchanged.
            if (backend.contains(key)) {
                double oldVal = backend.getDouble(key, 0);
                isChanged = !(newVal == oldVal);
            } else {
                isChanged = true;
            }
        } else {
            isChanged = false;
        }
        return isChanged;
    }

    /**
     * Emits the value to the key's subscribers, as put does after storing.
     */
    public void valueNotice(String key, Object val) {
        Subject ks;
        // Only the map lookup runs under the lock; onNext runs outside it, so subscriber code does
        // not hold up getKeySubject callers. No subject exists until one is requested, so emitting
        // for a key nobody asked about does nothing.
        synchronized (keySubjects) {
            ks = keySubjects.get(key);
        }
        if (ks != null) {
            ks.onNext(val);
        }
    }

    /**
     * Emits on the key's changed subject if one was created. put calls this only after
     * backend.put, so a subscriber that reads the key back sees the new value.
     */
    public void notifyChanged(String key, Object val) {
        if (PatchProxy.isSupport(new Object[]{key, val}, this, changeQuickRedirect, false, "1dbad038348b62824523d46227061c85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, val}, this, changeQuickRedirect, false, "1dbad038348b62824523d46227061c85");
            return;
        }
        Subject cs;
        synchronized (changedSubjects) {
            cs = changedSubjects.get(key);
        }
        if (cs != null) {
            cs.onNext(val);
        }
    }
}
