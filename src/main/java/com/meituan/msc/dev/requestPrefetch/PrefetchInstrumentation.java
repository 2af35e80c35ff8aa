/*
 * Hooks every execStartActivity overload so that the Intent of each Activity launch is handed to
 * RequestPrefetchManager.handleIntent before the launch proceeds. Each override calls
 * prepareIntent first and then forwards all of its arguments unchanged to the MTInstrumentation
 * implementation. The prefetch step therefore runs ahead of the real start and sees the same
 * Intent object that is then launched. The seven overloads differ only in the launching target (an
 * Activity, a Fragment or a String id) and in whether an options Bundle and a UserHandle are
 * passed.
 */
package com.meituan.msc.dev.requestPrefetch;

import android.app.Activity;
import android.app.Fragment;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.UserHandle;
import android.support.annotation.Nullable;

import com.meituan.msc.modules.engine.requestPrefetch.RequestPrefetchManager;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;

/**
 * 预拉取 Instrumentation，用于处理 Activity 启动请求的 Intent
 */
public final class PrefetchInstrumentation extends MTInstrumentation {

    /**
     * Launch from an Activity with a request code and no options Bundle.
     */
    @Override
    public final Instrumentation.ActivityResult execStartActivity(
            Context who,
            IBinder contextThread,
            IBinder token,
            Activity target,
            Intent intent,
            int requestCode) {

        prepareIntent(intent);

        return super.execStartActivity(who,
                contextThread,
                token,
                target,
                intent,
                requestCode);
    }

    /**
     * Same as the Activity variant, for a launch made from a platform Fragment.
     */
    @Override
    public final Instrumentation.ActivityResult execStartActivity(
            Context who,
            IBinder contextThread,
            IBinder token,
            Fragment target,
            Intent intent,
            int requestCode) {
        prepareIntent(intent);

        return super.execStartActivity(who,
                contextThread,
                token,
                target,
                intent,
                requestCode);
    }

    /**
     * Launch from an Activity carrying an options Bundle, which is passed through untouched.
     */
    @Override
    public final Instrumentation.ActivityResult execStartActivity(
            Context who,
            IBinder contextThread,
            IBinder token,
            Activity target,
            Intent intent,
            int requestCode,
            Bundle options) {
        prepareIntent(intent);

        return super.execStartActivity(who,
                contextThread,
                token,
                target,
                intent,
                requestCode,
                options);
    }

    /**
     * Launch from a Fragment carrying an options Bundle.
     */
    @Override
    public final Instrumentation.ActivityResult execStartActivity(
            Context who,
            IBinder contextThread,
            IBinder token,
            Fragment target,
            Intent intent,
            int requestCode,
            Bundle options) {
        prepareIntent(intent);
        return super.execStartActivity(who,
                contextThread,
                token,
                target,
                intent,
                requestCode,
                options);
    }

    /**
     * Launch from an Activity that also names the UserHandle to start under.
     */
    @Override
    public final Instrumentation.ActivityResult execStartActivity(
            Context who,
            IBinder contextThread,
            IBinder token,
            Activity target,
            Intent intent,
            int requestCode,
            Bundle options,
            UserHandle user) {
        prepareIntent(intent);
        return super.execStartActivity(who,
                contextThread,
                token,
                target,
                intent,
                requestCode,
                options,
                user);
    }

    /**
     * Launch identified by a String target, with options and a UserHandle.
     */
    @Override
    public final Instrumentation.ActivityResult execStartActivity(
            Context who,
            IBinder contextThread,
            IBinder token,
            String target,
            Intent intent,
            int requestCode,
            Bundle options,
            UserHandle user) {
        prepareIntent(intent);
        return super.execStartActivity(who,
                contextThread,
                token,
                target,
                intent,
                requestCode,
                options,
                user);
    }

    /**
     * Launch identified by a resultWho string, with options but no UserHandle.
     */
    @Override
    public final Instrumentation.ActivityResult execStartActivity(
            Context who,
            IBinder contextThread,
            IBinder token,
            String resultWho,
            Intent intent,
            int requestCode,
            Bundle options) {

        prepareIntent(intent);

        return super.execStartActivity(who,
                contextThread,
                token,
                resultWho,
                intent,
                requestCode,
                options);
    }

    /**
     * 将启动 Activity 的 Intent 交给预拉取模块处理
     */
    private void prepareIntent(@Nullable Intent intent) {
        // The first argument is passed as null. Because the same Intent object is forwarded
        // afterwards, any change handleIntent makes to it is carried into the launch.
        RequestPrefetchManager.handleIntent(null, intent);
    }
}
