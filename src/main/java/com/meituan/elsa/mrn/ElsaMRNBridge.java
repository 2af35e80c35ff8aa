/*
 * Exposes a single JS method, loadSo, which starts a native-library load through ResourceHelper
 * and answers promises with 0 for success or 1 for failure. The first caller's promise is kept in
 * mPromise, and calls made during a load queue in mWaitingPromises. The load callbacks resolve
 * both and clear mIsSoLoading. All three entry points are synchronized on the instance, so
 * queueing and draining cannot interleave. For example, if call A starts a load and call B arrives
 * before it ends, a successful load resolves A with 0, then B with 0, empties the queue and lets
 * the next call start a new load.
 */
package com.meituan.elsa.mrn;

import android.content.Context;
import android.support.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.elsa.utils.ResourceHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * React Native module registered as ElsaBridge. It loads the native libraries and reports the
 * outcome to the promise that started the load and to every call that came in while it ran.
 */
public class ElsaMRNBridge extends ReactContextBaseJavaModule implements ResourceHelper.LoadCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String TAG;

    /**
     * Promise of the call that started the most recent load; it is not cleared after resolving.
     */
    public Promise mPromise;
    /**
     * Promises from calls that arrived while mIsSoLoading was true; each is resolved once with the
     * shared result and then removed.
     */
    public List<Promise> mWaitingPromises = new ArrayList<>();
    public Context context;
    /**
     * True from the moment a load starts until either load callback runs; it decides whether
     * loadSo starts a load or queues.
     */
    public boolean mIsSoLoading;

    static {
        Paladin.record(-8409696829527649143L);
        TAG = ElsaMRNBridge.class.getSimpleName();
    }

    public ElsaMRNBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext.getApplicationContext();
        mIsSoLoading = false;
    }

    @Override
    @NonNull
    public String getName() {
        return "ElsaBridge";
    }


    /**
     * Elsa 加载so
     */
    @ReactMethod
    public synchronized void loadSo(Promise promise) {
        // When the patch proxy reports support for this call, the call is handed to it and the
        // method's own logic is skipped.
        Object[] os = {promise};
        ChangeQuickRedirect changeQuickRedirect = ElsaMRNBridge.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b6a975d73d02ffaaab22c54a57120f88",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "b6a975d73d02ffaaab22c54a57120f88");
            return;
        }
        // Calls made while a load is in progress wait for that load's result; either load callback
        // clears the flag.
        if (mIsSoLoading) {
            mWaitingPromises.add(promise);
            return;
        }
        // The flag and the promise are set before the load starts, so a callback that arrives
        // synchronously inside helper.load still finds them.
        mIsSoLoading = true;
        mPromise = promise;
        ResourceHelper helper = new ResourceHelper();
        // The callback goes into a static field, so the load result reaches whichever bridge
        // assigned it last.
        ResourceHelper.loadCallback = this;
        helper.load(context);
    }

    @Override
    public synchronized void onLoadSuccess(String currentPath) {
        // Success resolves with 0; the waiting promises get the same value, and only then does the
        // flag drop.
        if (mPromise != null) {
            ElsaLogger.debug(TAG, "onLoadSuccess: " + currentPath);
            mPromise.resolve(0);
        }
        // The queue drains before the flag is cleared, so a new call cannot start a second load
        // while queued promises are still pending.
        resolveWaiting(0);
        mIsSoLoading = false;
    }

    @Override
    public synchronized void onLoadFail() {
        if (mPromise != null) {
            ElsaLogger.debug(TAG, "onLoadFail");
            mPromise.resolve(1);
        }
        resolveWaiting(1);
        mIsSoLoading = false;
    }

    /**
     * Resolves every queued promise with the same result, then empties the list so no promise is
     * resolved twice.
     */
    private void resolveWaiting(int result) {
        for (Promise waiting : mWaitingPromises) {
            waiting.resolve(result);
        }
        mWaitingPromises.clear();
    }
}
