/*
 * Registers the app with BadgeEngine, supplying a BadgeProducer that answers identity queries from
 * device, account and push state, plus a Strategy chosen by environment. register returns early
 * once the registered flag is set. Each getter reads its source when called, so values such as the
 * account id or push token reflect the state at that moment; only oneId keeps its own cached
 * value.
 */
package com.sankuai.meituan.meituanwaimaibusiness.sdk;

import android.app.Application;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.Push;
import com.meituan.android.common.badge.BadgeEngine;
import com.meituan.android.common.badge.BadgeProducer;
import com.meituan.android.common.badge.CustomizedProvider;
import com.meituan.android.common.badge.Strategy;
import com.meituan.android.common.unionid.oneid.OneIdHandler;
import com.meituan.android.common.unionid.oneid.cache.IOneIdCallback;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;

import java.util.List;

/**
 * BadgeSdk 初始化器
 */
public final class BadgeSdkInitializer {

    public static final String badgeTag = "BadgeSDK";
    public static volatile boolean registered = false;

    static {
        Paladin.record(-4680088399516314172L);
    }

    /**
     * 注册BadgeSDK
     */
    public static void register() {
        // 已经注册，直接返回
        if (registered) {
            return;
        }
        // The flag is set before BadgeEngine.register runs, so if registration throws, later calls
        // still return early and do not retry.
        registered = true;
        Application app = AppEnv.getApplication();
        // Development builds use log level 1 with strict mode on; other builds use log level 3
        // with strict mode off.
        BadgeEngine.register(app, new BadgeProducer() {
            public String cachedOneId;

            @Override
            public String uuId() {
                // uuId and unionId both report the same session id.
                return DeviceInfo2.getSessionId();
            }

            @Override
            public String posSN() {
                return null;
            }

            /**
             * WMB的userId指acctId
             * @return acctId
             */
            @Override
            public String userId() {
                // A null account id is reported as an empty string rather than null.
                String id = UserCenter2.getAcctId();
                return id == null ? "" : id;
            }

            @Override
            public String accountPhone() {
                return "";
            }

            @Override
            public String unionId() {
                return DeviceInfo2.getSessionId();
            }

            @Override
            public String oneId() {
                if (!TextUtils.isEmpty(cachedOneId)) {
                    return cachedOneId;
                }
                // 异步获取oneId，回调后缓存，本次返回当前缓存值
                OneIdHandler instance = OneIdHandler.getInstance(app);
                // Each call made while the cache is still empty re-runs init and issues another
                // request.
                instance.init();
                instance.getOneId(new IOneIdCallback() {
                    @Override
                    public void call(String oneId) {
                        cachedOneId = oneId;
                    }
                });
                // Returns whatever a callback has stored by this point, which is null if none has
                // run yet.
                return cachedOneId;
            }

            @Override
            public String dxId() {
                return null;
            }

            @Override
            public String cityId() {
                return null;
            }

            @Override
            public String dpId() {
                // A null POI id is reported as an empty string.
                return UserCenter2.getPoiId() == null ? "" : UserCenter2.getPoiId();
            }

            @Override
            public String appHash() {
                return null;
            }

            @Override
            public String pushToken() {
                return Push.getToken(app);
            }

            @Override
            public List<CustomizedProvider> customizedInfo() {
                return null;
            }

            @Override
            public String channel() {
                return DeviceInfo2.token;
            }
        }, new Strategy.Builder()
                .logLevel(AppEnv.isEnvDev() ? 1 : 3)
                .strictMode(AppEnv.isEnvDev())
                .build());
    }
}
