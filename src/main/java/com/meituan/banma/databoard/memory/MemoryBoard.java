/*
 * Keeps typed key-value entries in the shared MemoryStore and publishes their changes through
 * RxJava subjects. Writes go through put, which picks a branch by the runtime type of the value,
 * rejects a value whose type differs from what the key already holds, writes only when the value
 * has changed, and then calls notifySubject. Two subject maps are involved. getObservable hands
 * out subjects kept in the store, which fire from the store's own setters; getSubject hands out
 * subjects kept in this board, which fire from notifySubject after every put call. Reads return
 * the caller's default for an absent key and otherwise convert the stored value through its text.
 */
package com.meituan.banma.databoard.memory;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public final class MemoryBoard {
    public static final String TAG = "MemoryBoard";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared with every other caller of MemoryStore.getInstance(), so values written here are
     * visible there and the other way round.
     */
    public MemoryStore store;
    /**
     * Board-level subjects keyed by entry key, filled lazily by getSubject and fired by
     * notifySubject; a plain HashMap with no locking of its own.
     */
    public HashMap<String, Subject> subjects;

    static {
        Paladin.record(2852707304484888413L);
    }

    // 私有的构造方法,保证外界无法直接实例化
    private MemoryBoard() {
        store = MemoryStore.getInstance();
        subjects = new HashMap<>();
    }

    private static MemoryBoard getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Robust 补丁存在时交由补丁实现
        if (PatchProxy.isSupport(args, null, redirect, true, "e79d477a5af16bb318135919ec3ca947",
                4611686018427387904L)) {
            return (MemoryBoard) PatchProxy.accessDispatch(args, null, redirect, true,
                    "e79d477a5af16bb318135919ec3ca947");
        }
        // Returns the holder's instance; the holder class is loaded, and the board constructed,
        // only on this first call.
        return InstanceHolder.getInstance();
    }

    private Observable getObservable(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d0bf77f6b65e09780dcf8759c668236e",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false,
                    "d0bf77f6b65e09780dcf8759c668236e");
        }
        // Uses the store's subject map, not this board's, so subscribers receive the values
        // emitted by MemoryStore.notifyChanged, which fires whenever a store setter writes.
        MemoryStore store = this.store;
        Subject subject;
        if (store.subjects.containsKey(key)) {
            subject = store.subjects.get(key);
        } else {
            // PublishSubject replays nothing: a subscriber sees only changes made after it
            // subscribes, not the value already stored.
            subject = PublishSubject.create();
            store.subjects.put(key, subject);
        }
        return subject;
    }

    private Observable getSubject(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "df5eddaf529e3d48ac6c074a6c2cc78c",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false,
                    "df5eddaf529e3d48ac6c074a6c2cc78c");
        }
        Subject subject;
        if (subjects.containsKey(key)) {
            subject = subjects.get(key);
        } else {
            // Created on first request and kept for the life of the board; entries are never
            // removed from this map.
            subject = PublishSubject.create();
            subjects.put(key, subject);
        }
        return subject;
    }

    private void notifySubject(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2286665b13052bcbd1a25a422a58a434",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2286665b13052bcbd1a25a422a58a434");
            return;
        }
        // Keys never requested through getSubject are skipped, so no subject is created just to
        // notify. The emitted item is the store's current value, which is null if the key was
        // never stored.
        if (subjects.containsKey(key)) {
            subjects.get(key).onNext(store.getValue(key));
        }
    }

    private boolean containsKey(String key) {
        return store.containsKey(key);
    }

    // 根据值的类型进行相应的存储
    private void put(String key, Object value) {
        Object[] args = {key, value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "521c7f34c6dafafaa03fe3859fa5a309",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "521c7f34c6dafafaa03fe3859fa5a309");
            return;
        }
        // Each branch follows the same rule. A new key is stored outright, an existing key of the
        // same type is overwritten only when the value differs, and an existing key of another
        // type goes to fail. For example, Integer 5 over Integer 5 writes nothing, Integer 6
        // writes and the store notifies, and Long 6 over Integer 5 fails.
        if (value instanceof String) {
            // value is already a String here, so newValue is never null and the null check below
            // always passes.
            String newValue = String.valueOf(value);
            if (store.containsKey(key)) {
                if (store.getValue(key) instanceof String) {
                    String oldValue = (String) store.getValue(key);
                    if (newValue != null && !newValue.equals(oldValue)) {
                        store.putString(key, newValue);
                    }
                } else {
                    fail("value type not match! " + key + ": " + newValue);
                }
            } else {
                store.putString(key, newValue);
            }
        } else if (value instanceof Integer) {
            int newValue = (Integer) value;
            if (store.containsKey(key)) {
                if (store.getValue(key) instanceof Integer) {
                    // Unboxes the stored Integer and compares by value rather than by reference.
                    if (newValue != (Integer) store.getValue(key)) {
                        store.putInt(key, newValue);
                    }
                } else {
                    fail("value type not match! " + key + ": " + newValue);
                }
            } else {
                store.putInt(key, newValue);
            }
        } else if (value instanceof Long) {
            long newValue = (Long) value;
            if (store.containsKey(key)) {
                if (store.getValue(key) instanceof Long) {
                    if (newValue != (Long) store.getValue(key)) {
                        store.putLong(key, newValue);
                    }
                } else {
                    fail("value type not match! " + key + ": " + newValue);
                }
            } else {
                store.putLong(key, newValue);
            }
        } else if (value instanceof Boolean) {
            boolean newValue = (Boolean) value;
            if (store.containsKey(key)) {
                if (store.getValue(key) instanceof Boolean) {
                    if (newValue != (Boolean) store.getValue(key)) {
                        store.putBoolean(key, newValue);
                    }
                } else {
                    fail("value type not match! " + key + ": " + newValue);
                }
            } else {
                store.putBoolean(key, newValue);
            }
        } else if (value instanceof Float) {
            float newValue = (Float) value;
            if (store.containsKey(key)) {
                if (store.getValue(key) instanceof Float) {
                    if (newValue != (Float) store.getValue(key)) {
                        store.putFloat(key, newValue);
                    }
                } else {
                    fail("value type not match! " + key + ": " + newValue);
                }
            } else {
                store.putFloat(key, newValue);
            }
        } else if (value instanceof Parcelable) {
            Parcelable newValue = (Parcelable) value;
            if (store.containsKey(key)) {
                if (store.getValue(key) instanceof Parcelable) {
                    Parcelable oldValue = (Parcelable) store.getValue(key);
                    // Change is judged by hashCode alone, so a different Parcelable whose hashCode
                    // matches the old one's is not stored.
                    if (newValue != null && newValue.hashCode() != oldValue.hashCode()) {
                        store.putParcelable(key, newValue);
                    }
                } else {
                    fail("value type not match! " + key + ": " + newValue);
                }
            } else {
                store.putParcelable(key, newValue);
            }
        }
        // Runs after every branch, including when nothing was written or when value is null or of
        // an unhandled type such as Double, so board subscribers can receive an unchanged value.
        // It is not reached after fail, because fail throws.
        notifySubject(key);
    }

    private void fail(String message) {
        Object[] args = {message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e2b67e71c345fc516b061dec438f7aac",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e2b67e71c345fc516b061dec438f7aac");
            return;
        }
        Logger2.logError(TAG, message);
        // AssertionError is an Error, not an Exception, so catch (Exception) blocks in callers do
        // not stop it; the message is logged before the throw.
        throw new AssertionError(message);
    }

    /**
     * The typed setters lock on this board but write straight to the store, so the store's
     * subjects fire while board subjects do not, since notifySubject is not called here.
     */
    private synchronized void putString(String key, String value) {
        store.putString(key, value);
    }

    private synchronized void putInt(String key, int value) {
        store.putInt(key, value);
    }

    private synchronized void putLong(String key, long value) {
        store.putLong(key, value);
    }

    private synchronized void putFloat(String key, float value) {
        store.putFloat(key, value);
    }

    private synchronized void putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
    }

    private synchronized void putParcelable(@Nullable String key, @Nullable Parcelable value) {
        store.putParcelable(key, value);
    }

    private Object getValue(String key) {
        return store.getValue(key);
    }

    /**
     * Accepts any stored type and returns its text, e.g. a stored Integer 7 yields "7"; an absent
     * key returns defaultValue.
     */
    private synchronized String getString(String key, String defaultValue) {
        Object obj = getValue(key);
        if (obj == null) {
            return defaultValue;
        }
        return obj.toString();
    }

    private synchronized int getInt(String key, int defaultValue) {
        Object obj = getValue(key);
        if (obj == null) {
            return defaultValue;
        }
        // Parses the stored value's text, so a stored Long 5 gives 5, but a stored String "abc" or
        // a Float 1.5 throws NumberFormatException.
        return Integer.valueOf(obj.toString());
    }

    private synchronized long getLong(String key, long defaultValue) {
        Object obj = getValue(key);
        if (obj == null) {
            return defaultValue;
        }
        return Long.valueOf(obj.toString());
    }

    private synchronized float getFloat(String key, float defaultValue) {
        Object obj = getValue(key);
        if (obj == null) {
            return defaultValue;
        }
        // An Integer 3 becomes "3" and then 3.0f; non-numeric text throws NumberFormatException.
        return Float.valueOf(String.valueOf(obj));
    }

    private synchronized boolean getBoolean(String key, boolean defaultValue) {
        Object obj = getValue(key);
        if (obj == null) {
            return defaultValue;
        }
        // Boolean.valueOf is true only for the text "true" in any letter case, so a stored String
        // "yes" or Integer 1 reads as false instead of failing.
        return Boolean.valueOf(obj.toString());
    }

    private synchronized Parcelable getParcelable(String key, Parcelable defaultValue) {
        Object[] args = {key, defaultValue};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bcb4f862539b0c435c1c9dc03eb40e48",
                4611686018427387904L)) {
            return (Parcelable) PatchProxy.accessDispatch(args, this, redirect, false,
                    "bcb4f862539b0c435c1c9dc03eb40e48");
        }
        Object obj = getValue(key);
        if (obj == null) {
            return defaultValue;
        }
        // Unlike the other getters there is no text conversion; a stored value that is not a
        // Parcelable throws ClassCastException.
        return (Parcelable) obj;
    }

    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built when the holder class initializes, which the JVM does once and under its own lock
         * on first access.
         */
        public static final MemoryBoard instance = new MemoryBoard();

        public InstanceHolder() {}

        public static MemoryBoard getInstance() {
            return instance;
        }
    }
}
