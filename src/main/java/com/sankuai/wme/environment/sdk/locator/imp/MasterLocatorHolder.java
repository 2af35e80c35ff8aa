/*
 * Lazily creates one process-wide holder for the location SDK's master locator. init configures
 * LocationUtils with channel, session id and user id, builds an NV-network call factory, and
 * creates the master locator with an interceptor that rewrites every request URL. LocationLoader2
 * reads the public masterLocator field when it builds loaders, so init must run before any loader
 * is created; until then the field is null.
 */
package com.sankuai.wme.environment.sdk.locator.imp;

import android.app.Application;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.meituan.android.common.locate.MasterLocator;
import com.meituan.android.common.locate.MasterLocatorFactoryImpl;
import com.meituan.android.common.locate.util.LocationUtils;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.callfactory.nvnetwork.NVNetworkCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawResponse;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.environment.sdk.locator.MTLocatorEnvironment;

import java.io.IOException;

public class MasterLocatorHolder {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed holder
     * to other threads.
     */
    private static volatile MasterLocatorHolder INSTANCE = null;
    public MasterLocator masterLocator;

    /**
     * The unlocked check avoids synchronizing once the holder exists, and the second check inside
     * the lock stops two racing first callers from creating two holders.
     */
    public static MasterLocatorHolder getInstance() {
        if (INSTANCE == null) {
            synchronized (MasterLocatorHolder.class){
                if (INSTANCE == null) {
                    INSTANCE = new MasterLocatorHolder();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The session and user ids given to LocationUtils are read once here, while the interceptor
     * re-reads the session id on every request; calling init again replaces masterLocator with a
     * new one.
     */
    public final void init(Application context) {
        LocationUtils.setChannel(LocationUtils.CHANNEL.MEITUAN);
        LocationUtils.setUuid(DeviceInfo2.getSessionId());
        LocationUtils.setUserid(AppEnvironmentBase.getInstance().getUserId());
        NVNetworkCallFactory nvCallFactory = NVNetworkCallFactory.create(
            new NVDefaultNetworkService.Builder(context)
                    .build());
        // Appends uuid and userid query parameters to every locator request
        Interceptor interceptor = new Interceptor() {
            @Override
            public final RawResponse intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // Parsing the existing URL into a builder keeps its current query parameters and
                // appends the two new ones, so a URL ending in ?a=1 becomes ?a=1&uuid=…&userid=….
                HttpUrl.Builder builder = HttpUrl.parse(request.url()).newBuilder();
                builder.addQueryParameter("uuid", DeviceInfo2.getSessionId());
                builder.addQueryParameter("userid", MTLocatorEnvironment.getInstance().getLocatorType());
                return chain.proceed(request.newBuilder().url(builder.build().toString()).build());
            }
        };
        masterLocator = new MasterLocatorFactoryImpl().createMasterLocator(
                context, nvCallFactory, interceptor, MTLocatorEnvironment.getInstance().getLocatorName(), 0, 1);
    }

    private MasterLocator getMasterLocator(){
        return masterLocator;
    }
}
