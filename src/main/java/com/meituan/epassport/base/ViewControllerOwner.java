package com.meituan.epassport.base;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.meituan.epassport.base.error.EpassportException;

/**
 * A page that owns one request (see WeakPasswordPresenter): its loading state and the result of
 * type T.
 */
public interface ViewControllerOwner<T> {

    FragmentActivity getActivity();

    FragmentManager getOwnerFragmentManager();

    void addControllerView(View statusController);

    void showLoading();

    void dismissLoading();

    void onPostSuccess(T response);

    void onPostFailure(EpassportException e);

    /**
     * The login mode flags of the page; the dialogs here use 0.
     */
    int mode();
}
