/*
 * Click listener that steps a KNBWebCompat's web view back one history entry through
 * WebViewBridge.goBackIfPossible. WebViewBridge.onBackPressed installs it on the title bar's
 * button row.
 */
package com.meituan.android.mtb.container.uniffi;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.android.knb.KNBWebCompat;

public final class BackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final KNBWebCompat compat;

    private BackClickListener(@NonNull KNBWebCompat compat) {
        this.compat = compat;
    }

    @Override
    public final void onClick(View v) {
        WebViewBridge.goBackIfPossible(this.compat, v);
    }

    /**
     * The constructor is private, so this factory is the only way to obtain one, typed as the
     * plain OnClickListener interface.
     */
    public static View.OnClickListener create(@NonNull KNBWebCompat compat) {
        return new BackClickListener(compat);
    }

}
