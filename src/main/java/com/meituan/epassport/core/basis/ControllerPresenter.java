package com.meituan.epassport.core.basis;

/**
 * A presenter driven by a ViewControllerOwner page: the page cancels its pending requests, drops
 * the presenter on destroy, and asks whether the owner is still alive before a result is shown.
 */
public interface ControllerPresenter {

    void unSubscribe();

    void onDestroy();

    boolean isAlive();
}
