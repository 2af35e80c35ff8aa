/*
 * Base statistics environment that takes its channel from AppEnvironmentBase and reports null for
 * lat, lng and lch; subclasses define how base and extra params are added to a given map.
 */
package com.sankuai.wme.ocean;

import com.meituan.android.common.statistics.Interface.AbsEnvironment;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.environment.app.AppEnvironmentBase;

import java.util.Map;

public abstract class OceanEnvironment extends AbsEnvironment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void addBaseParams(Map<String, Object> map);
    public abstract void addExtraParams(Map<String, Object> map);

    @Override
    public String getCh() {
        return AppEnvironmentBase.getInstance().getChannel();
    }

    @Override
    public String getLat() {
        return null;
    }

    @Override
    public String getLng() {
        return null;
    }

    @Override
    public String getLch() {
        return null;
    }
}
