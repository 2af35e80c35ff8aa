/*
 * Keeps one shared registry of business-channel value providers, filled lazily from ServiceLoader
 * on the first getBusinessValue call after ServiceLoader is initialized. Each provider is stored
 * under its own channel name, and a lookup by channel and key is delegated to that provider.
 * Unknown channels yield null.
 */
package com.dianping.prenetwork.interceptors;

import android.text.TextUtils;

import com.dianping.prenetwork.PrefetchLog;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//通过统一的方式去加载外部通道，保证每个业务都只加载一次，包含业务通道数据和预制业务回调等等
//目前预制通道库不保证业务之间的互斥，要规定开发约束的。
//具体使用 PrefetchBusinessParamsManager.INSTANCE.getBusinessValue("CUSTOM","lat");
public class PrefetchBusinessParamsManager {
    static {
        Paladin.record(4739487500885186150L);
    }

    /**
     * Set only after a completed load; it stays false while ServiceLoader is uninitialized, so
     * later calls retry the load.
     */
    public boolean mIsLoadedFromServiceLoader = false;
    public Map<String, IPrefetchBusinessParams> mBusinessParamsMap = new HashMap<>();
    /**
     * Reserved channel names that external providers may not claim.
     */
    public List<String> businessWhiteList = Arrays.asList("KNB", "MC", "URL", "CUSTOM", "JS");

    public static PrefetchBusinessParamsManager INSTANCE;

    static {
        INSTANCE = new PrefetchBusinessParamsManager();
    }


    /**
     * Synchronized so that concurrent first lookups load the providers only once.
     */
    private synchronized void loadFromServiceLoader() {
        if (mIsLoadedFromServiceLoader) {
            return;
        }
        if (!ServiceLoader.isInitialized()) {
            return;
        }
        List<IPrefetchBusinessParams> businessParamsList = ServiceLoader
                .createServices(IPrefetchBusinessParams.class, null);
        if (businessParamsList != null && !businessParamsList.isEmpty()) {
            for (IPrefetchBusinessParams businessParams : businessParamsList) {
                String businessChannel = businessParams.businessChannel();
                // A provider is skipped if its name is empty, reserved or already taken; if two
                // providers are both named X, the first in list order wins.
                if (TextUtils.isEmpty(businessChannel) || businessWhiteList
                        .contains(businessChannel)
                        || mBusinessParamsMap.containsKey(businessChannel)) {
                    PrefetchLog.e(businessParams.getClass().getName() + " businessChannel() 不能为空,重名和内置关键字");
                    continue;
                }
                mBusinessParamsMap.put(businessParams.businessChannel(), businessParams);
            }
        }

        mIsLoadedFromServiceLoader = true;
    }

    public String getBusinessValue(String channel, String key) {
        loadFromServiceLoader();
        IPrefetchBusinessParams businessParams = mBusinessParamsMap.get(channel);
        if (null != businessParams) {
            return businessParams.getBusinessValue(key);
        }
        return null;
    }


}
