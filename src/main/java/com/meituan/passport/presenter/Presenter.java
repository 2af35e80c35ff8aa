/*
 * Presenter lifecycle: attach and detach a view, query attachment, and receive start, stop and
 * destroy callbacks.
 */
package com.meituan.passport.presenter;

public interface Presenter<VIEW> {
    void attach(VIEW view);

    boolean isAttached();

    void onStart();

    void onStop();

    VIEW getView2();

    void detach();

    void onDestroy();
}
