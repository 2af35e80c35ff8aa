package com.meituan.mtwebkit.internal.env;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.msc.extern.CityController;
import com.meituan.msc.extern.IEnvInfo;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.mtwebkit.MTValueCallback;
import com.meituan.mtwebkit.internal.reporter.ReportItem;

/**
 * The web view's environment; its reporter hands metrics to Babel.
 */
public final class EnvInfoManager {

    private static final EnvInfoManager INSTANCE = new EnvInfoManager();

    private final Reporter reporter = new Reporter();

    public static EnvInfoManager getInstance() {
        return INSTANCE;
    }

    public Reporter getReporter() {
        return reporter;
    }

    /**
     * Hands the callback the host's identity values, read from the environment the host set up
     * (MSCEnvHelper); values the host has not given stay empty.
     */
    public void fetchEnvInfo(MTValueCallback<EnvInfo> callback) {
        IEnvInfo host = MSCEnvHelper.getEnvInfo();
        CityController city = MSCEnvHelper.getCityController();
        EnvInfo info = new EnvInfo(
                host != null ? host.getUUID() : null,
                host != null ? host.getUserID() : null,
                host != null ? host.getChannel() : null,
                host != null ? host.getMobileAppId() : 0,
                city != null ? city.getCityId() : -1);
        callback.onReceiveValue(info);
    }

    public static final class Reporter {

        public void report(ReportItem item) {
            Log.Builder builder = new Log.Builder(null);
            builder.tag(item.tag);
            builder.value(item.value);
            builder.optional(item.tags);
            Babel.log(builder.build());
        }
    }
}
