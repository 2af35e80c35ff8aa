package com.meituan.passport.successcallback;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.passport.converter.SuccessCallback;

import java.lang.ref.WeakReference;

/**
 * Success callback of a request started from a fragment or an activity: the result goes to the
 * page form of onSuccess. The page is held weakly. While needCheck is set, a result for a page
 * that is gone (fragment no longer added, activity finishing) is dropped; a caller that handles
 * the page itself clears it. shouldLogin tells subclasses whether a returned user is to be
 * logged in, reportEnabled whether they report the login's result by login type.
 */
public abstract class BaseSuccessCallback<T> implements SuccessCallback<T> {
    public boolean needCheck = true;
    public boolean shouldLogin = true;
    public boolean reportEnabled = true;

    private final WeakReference<Fragment> fragmentRef;
    private final WeakReference<FragmentActivity> activityRef;

    public BaseSuccessCallback(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.activityRef = null;
    }

    public BaseSuccessCallback(FragmentActivity activity) {
        this.fragmentRef = null;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onSuccess(T result) {
        if (fragmentRef != null) {
            Fragment fragment = fragmentRef.get();
            if (!needCheck || (fragment != null && fragment.isAdded())) {
                onSuccess(result, fragment);
            }
        } else if (activityRef != null) {
            FragmentActivity activity = activityRef.get();
            if (!needCheck || (activity != null && !activity.isFinishing())) {
                onSuccess(result, activity);
            }
        }
    }

    public abstract void onSuccess(T result, Fragment fragment);

    public abstract void onSuccess(T result, FragmentActivity activity);
}
