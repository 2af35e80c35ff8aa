/*
 * Routes vCard desensitization to a provider registered under a short channel key.
 * desensitizationVCardInfo looks up the provider for the query's channel and passes it the info
 * and callback. Registration, removal and lookup all lock on the controller instance, so they can
 * run from different threads.
 */
package com.sankuai.xm.imui.controller.desensitization;

import android.support.annotation.NonNull;

import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.vcard.InfoQueryParams;
import com.sankuai.xm.imui.controller.vcard.entity.VCardInfo;

import java.util.HashMap;
import java.util.Map;

public class DesensitizationController {

    public static DesensitizationController getInstance() {
        return HOLD.INS;
    }

    private Map<Short, VCardDesensitizationProvider> mProviderMap;

    public DesensitizationController() {
        mProviderMap = new HashMap<>();
    }

    public void registerVCardDesensitizationProvider(short channel, VCardDesensitizationProvider provider) {
        synchronized (this) {
            // A second registration for the same channel replaces the earlier provider.
            mProviderMap.put(channel, provider);
        }
    }

    public void unregisterVCardDesensitizationProvider(short channel) {
        synchronized (this) {
            mProviderMap.remove(channel);
        }
    }

    /**
     * 对info进行脱敏
     *
     * @param info      vcard信息
     * @param queryOpts 一些配置参数，需要使用哪个channel的vcard，channel比较特殊但是必传
     * @param callback  回调通知成功或失败
     */
    public void desensitizationVCardInfo(VCardInfo info, @NonNull InfoQueryParams queryOpts, Callback<VCardInfo> callback) {
        VCardDesensitizationProvider vCardProvider = getVCardDesensitizationProvider(queryOpts.getChannel());
        // With no provider for the channel, the callback gets the same info object at once, on the
        // caller's thread.
        if (vCardProvider == null) {//不需要脱敏，直接返回原始数据
            callback.onSuccess(info);
        } else {
            // The lock is released after lookup, so the provider runs without holding it.
            vCardProvider.desensitization(info, queryOpts, callback);
        }
    }

    private VCardDesensitizationProvider getVCardDesensitizationProvider(short channel) {
        synchronized (this) {
            return mProviderMap.get(channel);
        }
    }

    /**
     * The shared instance is built on first use of getInstance, through class loading of this
     * holder.
     */
    private static class HOLD {
        private static DesensitizationController INS = new DesensitizationController();
    }
}
