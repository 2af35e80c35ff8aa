/*
 * A monitor service subclass that keeps its Context so getUnionid can supply the device's local
 * OneId to the base service.
 */
package com.dianping.prenetwork;

import android.content.Context;

import com.dianping.monitor.impl.BaseMonitorService;
import com.meituan.android.common.unionid.oneid.OneIdHandler;
import com.meituan.android.paladin.Paladin;

public class PrefetchMonitorService extends BaseMonitorService {

    static {
        Paladin.record(5086015962540113710L);
    }

    public final Context context;

    public PrefetchMonitorService(Context context, int appId) {
        super(context, appId);
        this.context = context;
    }

    @Override
    public String getUnionid() {
        return OneIdHandler.getInstance(context).getLocalOneId();
    }
}
