/*
 * Lifecycle contract linking a presenter to its view: attach, read, detach, query.
 */
package com.meituan.android.scan.presenter;

public interface Presenter<VIEW> {

    void attachView(VIEW view);

    VIEW getView();

    void detachView();

    boolean isAttached();
}
