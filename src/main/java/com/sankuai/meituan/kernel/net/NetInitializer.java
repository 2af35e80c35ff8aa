/*
 * Carries the inputs a network backend is set up with and is passed to INetFactory.setConfig. The
 * Application, the NetRecordBase and the extras Bundle are public mutable fields that start as
 * null. The private setters return this so they can be chained.
 */
package com.sankuai.meituan.kernel.net;

import android.app.Application;
import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class NetInitializer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6633515553840766552L);
    }

    public Bundle extras;
    public Application application;
    public NetRecordBase record;

    private NetInitializer setApplication(Application application) {
        this.application = application;
        return this;
    }

    private NetInitializer setRecord(NetRecordBase record) {
        this.record = record;
        return this;
    }

    private Application getApplication() {
        return application;
    }

    private NetRecordBase getRecord() {
        return record;
    }
}
