/*
 * Runs as a safe task that opens the share screen for a request. It reads the host activity from
 * the request and fails the request if none is usable. Otherwise it registers the owner's result
 * listener and then launches the share activity with the prepared intent.
 */
package com.meituan.msi.addapter.share;

import android.app.Activity;
import android.content.Intent;

import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.saferun.SafeRunTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.ShareInitializer;

public final class IMTShare$4 extends SafeRunTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMTShare owner;
    /**
     * Request whose host supplies the activity and which receives the error when no activity is
     * usable.
     */
    public final ApiRequest2 request;
    public final Callback2 callback;
    public final Intent intent;

    @Override
    public final void execute() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bac82895d781828b9159f2320c2c3379", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bac82895d781828b9159f2320c2c3379");
            return;
        }
        Activity activity = request.context.host.getActivity();
        // A missing or finishing activity cannot host a new screen, so the request fails with
        // status 500 and error 58999, and no listener is registered.
        if (activity == null || activity.isFinishing()) {
            request.sendError(500, "activity is null or isFinishing", ApiError.error(58999));
            return;
        }
        // The listener is registered under the owner's hash code, as a string, before launching,
        // so a result arriving from the share screen already has the callback and request to
        // report to.
        IMTShare.registerListenerFor(this.owner, String.valueOf(this.owner.hashCode()), this.callback, this.request);
        // 97 is the request code handed to the share activity launch.
        ShareInitializer.startShareActivity(activity, this.intent, 97);
    }

    /**
     * The first request goes to SafeRunTask; the second is the one execute uses.
     */
    public IMTShare$4(IMTShare iMTShare, ApiRequest2 apiRequest22, ApiRequest2 apiRequest23, Callback2 callback2, Intent intent) {
        super(apiRequest22);
        this.owner = iMTShare;
        this.request = apiRequest23;
        this.callback = callback2;
        this.intent = intent;
    }
}
