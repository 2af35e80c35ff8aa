/*
 * Carries a fetched dev-server config back into MRNDevScanActivity on the UI thread, first
 * refreshing the entry URL's component and then jumping with the host stored under mrnurl.
 */
package com.meituan.android.mrn.debug;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReloadRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNDevScanActivity activity;
    public final JSONObject result;

    public ReloadRunnable(MRNDevScanActivity activity, JSONObject result) {
        this.activity = activity;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d18574da10adcb86dcb13bf429895f7a", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d18574da10adcb86dcb13bf429895f7a", new Class[0], void.class);
            return;
        }
        try {
            // The edit text is refreshed before the jump; if mrnurl is absent, getString throws
            // after that refresh and no jump occurs.
            this.activity.reloadServerComponetnToEdit();
            this.activity.jumpToRNActivityWithHost(this.result.getString("mrnurl"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
