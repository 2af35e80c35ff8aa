/*
 * Adapts MTRecceSoManager's load listener to a SoResultCallback. It does this by forwarding each
 * onLoaded call, together with the stored loader and callback, to DefaultSoLoader.dispatchResult.
 */
package com.meituan.android.recce.so.loader;

import com.meituan.android.recce.so.MTRecceSoManager;
import com.meituan.android.recce.so.SoResultCallback;
import com.meituan.robust.ChangeQuickRedirect;

public final class SoLoadCallback implements MTRecceSoManager.SoLoadListener {


    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Loader whose reportStart runs before each result is delivered.
     */
    public final DefaultSoLoader outer;
    /**
     * The caller's callback; dispatchResult invokes it without a null check.
     */
    public final SoResultCallback callback;

    public SoLoadCallback(DefaultSoLoader outer,
                          SoResultCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    private static MTRecceSoManager.SoLoadListener create(DefaultSoLoader outer, SoResultCallback callback) {
        return new SoLoadCallback(outer, callback);
    }

    @Override
    public final void onLoaded(boolean success, MTRecceSoManager.SoType soType, String message) {
        // success, soType and message pass through unchanged; dispatchResult chooses between a
        // data result and an error result.
        DefaultSoLoader.dispatchResult(outer, callback, success, soType, message);
    }
}
