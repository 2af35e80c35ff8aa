/*
 * A Handler that holds its target only through a WeakReference, so pending messages don't keep the
 * target alive. getTarget returns null once the target is collected or the field is nulled.
 */
package com.sankuai.wme.utils;

import android.os.Handler;

import com.meituan.android.paladin.Paladin;

import java.lang.ref.WeakReference;

public class WeakHandler<T> extends Handler {

    static {
        Paladin.record(4902388847789062038L);
    }

    public WeakReference<T> reference = null;

    public WeakHandler(T reference) {
        this.reference = new WeakReference<>(reference);
    }

    private T getReference() {
        return reference == null ? null : reference.get();
    }

    // ---- 调用方使用的其他名字 ----

    public T getTarget() {
        return getReference();
    }
}
