package com.meituan.epassport.core.basis;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.meituan.epassport.EpassportException;

/**
 * A page that owns the view controllers of one request: it hosts their views, shows their loading
 * state, takes the result of type T or the failure, and tells them its login mode flags.
 */
public interface ViewControllerOwner<T> {

    FragmentActivity getActivity();

    FragmentManager getOwnerFragmentManager();

    void addControllerView(View controllerView);

    void showLoading();

    void dismissLoading();

    void onPostSuccess(T response);

    void onPostFailure(EpassportException e);

    /**
     * The login mode flags, read with ParamMeasureSpec.
     */
    int mode();
}
