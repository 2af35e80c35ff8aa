/*
 * Rewrites the Intent of each activity launch that passes through any of the seven
 * execStartActivity overloads, then hands the launch to the matching MTInstrumentation overload.
 * Data strings under the web-router prefix are pointed at the EH web container when EhUrlRouter or
 * WebModalChecker accepts them. Other intents that carry a non-empty "ehc_inserturl" extra get new
 * data built from their "url" extra. The Intent is changed in place, and that same object is
 * passed on.
 */
package com.sankuai.eh.component.web.wme.router;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.web.modal.WebModalChecker;
import com.sankuai.eh.component.web.titans.EhUrlRouter;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;

public final class WebRouterInstrumentation extends MTInstrumentation {
    /**
     * Read by rewriteIntentData on each call to decide whether PatchProxy should dispatch the call
     * instead of running the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6234122346420163010L);
    }

    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder contextThread, IBinder token, Activity activity, Intent intent, int requestCode) {
        // The six-argument forms pass a null options Bundle to the parent's seven-argument
        // overload. Calling super rather than this class's own seven-argument override keeps the
        // rewrite from running twice.
        return super.execStartActivity(context, contextThread, token, activity, rewriteIntentData(context, intent), requestCode, null);
    }

    @TargetApi(14)
    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder contextThread, IBinder token, Fragment fragment, Intent intent, int requestCode) {
        return super.execStartActivity(context, contextThread, token, fragment, rewriteIntentData(context, intent), requestCode, null);
    }

    @TargetApi(16)
    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder contextThread, IBinder token, Activity activity, Intent intent, int requestCode, Bundle bundle) {
        return super.execStartActivity(context, contextThread, token, activity, rewriteIntentData(context, intent), requestCode, bundle);
    }

    @TargetApi(16)
    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder contextThread, IBinder token, Fragment fragment, Intent intent, int requestCode, Bundle bundle) {
        return super.execStartActivity(context, contextThread, token, fragment, rewriteIntentData(context, intent), requestCode, bundle);
    }

    @TargetApi(17)
    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder contextThread, IBinder token, Activity activity, Intent intent, int requestCode, Bundle bundle, UserHandle userHandle) {
        return super.execStartActivity(context, contextThread, token, activity, rewriteIntentData(context, intent), requestCode, bundle, userHandle);
    }

    @TargetApi(17)
    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder contextThread, IBinder token, String target, Intent intent, int requestCode, Bundle bundle, UserHandle userHandle) {
        return super.execStartActivity(context, contextThread, token, target, rewriteIntentData(context, intent), requestCode, bundle, userHandle);
    }

    @TargetApi(23)
    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder contextThread, IBinder token, String target, Intent intent, int requestCode, Bundle bundle) {
        return super.execStartActivity(context, contextThread, token, target, rewriteIntentData(context, intent), requestCode, bundle);
    }

    // Points web-router URIs at the web container, or replaces the data with the "ehc_inserturl" target.
    private Intent rewriteIntentData(Context context, Intent intent) {

        Object[] args = {context, intent};
        ChangeQuickRedirect changeQuickRedirect = WebRouterInstrumentation.changeQuickRedirect;
        // When PatchProxy reports support for this method, the Intent returned by accessDispatch
        // replaces the whole body below.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2c31187db207e5d689b1599ba5aa1997", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2c31187db207e5d689b1599ba5aa1997");
        }
        // The data check also gates the extra-based branch. An intent with no data but with an
        // "ehc_inserturl" extra is returned unchanged.
        if (context == null || intent == null || intent.getData() == null) {
            return intent;
        }
        // Any Throwable from the routing helpers is logged and the intent is still returned, so a
        // routing failure never blocks the launch.
        try {
            String dataString = intent.getDataString();
            if (dataString.startsWith("itakeawaybiz://router.example/web")) {
                if (EhUrlRouter.shouldHandleEh(context, dataString) || WebModalChecker.isModalUrl(dataString)) {
                    intent.setData(EhUrlRouter.buildEhUriFromIntent(intent));
                }
            } else {
                // A missing extra becomes "", so the emptiness check below treats absent and empty
                // the same way.
                String stringExtra = intent.getStringExtra("ehc_inserturl") != null ? intent.getStringExtra("ehc_inserturl") : "";
                if (!TextUtils.isEmpty(stringExtra)) {
                    intent.setData(EhUrlRouter.buildEhInsertUri(intent.getStringExtra("url"), stringExtra));
                    // Clearing the explicit component makes Android resolve the target from the
                    // new data instead of the class set earlier.
                    intent.setComponent(null);
                }
            }
        } catch (Throwable throwable) {
            Log.e("EHWebInstrumentation", "处理Intent时发生异常", throwable);
        }
        return intent;

    }
}
