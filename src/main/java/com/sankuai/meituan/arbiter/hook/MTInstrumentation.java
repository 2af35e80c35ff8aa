package com.sankuai.meituan.arbiter.hook;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.os.UserHandle;

/**
 * One link of the instrumentation chain that ArbiterHook puts in front of the process's
 * Instrumentation. A subclass overrides what it wants to see and calls super to go on; super
 * hands the call to the next link, and the last link is the original Instrumentation. The
 * execStartActivity overloads that older platforms had are declared here too, so subclasses can
 * intercept every form.
 */
public class MTInstrumentation extends Instrumentation {

    public MTInstrumentation next;

    public MTInstrumentation getNext() {
        return next;
    }

    public void setNext(MTInstrumentation next) {
        this.next = next;
    }

    @Override
    public Activity newActivity(ClassLoader cl, String className, Intent intent) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        return next != null ? next.newActivity(cl, className, intent) : super.newActivity(cl, className, intent);
    }

    @Override
    public Activity newActivity(Class<?> clazz, Context context, IBinder token, Application application, Intent intent, ActivityInfo info, CharSequence title, Activity parent, String id, Object lastNonConfigurationInstance) throws InstantiationException, IllegalAccessException {
        return next != null ? next.newActivity(clazz, context, token, application, intent, info, title, parent, id, lastNonConfigurationInstance)
                : super.newActivity(clazz, context, token, application, intent, info, title, parent, id, lastNonConfigurationInstance);
    }

    @Override
    public Application newApplication(ClassLoader cl, String className, Context context) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        return next != null ? next.newApplication(cl, className, context) : super.newApplication(cl, className, context);
    }

    /** Ends the run through the original Instrumentation, which the platform's finish needs. */
    @Override
    public void finish(int resultCode, Bundle results) {
        Instrumentation origin = ArbiterHook.getOrigin();
        if (next != null) next.finish(resultCode, results);
        else if (origin != null && origin != this) origin.finish(resultCode, results);
        else super.finish(resultCode, results);
    }

    @Override
    public void callApplicationOnCreate(Application app) {
        if (next != null) next.callApplicationOnCreate(app); else super.callApplicationOnCreate(app);
    }

    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle) {
        if (next != null) next.callActivityOnCreate(activity, icicle); else super.callActivityOnCreate(activity, icicle);
    }

    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle, PersistableBundle persistentState) {
        if (next != null) next.callActivityOnCreate(activity, icicle, persistentState); else super.callActivityOnCreate(activity, icicle, persistentState);
    }

    @Override
    public void callActivityOnDestroy(Activity activity) {
        if (next != null) next.callActivityOnDestroy(activity); else super.callActivityOnDestroy(activity);
    }

    @Override
    public void callActivityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        if (next != null) next.callActivityOnRestoreInstanceState(activity, savedInstanceState); else super.callActivityOnRestoreInstanceState(activity, savedInstanceState);
    }

    @Override
    public void callActivityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState, PersistableBundle persistentState) {
        if (next != null) next.callActivityOnRestoreInstanceState(activity, savedInstanceState, persistentState); else super.callActivityOnRestoreInstanceState(activity, savedInstanceState, persistentState);
    }

    @Override
    public void callActivityOnPostCreate(Activity activity, Bundle savedInstanceState) {
        if (next != null) next.callActivityOnPostCreate(activity, savedInstanceState); else super.callActivityOnPostCreate(activity, savedInstanceState);
    }

    @Override
    public void callActivityOnPostCreate(Activity activity, Bundle savedInstanceState, PersistableBundle persistentState) {
        if (next != null) next.callActivityOnPostCreate(activity, savedInstanceState, persistentState); else super.callActivityOnPostCreate(activity, savedInstanceState, persistentState);
    }

    @Override
    public void callActivityOnNewIntent(Activity activity, Intent intent) {
        if (next != null) next.callActivityOnNewIntent(activity, intent); else super.callActivityOnNewIntent(activity, intent);
    }

    @Override
    public void callActivityOnStart(Activity activity) {
        if (next != null) next.callActivityOnStart(activity); else super.callActivityOnStart(activity);
    }

    @Override
    public void callActivityOnRestart(Activity activity) {
        if (next != null) next.callActivityOnRestart(activity); else super.callActivityOnRestart(activity);
    }

    @Override
    public void callActivityOnResume(Activity activity) {
        if (next != null) next.callActivityOnResume(activity); else super.callActivityOnResume(activity);
    }

    @Override
    public void callActivityOnStop(Activity activity) {
        if (next != null) next.callActivityOnStop(activity); else super.callActivityOnStop(activity);
    }

    @Override
    public void callActivityOnSaveInstanceState(Activity activity, Bundle outState) {
        if (next != null) next.callActivityOnSaveInstanceState(activity, outState); else super.callActivityOnSaveInstanceState(activity, outState);
    }

    @Override
    public void callActivityOnSaveInstanceState(Activity activity, Bundle outState, PersistableBundle outPersistentState) {
        if (next != null) next.callActivityOnSaveInstanceState(activity, outState, outPersistentState); else super.callActivityOnSaveInstanceState(activity, outState, outPersistentState);
    }

    @Override
    public void callActivityOnPause(Activity activity) {
        if (next != null) next.callActivityOnPause(activity); else super.callActivityOnPause(activity);
    }

    @Override
    public void callActivityOnUserLeaving(Activity activity) {
        if (next != null) next.callActivityOnUserLeaving(activity); else super.callActivityOnUserLeaving(activity);
    }

    @Override
    public boolean onException(Object obj, Throwable e) {
        return next != null ? next.onException(obj, e) : super.onException(obj, e);
    }

    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
                                            Intent intent, int requestCode) {
        return next != null ? next.execStartActivity(who, contextThread, token, target, intent, requestCode)
                : execStartActivity(who, contextThread, token, target, intent, requestCode, (Bundle) null);
    }

    @Override
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
                                            Intent intent, int requestCode, Bundle options) {
        return next != null ? next.execStartActivity(who, contextThread, token, target, intent, requestCode, options)
                : super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }

    /**
     * The user is this process's own; the call goes on as the form without a user.
     */
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
                                            Intent intent, int requestCode, Bundle options, UserHandle user) {
        return next != null ? next.execStartActivity(who, contextThread, token, target, intent, requestCode, options, user)
                : execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }

    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Fragment target,
                                            Intent intent, int requestCode) {
        return next != null ? next.execStartActivity(who, contextThread, token, target, intent, requestCode)
                : execStartActivity(who, contextThread, token, target, intent, requestCode, (Bundle) null);
    }

    /**
     * The platform starts an activity for a fragment under the fragment's "who" id, so this goes on
     * as the String form with that id.
     */
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Fragment target,
                                            Intent intent, int requestCode, Bundle options) {
        return next != null ? next.execStartActivity(who, contextThread, token, target, intent, requestCode, options)
                : execStartActivity(who, contextThread, token, fragmentWho(target), intent, requestCode, options);
    }

    @Override
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target,
                                            Intent intent, int requestCode, Bundle options) {
        return next != null ? next.execStartActivity(who, contextThread, token, target, intent, requestCode, options)
                : super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }

    @Override
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target,
                                            Intent intent, int requestCode, Bundle options, UserHandle user) {
        return next != null ? next.execStartActivity(who, contextThread, token, target, intent, requestCode, options, user)
                : super.execStartActivity(who, contextThread, token, target, intent, requestCode, options, user);
    }

    private static String fragmentWho(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        try {
            java.lang.reflect.Field field = Fragment.class.getDeclaredField("mWho");
            field.setAccessible(true);
            return (String) field.get(fragment);
        } catch (Exception e) {
            return null;
        }
    }
}
