/*
 * Initializes NovaCodeLog in a background launch task. It passes an IExtraLogInfo callback that
 * supplies the app id, the device session id as the union id, and a JSON object holding the
 * current poiId and app version.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.dianping.codelog.IExtraLogInfo;
import com.dianping.codelog.NovaCodeLog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class CodeLogInitTask extends com.meituan.android.aurora.BackgroundLaunchTask {
    public CodeLogInitTask(String name) {
        super(name);
    }

    @Override
    public final void runTask(Application app) {
        // Each callback reads its value when it is called rather than once here, so later changes
        // to the session or POI show up in later calls.
        NovaCodeLog.init(AppEnv.getApplication(), new IExtraLogInfo() {
            @Override
            public String getAppId() {
                return AppEnv.APP_ID + "";
            }

            @Override
            public String getUnionId() {
                return DeviceInfo2.getSessionId();
            }

            @Override
            public JSONObject getOptionalData() {
                JSONObject json = new JSONObject();
                try {
                    json.put("poiId", UserCenter2.getPoiId());
                    json.put("appVersion", DeviceInfo2.appVersion);
                } catch (Exception e) {
                    AppLogger.logExceptionTagged("", e);
                    MonitorManager2.getInstance().reportException(e, "");
                }

                return json;
            }
        });
    }
}
