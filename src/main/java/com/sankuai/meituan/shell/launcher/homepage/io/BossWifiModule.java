/*
 * A startup task that runs the base WMTask work, then prepares the BossWifiManager singleton. It
 * installs an extra provider and only afterwards calls init, so the provider is already set when
 * init runs. The provider builds a new Extras on each getExtras call. It reads account id, session
 * id, city id and POI id and name at that moment, so the values follow whichever account is
 * current when asked, not the one at startup.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.Application;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.BossWifiManager;
import com.meituan.android.pin.bosswifi.provider.Extras;
import com.meituan.android.pin.bosswifi.provider.IExtraProvider;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.sankuai.meituan.shell.launcher.WMTask;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.bean.DeviceInfo2;

import java.util.HashMap;

public final class BossWifiModule extends WMTask {
    static {
        Paladin.record(-7425231579697496673L);
    }

    public BossWifiModule(String id, boolean ioTask, boolean mainThread) {
        super(id, ioTask, mainThread);
    }

    @Override
    public final void doExecute(Application application) {
        super.doExecute(application);
        LogUtils2.error("PinWifiManager","BossWifiManager init");
        BossWifiManager.getInstance().setExtraProvider(new IExtraProvider() {
            @Override
            public final Extras getExtras() {
                Extras extra = new Extras();
                extra.setUserId(UserCenter2.getAcctId());
                extra.setUuid(DeviceInfo2.getSessionId());
                extra.setCityId("" + UserCenter2.getCityId());
                HashMap<String, Object> poiInfo = new HashMap<>();
                poiInfo.put("poiId", UserCenter2.getPoiId());
                poiInfo.put("poiName", UserCenter2.getPoiName());
                extra.setPoiInfo(poiInfo);
                return extra;
            }
        });
        BossWifiManager.init(application);
    }
}
