/*
 * Supplies the Babel reporting SDK with its settings by overriding BabelConfig getters. Each
 * getter reads a value from the MetricsEnvironment singleton when it is called rather than caching
 * it, and one getter builds a one-entry query map from AppEnv. BabelInitializer hands an instance
 * of this class to Babel.init.
 */
package com.sankuai.wme.monitor.babel;

import com.meituan.android.common.babel.BabelConfig;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.sdk.metricx.MetricsEnvironment;

import java.util.Collections;
import java.util.Map;

public final class BabelConfigImpl extends BabelConfig {
    static {
        Paladin.record(6157776586037236557L);
    }

    @Override
    public String getAppVersion() {
        // 将用户userid上报
        return MetricsEnvironment.getInstance().getUserId();
    }

    @Override
    public String getToken() {
        //将数据环境信息上报
        return MetricsEnvironment.getInstance().getEnvironmentName();
    }

    @Override
    public String getApkHash() {
        return MetricsEnvironment.getInstance().getDeviceId();
    }

    @Override
    public String getChannel() {
        return MetricsEnvironment.getInstance().getDeviceId();
    }

    @Override
    public String getUuid() {
        return MetricsEnvironment.getInstance().getAppVersion();
    }

    @Override
    public Map<String, Object> getAppQuery() {
        // Collections.singletonMap returns an immutable map, so callers cannot add more query
        // entries to it.
        return Collections.singletonMap("is64", AppEnv.isModeProduction());
    }


}
