package com.meituan.epassport.base;

/**
 * The lifecycle a presenter follows from its screen.
 */
public interface IBasePresenter {

    void onPause();

    void onDestroy();

    void onHiddenChanged(boolean hidden);
}
