/*
 * A ResultReceiver that passes each received Bundle to a BundleCallback and discards the result
 * code. ResultReceiver runs onReceiveResult through the Handler given to the constructor, or
 * directly on the sending thread when that Handler is null, so the callback runs on that same
 * thread.
 */
package com.meituan.android.offline.file;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PatchReceiver extends ResultReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public and mutable; while it is null, incoming results are dropped without error.
     */
    public BundleCallback cb;

    static {
        Paladin.record(-6830852379674310380L);
    }

    public PatchReceiver(Handler handler, BundleCallback bundleCallback) {
        super(handler);
        Object[] objArr = {handler, bundleCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b43f07b380af24aa88d4441aad80963", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b43f07b380af24aa88d4441aad80963");
        } else {
            this.cb = bundleCallback;
        }
    }

    @Override // android.os.ResultReceiver
    public void onReceiveResult(int i, Bundle bundle) {
        super.onReceiveResult(i, bundle);
        BundleCallback bundleCallback = this.cb;
        if (bundleCallback != null) {
            bundleCallback.onResult(bundle);
        }
    }
}
