/*
 * Monitor service bound to one app id that also acts as its own UUID listener: construction asks
 * GetUUID for the unionid, and notify stores the value once it is delivered.
 */
package com.sankuai.mtflutter.flutter_cat;

import android.content.Context;

import com.dianping.monitor.impl.BaseMonitorService;
import com.meituan.android.paladin.Paladin;
import com.meituan.uuid.GetUUID;
import com.meituan.uuid.UUIDListener;

public final class CatMonitorService extends BaseMonitorService implements UUIDListener {

    static {
        Paladin.record(8982840362862850531L);
    }

    public String unionid;

    public CatMonitorService(Context context, int appId) {
        super(context, appId);
        GetUUID.getInstance().getUUID(context, this);
    }

    @Override
    public String getUnionid() {
        // The field is null until notify runs, so an empty string is returned instead.
        return unionid == null ? "" : unionid;
    }

    @Override
    public void notify(Context context, String unionId) {
        this.unionid = unionId;
    }
}
