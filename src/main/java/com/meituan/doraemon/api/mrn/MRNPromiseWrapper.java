/*
 * Adapts a React Native Promise to the module result-callback interface. success resolves the
 * promise with the native map held by a WritableMapWrapper argument, and with null for any other
 * argument. fail rejects it, using the numeric status as a string code. The promise can be swapped
 * with setPromise, and clone gives a shallow copy that shares the current promise.
 */
package com.meituan.doraemon.api.mrn;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.react.bridge.Promise;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MRNPromiseWrapper implements IModuleResultCallback, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("e1f1b71665f7a6464afe374e10f360fa");
    }

    /**
     * When this is null, success and fail do nothing; setPromise can make it null.
     */
    private Promise promise;

    public MRNPromiseWrapper(@NonNull Promise promise) {
        if (PatchProxy.isSupport(new Object[]{promise}, this, changeQuickRedirect, false, "97fed643adf071f5cc0b03d4ddd90e10", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{promise}, this, changeQuickRedirect, false, "97fed643adf071f5cc0b03d4ddd90e10");
            return;
        }
        this.promise = promise;
    }

    /**
     * Returns this so calls can be chained, and accepts null.
     */
    public final MRNPromiseWrapper setPromise(Promise promise) {
        this.promise = promise;
        return this;
    }

    @Override
    public final void success(@Nullable IModuleMethodArgumentMap args) {
        if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, "3f42ba6789ef055c728d44cfe6fcd2a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, "3f42ba6789ef055c728d44cfe6fcd2a0");
            return;
        }
        if (promise != null) {
            // Only a WritableMapWrapper passes data back; a null argument or any other map type
            // resolves the promise with null instead of being converted.
            if (args instanceof WritableMapWrapper) {
                promise.resolve(((WritableMapWrapper) args).getBaseValue());
            } else {
                promise.resolve(null);
            }
        }
    }

    @Override
    public final void fail(int status, String msg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), msg}, this, changeQuickRedirect, false, "454f6155b2974ec881f2175ef86073f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status), msg}, this, changeQuickRedirect, false, "454f6155b2974ec881f2175ef86073f9");
            return;
        }
        if (promise != null) {
            // The status becomes the reject code as text, so status 404 with msg "not found"
            // rejects with code "404" and message "not found".
            promise.reject(String.valueOf(status), msg);
        }
    }

    @Override
    public final MRNPromiseWrapper clone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d8ea6e8dd89eb86488f2d88d86bf10f", 4611686018427387904L)) {
            return (MRNPromiseWrapper) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d8ea6e8dd89eb86488f2d88d86bf10f");
        }
        try {
            // Object.clone is shallow, so the copy shares this promise. A later setPromise on
            // either object changes only that object's field. Because the class implements
            // Cloneable, the catch branch returns null only if clone refuses anyway.
            return (MRNPromiseWrapper) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
