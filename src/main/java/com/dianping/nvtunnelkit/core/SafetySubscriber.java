/*
 * An Rx subscriber that ignores every emitted item and the completion signal, and passes any error
 * it receives to Logger.shark so that the error is logged.
 */
package com.dianping.nvtunnelkit.core;

import com.dianping.nvtunnelkit.logger.Logger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import rx.Subscriber;

public class SafetySubscriber<T> extends Subscriber<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-931568330791842133L);
    }

    @Override
    public void onCompleted() {
        //Do nothing.
    }

    @Override
    public void onError(Throwable e) {
        Logger.shark(e);
    }

    @Override
    public void onNext(T t) {
        //Do nothing.
    }
}
