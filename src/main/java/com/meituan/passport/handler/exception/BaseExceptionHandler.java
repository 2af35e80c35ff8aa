package com.meituan.passport.handler.exception;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.utils.ToastUtils2;
import com.meituan.passport.utils.Utils;

import java.lang.ref.WeakReference;

/**
 * One step of a request's error handling, for the page (fragment or activity, held weakly) the
 * request runs for. handleError returns the error for the next step, or null when it dealt with
 * it. The error callback, when set, is asked before a tip is shown.
 */
public abstract class BaseExceptionHandler {
    public final ErrorCallback errorCallback;
    private final WeakReference<Fragment> fragmentRef;
    private final WeakReference<FragmentActivity> activityRef;

    public BaseExceptionHandler(ErrorCallback callback) {
        this.errorCallback = callback;
        this.fragmentRef = null;
        this.activityRef = null;
    }

    public BaseExceptionHandler(Fragment fragment, ErrorCallback callback) {
        this.errorCallback = callback;
        this.fragmentRef = new WeakReference<>(fragment);
        this.activityRef = null;
    }

    public BaseExceptionHandler(FragmentActivity activity, ErrorCallback callback) {
        this.errorCallback = callback;
        this.fragmentRef = null;
        this.activityRef = new WeakReference<>(activity);
    }

    public abstract Throwable handleError(Throwable ex);

    public Fragment getFragment() {
        return fragmentRef != null ? fragmentRef.get() : null;
    }

    /** The page's activity, or null when the page is gone. */
    public FragmentActivity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        Fragment fragment = getFragment();
        return fragment != null ? fragment.getActivity() : null;
    }

    protected void logError(Class<?> source, Throwable ex) {
        Utils.logError(source, ex);
    }

    /** Shows text over the page, if it is still there. */
    protected void showTip(String text) {
        ToastUtils2.showToast(getFragment(), getActivity(), text);
    }
}
