package com.meituan.android.recce.bridge;

import android.util.Log;

import com.meituan.android.recce.context.RecceContext2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The bridge APIs one Recce context can call, by name. APIs come either registered as instances
 * for this context (registerApi) or, process-wide, as classes from registered ApiProviders; a
 * class is instantiated the first time its name is asked for. Every API this manager hands out is
 * bound to it and to its context.
 */
public class BridgeManager2 {
    public static final String TAG = "RecceBridgeManager";

    /**
     * Providers registered process-wide, asked in registration order.
     */
    public static final CopyOnWriteArrayList<ApiProvider> apiProviders = new CopyOnWriteArrayList<>();

    public final RecceContext2 recceContext;
    public final Map<String, CustomApi> apis = new ConcurrentHashMap<>();

    public BridgeManager2(RecceContext2 recceContext) {
        this.recceContext = recceContext;
    }

    /**
     * Adds a process-wide provider; a null provider is ignored.
     */
    public static void register(ApiProvider apiProvider) {
        if (apiProvider != null) {
            apiProviders.add(apiProvider);
        }
    }

    /**
     * Same as register(ApiProvider).
     */
    public static void registerApiProvider(ApiProvider apiProvider) {
        register(apiProvider);
    }

    /**
     * Registers an API instance for this context under name, replacing one registered before.
     * A null name or api is ignored.
     */
    public void registerApi(String name, CustomApi api) {
        if (name == null || api == null) {
            return;
        }
        api.setContainer(this);
        api.setRecceContext(recceContext);
        apis.put(name, api);
    }

    /**
     * Same as registerApi.
     */
    public void register(String name, CustomApi api) {
        registerApi(name, api);
    }

    /**
     * The API registered under name, or one made from the first provider that has a class for
     * it; null when there is none or the class cannot be instantiated.
     */
    public CustomApi getApi(String name) {
        if (name == null) {
            return null;
        }
        CustomApi api = apis.get(name);
        if (api != null) {
            return api;
        }
        for (ApiProvider provider : apiProviders) {
            Map<String, Class<? extends CustomApi>> classes = provider.getApiClasses();
            Class<? extends CustomApi> apiClass = classes == null ? null : classes.get(name);
            if (apiClass == null) {
                continue;
            }
            try {
                api = apiClass.newInstance();
            } catch (Exception e) {
                Log.e(TAG, "cannot create bridge api " + name, e);
                return null;
            }
            registerApi(name, api);
            return api;
        }
        return null;
    }
}
