/*
 * A KnbCallback whose every method does nothing. onSuccess and onResult can be overridden, but
 * onProgress and onError are final, so a subclass cannot observe progress or errors.
 */
package com.meituan.android.knb.protocol;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DefaultKnbCallback implements KnbCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5601765278769357148L);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onResult(String s) {
    }

    @Override
    public final void onProgress(int current) {
    }

    @Override
    public final void onError(KnbError error) {
    }
}
