/*
 * Sets up the web component at startup: after the base initializer runs, it hooks activity
 * instrumentation for web routing, registers the financial feature config callback, and stores
 * channel details, a network call factory and a URL rewriter on AppInfo2. The call factory is
 * built once behind double-checked locking and reused by every later caller. Both translate and
 * the installed rewriter end in AppInfo2's rewriteUrl.
 */
package com.sankuai.eh.component.web.wme;

import android.content.Context;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.NVNetworkService;
import com.sankuai.eh.component.service.AppInfo2;
import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.service.utils.ConfigUtils;
import com.sankuai.eh.component.web.FinancialFeatureConfig;
import com.sankuai.eh.component.web.WebComponentInitializer;
import com.sankuai.eh.component.web.wme.router.WebRouterInstrumentation;
import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.squareup.okhttp.OkHttpClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 初始化 Web 组件：路由拦截、渠道信息、网络请求与地址改写
 */
public class WMEWebComponentInit extends WebComponentInitializer {

    @Override
    public final void initialize(Context context) {
        super.initialize(context);
        EHTrace.log("WMWebComponentInit init...");
        initInstrumentation(context);
        FinancialFeatureConfig.registerConfigCallback(context);
        initChannelInfo();
        initNetworkService();
        initEnvProvider(context);
    }

    private void initNetworkService() {
        // The first call here creates the shared call factory, which AppInfo2 then keeps as
        // rawCallback.
        AppInfo2.getInstance().rawCallback = NetworkHolder.getCallFactory();
    }

    private void initChannelInfo() {
        Map<String, String> channelInfo = new HashMap<>();
        channelInfo.put("nickname", "demoshopapp");
        channelInfo.put("path_scheme", "url");
        channelInfo.put("ch_name", "外卖商家");
        channelInfo.put("raptorId", "15");
        AppInfo2.setChannelInfo(channelInfo);
    }

    private void initInstrumentation(Context context) {
        // The hook is injected before the router instrumentation is added to it; an exception from
        // either step is swallowed, so the remaining setup still runs.
        try {
            ArbiterHook.injectInstrumentationHook(context);
            ArbiterHook.addMTInstrumentation(new WebRouterInstrumentation());
        } catch (Exception e) {
            // 注入失败时忽略
        }
    }

    private void initEnvProvider(Context context) {
        AppInfo2.getInstance().rewriter = EnvironmentProviderImpl.getInstance();
    }

    /**
     * 改写地址
     *
     * @param url 原始地址
     * @return 替换后的地址
     */
    public static String translate(String url) {
        return AppInfo2.getInstance().rewriteUrl(url);
    }

    private static class NetworkHolder {
        /**
         * volatile so the unlocked read in getCallFactory sees a fully built factory.
         */
        public static volatile com.sankuai.meituan.retrofit2.callfactory.oknv.OkNvCallFactory callFactory;

        public NetworkHolder() {
        }

        public static com.sankuai.meituan.retrofit2.callfactory.oknv.OkNvCallFactory getCallFactory() {
            // The first check skips locking once the factory is set; the second, under the lock,
            // stops two threads that both saw null from each creating a factory.
            if (callFactory == null) {
                synchronized (NetworkHolder.class) {
                    if (callFactory == null) {
                        callFactory = com.sankuai.meituan.retrofit2.callfactory.oknv.OkNvCallFactory.create(createHttpClient(), createNetworkService());
                    }
                }
            }
            return callFactory;
        }

        private static NVNetworkService createNetworkService() {
            NVDefaultNetworkService.Builder builder = new NVDefaultNetworkService.Builder(AppInfo2.getContext());
            // Mock responses are enabled only when ConfigUtils reports mock mode; otherwise the
            // builder's defaults apply.
            if (ConfigUtils.isMockEnabled()) {
                builder.enableMock(true);
            }
            return builder.build();
        }

        // 三个超时均为 60 秒
        private static OkHttpClient createHttpClient() {
            OkHttpClient httpClient = new OkHttpClient();
            httpClient.setConnectTimeout(60L, TimeUnit.SECONDS);
            httpClient.setReadTimeout(60L, TimeUnit.SECONDS);
            httpClient.setWriteTimeout(60L, TimeUnit.SECONDS);
            return httpClient;
        }
    }
}
