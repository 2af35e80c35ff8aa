package com.meituan.ssologin.retrofit;

/**
 * Base of every login view driven by a presenter: shows and hides the request progress, and
 * switches to the degraded (web) login when the server asks for it.
 */
public interface IBaseView {
    void showProgress();

    void hideProgress();

    void needDegraded();
}
