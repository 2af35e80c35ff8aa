package com.meituan.epassport.base.ui;

import android.support.v4.app.FragmentActivity;

/**
 * What every epassport screen offers its presenter: the hosting activity and a loading state.
 * Presenters check the activity before each request and pair showLoading with hideLoading.
 */
public interface IView {

    FragmentActivity getFragmentActivity();

    void showLoading();

    void hideLoading();
}
