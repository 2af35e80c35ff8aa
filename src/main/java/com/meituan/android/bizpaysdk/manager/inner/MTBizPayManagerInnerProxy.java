package com.meituan.android.bizpaysdk.manager.inner;

import android.app.Application;

import com.meituan.android.bizpaysdk.delegate.MTBizPayConfigDelegate;
import com.meituan.android.bizpaysdk.delegate.PayLifecycleDelegate;
import com.meituan.android.bizpaysdk.model.MTBizPayInfo;

/**
 * The SDK's shared state as the inner parts read it: application, debug flag and full config,
 * set by MTBizPayManager's init calls. The pay page lifecycle and results go on to
 * PayManagerInner.
 */
public final class MTBizPayManagerInnerProxy implements PayLifecycleDelegate {

    public static final MTBizPayManagerInnerProxy INSTANCE = new MTBizPayManagerInnerProxy();

    private volatile Application application;
    private volatile boolean debug;
    private volatile MTBizPayConfigDelegate configDelegate;
    private volatile PayManagerInner payManager;

    private MTBizPayManagerInnerProxy() {
    }

    /**
     * Stores the config (and the application it names) and starts the inner manager once.
     */
    public synchronized void init(MTBizPayConfigDelegate configDelegate) {
        this.configDelegate = configDelegate;
        if (configDelegate != null && configDelegate.getApplication() != null) {
            this.application = configDelegate.getApplication();
        }
        getPayManager();
    }

    public synchronized PayManagerInner getPayManager() {
        if (payManager == null && application != null) {
            PayManagerInner manager = new PayManagerInner();
            manager.init();
            payManager = manager;
        }
        return payManager;
    }

    public Application getApplication() {
        return application;
    }

    public MTBizPayConfigDelegate getMtBizPayConfigDelegate() {
        return configDelegate;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void enterPayActivity(MTBizPayInfo mtBizPayInfo) {
        PayManagerInner manager = getPayManager();
        if (manager != null) {
            manager.enterPayActivity(mtBizPayInfo);
        }
    }

    @Override
    public void leavePayActivity(MTBizPayInfo mtBizPayInfo) {
        PayManagerInner manager = getPayManager();
        if (manager != null) {
            manager.leavePayActivity(mtBizPayInfo);
        }
    }

    @Override
    public void payResult(MTBizPayInfo mtBizPayInfo) {
        PayManagerInner manager = getPayManager();
        if (manager != null) {
            manager.payResult(mtBizPayInfo);
        }
    }
}
