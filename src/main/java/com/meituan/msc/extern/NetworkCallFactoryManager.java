/*
 * Chooses the call factory and interceptor lists for network requests. A factory set from outside
 * takes priority when present. Otherwise one of two lazily built factories is returned: one built
 * from the provider's HTTP client, the other from its default HTTP client, each created once under
 * the class lock. Interceptor lists are built fresh on every call, using GuardConfig, which gates
 * the security interceptors, plus the added interceptors kept in one shared static list.
 */
package com.meituan.msc.extern;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.AppInfoProvider;
import com.meituan.msc.common.utils.GuardConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.w;

import java.util.ArrayList;
import java.util.List;

public class NetworkCallFactoryManager {

    static {
        Paladin.record(-8674850690580127010L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null means no override. When set, this value replaces the prefferCustom argument of
     * selectCallFactory.
     */
    public static Boolean useCustomOverride;

    //外部传入的CallFactory
    public static com.sankuai.meituan.retrofit2.raw.c.a customCallFactory = null;

    public static volatile com.sankuai.meituan.retrofit2.raw.c.a defaultCallFactory;
    /**
     * Both lazily built factories are volatile, so the double-checked creation below publishes a
     * fully built instance to other threads.
     */
    public static volatile com.sankuai.meituan.retrofit2.raw.c.a cachedCallFactory;

    public static List<w> interceptors = new ArrayList<>();

    private static void setUseCustomOverride(Boolean value) {
        useCustomOverride = value;
    }
    public static com.sankuai.meituan.retrofit2.raw.c.a getCallFactory() {
        // Without a custom factory this falls back to the cached factory, not to the default
        // factory that selectCallFactory uses.
        return customCallFactory != null ? customCallFactory : getCachedCallFactory();
    }
    private static com.sankuai.meituan.retrofit2.raw.c.a getCachedCallFactory() {
        if (cachedCallFactory == null) {
            synchronized (NetworkCallFactoryManager.class) {
                if (cachedCallFactory == null) {
                    cachedCallFactory = com.sankuai.meituan.retrofit2.callfactory.okhttp3.a.a(AppInfoProvider.getInstance().getHttpClient());
                }
            }
        }
        return cachedCallFactory;
    }

    public static com.sankuai.meituan.retrofit2.raw.c.a selectCallFactory(boolean prefferCustom){
        // Example: useCustomOverride false, prefferCustom true and a custom factory set still
        // returns the default factory. The custom factory is chosen only when the effective
        // preference is true and the factory is non-null.
        if ((useCustomOverride != null ? useCustomOverride : prefferCustom) && customCallFactory != null) {
            return customCallFactory;
        } else {
            return getDefaultCallFactory();
        }
    }

    private static com.sankuai.meituan.retrofit2.raw.c.a getCustomCallFactory() {
        return customCallFactory;
    }

    /**
     * 获取默认CallFactory，首次使用时创建
     */
    private static com.sankuai.meituan.retrofit2.raw.c.a getDefaultCallFactory() {
        if (defaultCallFactory == null) {
            synchronized (NetworkCallFactoryManager.class) {
                if (defaultCallFactory == null) {
                    defaultCallFactory = com.sankuai.meituan.retrofit2.callfactory.okhttp3.a.a(AppInfoProvider.getInstance().getDefaultHttpClient());
                }
            }
        }
        return defaultCallFactory;
    }

    public static void setCustomCallFactory(com.sankuai.meituan.retrofit2.raw.c.a callFactory) {
        customCallFactory = callFactory;
    }

    private static void addInterceptor(w interceptor) {
        interceptors.add(interceptor);
    }

    public static List<w> getInterceptors(boolean includeDefault) {
        // Added interceptors are appended after the ones GuardConfig creates, so the list that
        // create returns must accept addAll.
        List<w> result = GuardConfig.InterceptorFactory.create(includeDefault);
        result.addAll(interceptors);
        return result;
    }

    /**
     * The interceptors every call runs, as getInterceptors gives them: the default ones when
     * includeDefault, then the added ones.
     */
    public static List<Interceptor2> getBaseInterceptors(boolean includeDefault) {
        return new ArrayList<Interceptor2>(getInterceptors(includeDefault));
    }

    /**
     * The security interceptors a request asks for: the MTGuard signature (enableSign) and the
     * "siua" header (enableSiua), as buildInterceptors makes them.
     */
    public static List<Interceptor2> getSecurityInterceptors(boolean enableSign, boolean enableSiua) {
        // The arguments go to buildInterceptors(isMain, isDefault) as (enableSiua, enableSign). So
        // enableSiua adds the context interceptor and enableSign adds the common one.
        return new ArrayList<Interceptor2>(buildInterceptors(enableSiua, enableSign));
    }

    private static List<w> createDefaultInterceptors() {
        final List<w> interceptors = new ArrayList<>();
        interceptors.add(new GuardConfig.ContextInterceptor(MSCEnvHelper.getContext()));
        interceptors.add(new GuardConfig.CommonInterceptor());
        return interceptors;
    }

    public static List<w> buildInterceptors(boolean isMain, boolean isDefault) {
        List<w>
                interceptors = new ArrayList<>();
        // When GuardConfig is disabled the list is empty whatever the flags say. With both flags
        // true it holds the context interceptor, then the common one.
        if (GuardConfig.isEnabled()) {
            if (isMain) {
                interceptors.add(new GuardConfig.ContextInterceptor(MSCEnvHelper.getContext()));
            }
            if (isDefault) {
                interceptors.add(new GuardConfig.CommonInterceptor());
            }
        }
        return interceptors;
    }
}
