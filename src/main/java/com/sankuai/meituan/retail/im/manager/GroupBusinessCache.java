/*
 * Keeps group business info in memory, keyed by a positive long, and shares it through one lazily
 * created instance. put skips non-positive keys and null values, and get returns null for keys
 * never stored or already removed.
 */
package com.sankuai.meituan.retail.im.manager;

import com.sankuai.meituan.health.model.GroupBusinessInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

/**
 * 群聊相关业务缓存
 */
public final class GroupBusinessCache {

    /**
     * Backed by a ConcurrentHashMap, so put, remove and get can be called from different threads
     * without outside locking.
     */
    public final Map<Long, GroupBusinessInfo> groupInfoCache;

    public GroupBusinessCache() {
        groupInfoCache = new ConcurrentHashMap<>();
    }

    public static GroupBusinessCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 添加群对应的信息
     *
     * @param key    key
     * @param status 营业状态
     */
    public void put(final long key, GroupBusinessInfo status) {
        // Rejects a key of 0 or below and null info, so a caller passing an unset id leaves the
        // cache unchanged.
        if (key <= 0 || status == null) {
            return;
        }
        groupInfoCache.put(key, status);
    }

    /**
     * 手动从缓存中移除
     *
     * @param key key
     */
    public void remove(final long key) {
        try {
            groupInfoCache.remove(key);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 获取群对应的信息
     *
     * @param key key
     * @return 营业状态
     */
    @Nullable
    public GroupBusinessInfo get(final long key) {
        if (groupInfoCache.containsKey(key)) {
            return groupInfoCache.get(key);
        }
        return null;
    }

    private final static class InstanceHolder {
        public static final GroupBusinessCache instance = new GroupBusinessCache();

        public static GroupBusinessCache getInstance() {
            return instance;
        }
    }

}
