/*
 * Declares, as abstract methods, the host-app values and actions the KNB web layer needs, some
 * returned directly and some delivered through IJSHandlerDelegate callbacks. getInstance finds the
 * one implementation registered under SERVICE_NAME through the service loader and caches it in a
 * volatile field with double-checked locking. The class also fixes the web path for every
 * implementation.
 */
package com.sankuai.wme.environment.sdk.knb;

import com.dianping.titans.js.IJSHandlerDelegate;
import com.dianping.titans.shark.SharkManager;
import com.dianping.titansmodel.TTResult;
import com.sankuai.meituan.serviceloader.d;

import java.util.List;
import java.util.Map;

public abstract class KnbAppEnvironment {

    public static final String SERVICE_NAME = "KnbAppEnvironment";

    /**
     * Volatile so the double-checked lock never publishes a half-initialised reference.
     */
    public static volatile KnbAppEnvironment instance;

    public static KnbAppEnvironment getInstance() {
        if (instance == null) {
            synchronized (KnbAppEnvironment.class) {
                if (instance == null) {
                    // Zero or several registered implementations throw a RuntimeException and
                    // leave instance null, so a later call repeats the lookup.
                    List<KnbAppEnvironment> list = d.b(KnbAppEnvironment.class, SERVICE_NAME);

                    if (list.isEmpty()) {
                        throw new RuntimeException("KnbAppEnvironment 没有设置正确,请检查....");
                    }

                    if (list.size() > 1) {
                        throw new RuntimeException("KnbAppEnvironment 实现存在多个，请检查....");
                    }

                    instance = list.get(0);
                }
            }
        }

        return instance;
    }

    /**
     * 获取 appkey
     *
     * @return appkey
     */
    public abstract String getAppKey();

    /**
     * 获取用户id
     *
     * @return 用户id
     */
    public abstract String getUserToken();

    /**
     * 获取用户信息
     *
     * @param callback 回调
     */
    public abstract void getUserInfo(IJSHandlerDelegate<TTResult> callback);

    /**
     * 获取城市id
     *
     * @return 城市id
     */
    public abstract String getCityId();

    /**
     * 获取 app 相关信息
     *
     * @param callback 回调
     */
    public abstract void getAppInfo(IJSHandlerDelegate<TTResult> callback);

    /**
     * 获取 knb 渠道号
     *
     * @return 渠道号
     */
    public abstract String getChannel();

    /**
     * 获取 knb header 信息
     *
     * @return header
     */
    public abstract Map<String, String> getHeaders();

    /**
     * 退出登录
     */
    public abstract void logout();

    /**
     * 获取 Shark 模块，默认没有
     *
     * @return Shark 模块
     */
    private SharkManager.ISharkModule getSharkModule() {
        // Because the method is private, subclasses cannot replace it, and it always yields null.
        return null;
    }

    /**
     * 获取web路径
     *
     * @return 路径，以“/”开头
     */
    public final String getWebPath() {
        // Final, so every implementation reports the same path "/web", which starts with a slash
        // as the doc states.
        return "/web";
    }

}
