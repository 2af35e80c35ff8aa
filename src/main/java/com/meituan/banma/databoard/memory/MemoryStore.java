/*
 * Holds process-wide values in one Android Bundle and lets observers follow single keys through
 * RxJava subjects. Every put method writes to the bundle and then calls notifyChanged, which
 * pushes the key's current bundle value to that key's subject if one exists. getInstance builds
 * the shared instance lazily with double-checked locking on a volatile field. Subjects are created
 * on demand and never removed, and neither the bundle nor the subject map is guarded by a lock.
 */
package com.meituan.banma.databoard.memory;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class MemoryStore {
    /**
     * volatile so that a thread seeing a non-null reference also sees the constructor's writes to
     * bundle and subjects.
     */
    public static volatile MemoryStore instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Per-key subjects; MemoryBoard reads and writes this map directly as well as through this
     * class.
     */
    public HashMap<String, Subject> subjects;
    /**
     * Single backing container; a key keeps only its latest value, and writing a key with another
     * type replaces both the old value and its type.
     */
    public Bundle bundle;

    static {
        Paladin.record(-8282005749819206067L);
    }

    public MemoryStore() {
        bundle = new Bundle();
        subjects = new HashMap<>();
    }

    public static MemoryStore getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Robust 补丁存在时交由补丁实现
        if (PatchProxy.isSupport(args, null, redirect, true, "9805b6395393467c805433472daa31e5",
                4611686018427387904L)) {
            return (MemoryStore) PatchProxy.accessDispatch(args, null, redirect, true,
                    "9805b6395393467c805433472daa31e5");
        }
        // The first check avoids locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (MemoryStore.class) {
                if (instance == null) {
                    instance = new MemoryStore();
                }
            }
        }
        return instance;
    }

    /**
     * Reaches the same map as MemoryBoard.getObservable, so a key has one subject no matter which
     * of them asks first.
     */
    private Observable getSubject(String key) {
        Subject subject;
        if (subjects.containsKey(key)) {
            subject = subjects.get(key);
        } else {
            subject = PublishSubject.create();
            subjects.put(key, subject);
        }
        return subject;
    }

    private void notifyChanged(String key) {
        if (subjects.containsKey(key)) {
            // Emits the value read back from the bundle rather than the argument, so after
            // removeValue subscribers receive null; nothing is emitted for keys that have no
            // subject.
            subjects.get(key).onNext(bundle.get(key));
        }
    }

    private void removeValue(String key) {
        // Removing an absent key leaves the bundle unchanged, but notifyChanged still emits null
        // if the key has a subject.
        bundle.remove(key);
        notifyChanged(key);
    }

    public final Object getValue(String key) {
        // Returns null both for a missing key and for a key stored with a null value; containsKey
        // tells the two apart.
        return bundle.get(key);
    }

    public final boolean containsKey(String key) {
        return bundle.containsKey(key);
    }

    public final void putBoolean(@Nullable String key, boolean value) {
        // Every setter writes first and notifies second, so a subscriber that calls getValue
        // inside onNext already sees the new value. Subscribers run on the caller's thread before
        // the setter returns unless they switch schedulers.
        bundle.putBoolean(key, value);
        notifyChanged(key);
    }

    public final void putInt(@Nullable String key, int value) {
        bundle.putInt(key, value);
        notifyChanged(key);
    }

    public final void putLong(@Nullable String key, long value) {
        bundle.putLong(key, value);
        notifyChanged(key);
    }

    /**
     * This setter and the array, list and sequence setters below are private, so code outside this
     * class can write only boolean, int, long, float, String and Parcelable values.
     */
    private void putDouble(@Nullable String key, double value) {
        bundle.putDouble(key, value);
        notifyChanged(key);
    }

    public final void putString(@Nullable String key, @Nullable String value) {
        // A null value is stored as a present key mapped to null, so containsKey becomes true and
        // subscribers receive null.
        bundle.putString(key, value);
        notifyChanged(key);
    }

    private void putBooleanArray(@Nullable String key, @Nullable boolean[] value) {
        bundle.putBooleanArray(key, value);
        notifyChanged(key);
    }

    private void putIntArray(@Nullable String key, @Nullable int[] value) {
        bundle.putIntArray(key, value);
        notifyChanged(key);
    }

    private void putLongArray(@Nullable String key, @Nullable long[] value) {
        bundle.putLongArray(key, value);
        notifyChanged(key);
    }

    private void putDoubleArray(@Nullable String key, @Nullable double[] value) {
        bundle.putDoubleArray(key, value);
        notifyChanged(key);
    }

    private void putStringArray(@Nullable String key, @Nullable String[] value) {
        bundle.putStringArray(key, value);
        notifyChanged(key);
    }

    private void putByte(@Nullable String key, byte value) {
        bundle.putByte(key, value);
        notifyChanged(key);
    }

    private void putChar(@Nullable String key, char value) {
        bundle.putChar(key, value);
        notifyChanged(key);
    }

    private void putShort(@Nullable String key, short value) {
        bundle.putShort(key, value);
        notifyChanged(key);
    }

    public final void putFloat(@Nullable String key, float value) {
        bundle.putFloat(key, value);
        notifyChanged(key);
    }

    private void putCharSequence(@Nullable String key, @Nullable CharSequence value) {
        bundle.putCharSequence(key, value);
        notifyChanged(key);
    }

    public final void putParcelable(@Nullable String key, @Nullable Parcelable value) {
        // Writes unconditionally; deciding whether the value changed is left to callers such as
        // MemoryBoard.put.
        bundle.putParcelable(key, value);
        notifyChanged(key);
    }

    private void putParcelableArray(@Nullable String key, @Nullable Parcelable[] value) {
        bundle.putParcelableArray(key, value);
        notifyChanged(key);
    }

    private void putParcelableArrayList(@Nullable String key, @Nullable ArrayList<? extends Parcelable> value) {
        bundle.putParcelableArrayList(key, value);
        notifyChanged(key);
    }

    private void putSparseParcelableArray(@Nullable String key, @Nullable SparseArray<? extends Parcelable> value) {
        bundle.putSparseParcelableArray(key, value);
        notifyChanged(key);
    }

    private void putIntegerArrayList(@Nullable String key, @Nullable ArrayList<Integer> value) {
        bundle.putIntegerArrayList(key, value);
        notifyChanged(key);
    }

    private void putStringArrayList(@Nullable String key, @Nullable ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
        notifyChanged(key);
    }

    private void putCharSequenceArrayList(@Nullable String key, @Nullable ArrayList<CharSequence> value) {
        bundle.putCharSequenceArrayList(key, value);
        notifyChanged(key);
    }

    private void putSerializable(@Nullable String key, @Nullable Serializable value) {
        bundle.putSerializable(key, value);
        notifyChanged(key);
    }

    private void putByteArray(@Nullable String key, @Nullable byte[] value) {
        bundle.putByteArray(key, value);
        notifyChanged(key);
    }

    private void putShortArray(@Nullable String key, @Nullable short[] value) {
        bundle.putShortArray(key, value);
        notifyChanged(key);
    }

    private void putCharArray(@Nullable String key, @Nullable char[] value) {
        bundle.putCharArray(key, value);
        notifyChanged(key);
    }

    private void putFloatArray(@Nullable String key, @Nullable float[] value) {
        bundle.putFloatArray(key, value);
        notifyChanged(key);
    }

    private void putCharSequenceArray(@Nullable String key, @Nullable CharSequence[] value) {
        bundle.putCharSequenceArray(key, value);
        notifyChanged(key);
    }

    private void putBundle(@Nullable String key, @Nullable Bundle value) {
        bundle.putBundle(key, value);
        notifyChanged(key);
    }
}
