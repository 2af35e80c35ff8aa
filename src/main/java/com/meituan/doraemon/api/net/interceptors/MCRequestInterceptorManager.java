/*
 * Holds a registry of request-module interceptors in two groups: a plain list of global
 * interceptors, and a multi-value map from channel name to that channel's interceptors.
 * Interceptors are added or removed one at a time, or in bundles supplied by
 * IMCRequestModuleInterceptors, which feed both groups. On the first lookup after the
 * ServiceLoader is initialized, every bundle it creates is also registered, once per manager. Both
 * groups are backed by CopyOnWriteArrayList and ConcurrentHashMap, so registration and lookup can
 * run on different threads.
 */
package com.meituan.doraemon.api.net.interceptors;

import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.MultiValueMap;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MCRequestInterceptorManager {
    /**
     * Shared instance created in the static initializer. The public constructor still lets callers
     * build separate managers, each with its own state.
     */
    public static MCRequestInterceptorManager INSTANCE;
    protected MultiValueMap<String, MCRequestModuleInterceptor> mMCRequestModuleInterceptorMap;
    protected CopyOnWriteArrayList<MCRequestModuleInterceptor> mMCRequestModuleInterceptorList;

    static {
        b.a("10a2e44f27c4678ff0ccd9470ded1b8d");
        INSTANCE = new MCRequestInterceptorManager();
    }

    public MCRequestInterceptorManager() {
        mIsHandledRequestModuleInterceptorsFromServiceLoader = false;
        // The config allows the same interceptor more than once per channel, keeps each channel's
        // values in a CopyOnWriteArrayList, and holds the channels in a ConcurrentHashMap.
        mMCRequestModuleInterceptorMap = new MultiValueMap<>(new MultiValueMap.Config<String, MCRequestModuleInterceptor>() {
            @Override
            public boolean allowDuplicateValues() {
                return true;
            }

            @Override
            public Collection<MCRequestModuleInterceptor> newCollection() {
                return new CopyOnWriteArrayList<MCRequestModuleInterceptor>();
            }

            @Override
            public Map<String, Collection<MCRequestModuleInterceptor>> newMap() {
                return new ConcurrentHashMap<String, Collection<MCRequestModuleInterceptor>>();
            }
        });
        mMCRequestModuleInterceptorList = new CopyOnWriteArrayList<MCRequestModuleInterceptor>();
    }

    public void addRequestModuleInterceptor(MCRequestModuleInterceptor mcRequestModuleInterceptor) {
        if (mcRequestModuleInterceptor == null) {
            return;
        }
        // The list allows duplicates: adding one interceptor twice registers it twice, and
        // removeRequestModuleInterceptor drops only the first occurrence.
        mMCRequestModuleInterceptorList.add(mcRequestModuleInterceptor);
    }

    public void addRequestModuleInterceptorByChannel(String channel, MCRequestModuleInterceptor mcRequestModuleInterceptor) {
        // A null interceptor, or a null or empty channel, is ignored without error.
        if (mcRequestModuleInterceptor == null || TextUtils.isEmpty(channel)) {
            return;
        }
        mMCRequestModuleInterceptorMap.put(channel, mcRequestModuleInterceptor);
    }

    public void removeRequestModuleInterceptor(MCRequestModuleInterceptor mcRequestModuleInterceptor) {
        if (mcRequestModuleInterceptor == null) {
            return;
        }
        mMCRequestModuleInterceptorList.remove(mcRequestModuleInterceptor);
    }

    public void removeRequestModuleInterceptorByChannel(String channel, MCRequestModuleInterceptor mcRequestModuleInterceptor) {
        if (mcRequestModuleInterceptor == null || TextUtils.isEmpty(channel)) {
            return;
        }
        mMCRequestModuleInterceptorMap.remove(channel, mcRequestModuleInterceptor);
    }

    /**
     * Registers each global interceptor and each channel entry from the bundle. A null collection
     * or map is skipped, and null elements or empty channel names are dropped by the single-item
     * add methods. The map form gives one interceptor per channel per bundle.
     */
    public void addRequestModuleInterceptors(IMCRequestModuleInterceptors requestModuleInterceptors) {
        if (requestModuleInterceptors == null) {
            return;
        }

        Collection<MCRequestModuleInterceptor> interceptors = requestModuleInterceptors.getRequestModuleInterceptors();
        if (interceptors != null) {
            for (MCRequestModuleInterceptor interceptor : interceptors) {
                addRequestModuleInterceptor(interceptor);
            }
        }

        Map<String, MCRequestModuleInterceptor> interceptorMap = requestModuleInterceptors.getRequestModuleInterceptorsByChannel();
        if (interceptorMap != null) {
            for (Map.Entry<String, MCRequestModuleInterceptor> entry : interceptorMap.entrySet()) {
                addRequestModuleInterceptorByChannel(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Undoes addRequestModuleInterceptors by asking the bundle again for its interceptors and
     * removing each one. The bundle must return the same instances it returned when added, because
     * removal matches on equality.
     */
    public void removeRequestModuleInterceptors(IMCRequestModuleInterceptors requestModuleInterceptors) {
        if (requestModuleInterceptors == null) {
            return;
        }

        Collection<MCRequestModuleInterceptor> interceptors = requestModuleInterceptors.getRequestModuleInterceptors();
        if (interceptors != null) {
            for (MCRequestModuleInterceptor interceptor : interceptors) {
                removeRequestModuleInterceptor(interceptor);
            }
        }

        Map<String, MCRequestModuleInterceptor> interceptorMap = requestModuleInterceptors.getRequestModuleInterceptorsByChannel();
        if (interceptorMap != null) {
            for (Map.Entry<String, MCRequestModuleInterceptor> entry : interceptorMap.entrySet()) {
                removeRequestModuleInterceptorByChannel(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Set once the ServiceLoader bundles are registered. It is checked outside the lock as a fast
     * path, then checked again inside the lock.
     */
    private boolean mIsHandledRequestModuleInterceptorsFromServiceLoader;

    private void handleRequestModuleInterceptorsFromServiceLoader() {
        if (mIsHandledRequestModuleInterceptorsFromServiceLoader) {
            return;
        }

        // Returns without setting the flag, so a later lookup tries again once the ServiceLoader
        // is ready. Until then, only manually added interceptors are returned.
        if (!com.sankuai.meituan.serviceloader.ServiceLoader.isInitialized()) {
            return;
        }

        // Two threads can both pass the first check. The second one to take the lock sees the flag
        // already set and returns, so the bundles are registered only once.
        synchronized (this) {
            if (mIsHandledRequestModuleInterceptorsFromServiceLoader) {
                return;
            }

            List list = com.sankuai.meituan.serviceloader.ServiceLoader.createServices(IMCRequestModuleInterceptors.class, null, new Object[0]);
            if (list != null && !list.isEmpty()) {
                for (IMCRequestModuleInterceptors requestModuleInterceptors : (List<IMCRequestModuleInterceptors>) list) {
                    addRequestModuleInterceptors(requestModuleInterceptors);
                }
            }

            // The flag is set even when the loader returned no bundles, so the loader is not
            // queried again.
            mIsHandledRequestModuleInterceptorsFromServiceLoader = true;
        }
    }

    /**
     * Returns a new list holding one channel's interceptors. An unknown channel gives an empty
     * list, and changes to the returned list do not affect the registry.
     */
    public List<MCRequestModuleInterceptor> getRequestModuleInterceptorsByChannel(String channel) {
        handleRequestModuleInterceptorsFromServiceLoader();
        List<MCRequestModuleInterceptor> list = new CopyOnWriteArrayList<MCRequestModuleInterceptor>();
        final Collection<MCRequestModuleInterceptor> interceptors = mMCRequestModuleInterceptorMap.get(channel);
        if (interceptors != null) {
            list.addAll(interceptors);
        }

        return list;
    }

    /**
     * Concatenates the interceptors of each channel in the order given. For example, channels
     * ["a","b"] with a→[X] and b→[Y,X] give [X,Y,X]. A null or empty channel list gives an empty
     * list.
     */
    public List<MCRequestModuleInterceptor> getRequestModuleInterceptorsByChannel(List<String> channelList) {
        handleRequestModuleInterceptorsFromServiceLoader();
        List<MCRequestModuleInterceptor> list = new CopyOnWriteArrayList<MCRequestModuleInterceptor>();

        if (channelList != null && !channelList.isEmpty()) {
            for (String channel : channelList) {
                final Collection<MCRequestModuleInterceptor> interceptors = mMCRequestModuleInterceptorMap.get(channel);
                if (interceptors != null) {
                    list.addAll(interceptors);
                }
            }
        }
        return list;
    }

    public List<MCRequestModuleInterceptor> getRequestModuleInterceptors() {
        handleRequestModuleInterceptorsFromServiceLoader();
        // Returns a read-only view rather than a copy, so later adds and removes show through it.
        return Collections.unmodifiableList(mMCRequestModuleInterceptorList);
    }
}
