package com.meituan.msc.dev.aop;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.dev.widget.MSCWidgetContainerActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.manipulator.runtime.InterceptResult;

public final class WidgetIntentAspect {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2868534024446974033L);
    }

    /**
     * Redirects widget intents to the widget container activity; other intents are left unchanged.
     */
    public static InterceptResult<Boolean> redirectWidgetIntent(Context context, Intent intent, boolean checkPermission) {
        // checkPermission is only boxed into the args array for the patch check; the redirect
        // logic never reads it.
        Object[] args = {context, intent, new Byte(checkPermission ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = WidgetIntentAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "75d9831a2492cd86802a654e5d6044b0",
                4611686018427387904L)) {
            return (InterceptResult<Boolean>) PatchProxy.accessDispatch(args, null, changeQuickRedirect,
                    true, "75d9831a2492cd86802a654e5d6044b0");
        }
        // Either flag is enough; with neither set, and a missing extra read as false, the intent
        // is returned untouched.
        if (!IntentUtils.getBooleanExtra(intent, "isWidget", false)
                && !IntentUtils.getBooleanExtra(intent, "isTabWidget", false)) {
            return InterceptResult.empty();
        }
        intent.setData(new Uri.Builder().scheme("msc").authority("widget")
                .appendQueryParameter("mscPath", intent.getDataString())
                .build());
        // An explicit component plus this app's package makes the intent open only the container
        // activity in this app.
        intent.setComponent(new ComponentName(context, MSCWidgetContainerActivity.class));
        intent.setPackage(context.getPackageName());
        return InterceptResult.of(true);
    }
}
