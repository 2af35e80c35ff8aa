/*
 * Holds static networking state for the whole process: an optional override c.a, a lazily built
 * primary and backup c.a, extra interceptors and a NetworkConfig. getCallFactory prefers the
 * override and otherwise uses the primary. selectCallFactory returns the override only when it is
 * enabled and set, and otherwise returns the backup. The primary and backup are each built once
 * under a class-level lock, from the deprecated and plain clients of OkHttpClientManager.
 * configure must run before lookups for the override to take effect.
 */
package com.meituan.msi.util;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.network.NetworkConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.raw.c;
import com.sankuai.meituan.retrofit2.w;

import java.util.ArrayList;
import java.util.List;

public class CallFactoryManager {

    /**
     * Handed to PatchProxy in isBackupCallFactory so that a dispatch there can replace the
     * method's own result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4137914649987991793L);
    }

    // 优先使用的外部配置CallFactory
    public static c.a overrideCallFactory = null;
    // 为null时由调用方决定是否使用overrideCallFactory
    public static Boolean overrideEnabled;

    //默认okhttp3实现
    public static volatile c.a primaryCallFactory;
    //备用网络库
    public static volatile c.a backupCallFactory;

    /**
     * The reference is final but the contents grow through addInterceptor, and every
     * getInterceptors call appends them after the base interceptors.
     */
    public static final List<w> extraInterceptors = new ArrayList<>();

    public static NetworkConfig networkConfig = null;

    /**
     * Reads overrideCallFactory on each call, so a later configure changes the result immediately.
     */
    private static c.a getCallFactory() {
        if (overrideCallFactory != null) {
            return overrideCallFactory;
        }
        return getPrimaryCallFactory();
    }

    private static c.a getPrimaryCallFactory() {
        if (primaryCallFactory == null) {
            synchronized (CallFactoryManager.class) {
                if (primaryCallFactory == null) {
                    // Double-checked locking: the volatile field lets callers that see a non-null
                    // value skip the lock, and the inner check stops two racing threads from each
                    // building a client.
                    primaryCallFactory = com.sankuai.meituan.retrofit2.callfactory.okhttp3.a.a(OkHttpClientManager.getInstance().getDeprecatedClient());
                }
            }
        }
        return primaryCallFactory;
    }

    private static c.a selectCallFactory(boolean requestBackup) {
        // Examples: overrideEnabled null, requestBackup true and override set gives the override;
        // overrideEnabled false gives the backup whatever requestBackup is; true with no override
        // also gives the backup.
        if (overrideEnabled == null ? requestBackup : overrideEnabled) {
            if (overrideCallFactory != null) {
                return overrideCallFactory;
            }
        }
        return getBackupCallFactory();
    }

    private static boolean isBackupCallFactory(c.a callFactory){
        if (PatchProxy.isSupport(new Object[]{callFactory}, null, changeQuickRedirect, true, "ef75b2ec1f9f14bf395af1ac76ef5dfa", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{callFactory}, null, changeQuickRedirect, true, "ef75b2ec1f9f14bf395af1ac76ef5dfa");
        }
        // Compares by identity; null never matches, even while backupCallFactory is still unbuilt.
        return callFactory != null && callFactory == backupCallFactory;
    }

    private static c.a getBackupCallFactory() {
        if (backupCallFactory == null) {
            synchronized (CallFactoryManager.class) {
                if (backupCallFactory == null) {
                    backupCallFactory = com.sankuai.meituan.retrofit2.callfactory.okhttp3.a.a(OkHttpClientManager.getInstance().getPlainClient());
                }
            }
        }
        return backupCallFactory;
    }

    /**
     * 配置优先使用的CallFactory及网络配置
     *
     * @param callFactory 网络请求CallFactory实现类
     * @param networkConfig 网络配置
     */
    public static void configure(c.a callFactory, NetworkConfig networkConfig) {
        // Does not touch primary or backup; passing a null callFactory makes getCallFactory fall
        // back to the primary.
        CallFactoryManager.overrideCallFactory = callFactory;
        CallFactoryManager.networkConfig = networkConfig;
    }

    private static void setOverrideEnabled(Boolean enable) {
        // Null hands the choice back to the requestBackup argument of selectCallFactory.
        CallFactoryManager.overrideEnabled = enable;
    }

    /**
     * 添加额外的拦截器
     *
     * @param interceptor 需要使用的拦截器
     */
    private static void addInterceptor(w interceptor) {
        extraInterceptors.add(interceptor);
    }

    private static List<w> getInterceptors(boolean excludeExtra) {
        // excludeExtra only shapes the base list; extraInterceptors are appended in either case.
        List<w> interceptorList = InterceptorProvider.BaseInterceptors.create(excludeExtra);
        interceptorList.addAll(extraInterceptors);
        return interceptorList;
    }

    private static List<w> createDefaultInterceptors() {
        List<w> interceptors = new ArrayList<>();
        interceptors.add(new InterceptorProvider.DefaultInterceptor());
        return interceptors;
    }

    private static List<w> createInterceptors(Context context, boolean appendContext, boolean appendDefault) {
        List<w> interceptors = new ArrayList<>();
        // When the provider is disabled, both flags are ignored and an empty list is returned.
        if (!InterceptorProvider.isEnabled()) {
            return interceptors;
        }
        // The context interceptor always precedes the default one when both are requested.
        if (appendContext) {
            interceptors.add(new InterceptorProvider.ContextInterceptor(context));
        }
        if (appendDefault) {
            interceptors.add(new InterceptorProvider.DefaultInterceptor());
        }
        return interceptors;
    }

    private static NetworkConfig getNetworkConfig() {
        // Stays null until configure supplies a config.
        return networkConfig;
    }
}
