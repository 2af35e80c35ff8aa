/*
 * Sits in the activity-launch path. Each of the seven execStartActivity overloads first hands the
 * Intent to handleIntentData and then delegates to the parent with the same arguments, so the
 * launch and its result are unchanged. handleIntentData takes the Intent's data URI and, when one
 * exists, reports it to the NetController singleton through onUriChanged. The report always
 * happens before the start is delegated, and any error in it is swallowed so it cannot stop the
 * launch.
 */
package com.sankuai.meituan.kernel.net.controller.impl;

import android.app.Activity;
import android.app.Fragment;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.UserHandle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;
import com.sankuai.meituan.kernel.net.controller.NetController;

/**
 * Intent 拦截，控网模块用
 */
public final class InstrumentationHook extends MTInstrumentation {
    static {
        Paladin.record(4160612033390102201L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The overloads differ only in the target type (Activity, String or Fragment) and in whether
     * options and a UserHandle are passed. Every one follows the same report-then-delegate order.
     */
    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target, Intent intent, int requestCode, Bundle options, UserHandle user) {
        handleIntentData(intent);
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options, user);
    }

    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target, Intent intent, int requestCode, Bundle options, UserHandle user) {
        handleIntentData(intent);
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options, user);
    }

    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Fragment target, Intent intent, int requestCode, Bundle options) {
        handleIntentData(intent);
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }

    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target, Intent intent, int requestCode, Bundle options) {
        handleIntentData(intent);
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }

    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target, Intent intent, int requestCode, Bundle options) {
        handleIntentData(intent);
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }

    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Fragment target, Intent intent, int requestCode) {
        handleIntentData(intent);
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode);
    }

    @Override
    public final Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target, Intent intent, int requestCode) {
        handleIntentData(intent);
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode);
    }

    private void handleIntentData(Intent intent) {
        // If PatchProxy supplies a replacement for this method, that runs instead and nothing
        // below executes.
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "06f30e60dae41785a782b82459cd1e6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "06f30e60dae41785a782b82459cd1e6b");
            return;
        }
        // Catching Throwable means a null intent, a NetController failure or any other error is
        // dropped silently, so the caller's super call still runs.
        try {
            Uri data = intent.getData();
            // Intents without data, such as a plain explicit component launch, are not reported.
            if (data != null) {
                NetController.getInstance().onUriChanged(data);
            }
        } catch (Throwable e) {
        }
    }

}
