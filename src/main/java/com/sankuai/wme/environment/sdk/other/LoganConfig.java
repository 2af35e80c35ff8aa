/*
 * Launch step that starts Logan with the app id from AppEnv, the version from DeviceInfo2, and an
 * NVLinker.ILikner callback whose union id is the device UUID from GetUUID. getWhiteList names
 * Horn, and the priority, version code and channel name are reported through the DevLaunchConfig
 * overrides.
 */
package com.sankuai.wme.environment.sdk.other;

import android.app.Application;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.launcher.config.DevLaunchConfig;

import dianping.com.nvlinker.NVLinker;

import java.util.ArrayList;
import java.util.List;

public class LoganConfig extends DevLaunchConfig{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4679902517737976022L);
    }

    @Override
    public void initialize(Application application) {
        // The ILikner methods are answered when Logan calls them, not here; getUnionID looks the
        // UUID up through the captured application on each call.
        Logan.init(application, AppEnv.APP_ID, "", DeviceInfo2.appVersion,
                new NVLinker.ILikner() {
                    @Override
                    public String getUnionID() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94c1ba536dddcf9d7da461d337340d14", 4611686018427387904L)) {
                            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94c1ba536dddcf9d7da461d337340d14");
                        } else {
                            return GetUUID.getInstance().getUUID(application);
                        }

                    }

                    @Override
                    public String getCityID() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88c6e3b8dfec38b30078e1598d8aaf1c", 4611686018427387904L)) {
                            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88c6e3b8dfec38b30078e1598d8aaf1c");
                        } else {
                            return "";
                        }
                    }
                });
    }

    @Override
    public List<String> getWhiteList() {
        List<String> whiteList = new ArrayList<>();
        whiteList.add("Horn");
        return whiteList;
    }

    @Override
    public int getPriority() {
        return -2;
    }

    @Override
    public int getVersionCode() {
        return -2;
    }

    @Override
    public String getChannelName() {
        return "Logan";
    }
}
