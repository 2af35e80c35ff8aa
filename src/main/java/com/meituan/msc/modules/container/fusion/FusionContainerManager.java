package com.meituan.msc.modules.container.fusion;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The open containers of each app (by appId), so containers of one app can be found and dropped.
 */
public final class FusionContainerManager {
    private static final Map<String, Set<Integer>> containers = new ConcurrentHashMap<>();

    private FusionContainerManager() {
    }

    public static synchronized void addContainer(String appId, int containerId) {
        if (appId == null) {
            return;
        }
        Set<Integer> ids = containers.get(appId);
        if (ids == null) {
            ids = new CopyOnWriteArraySet<>();
            Set<Integer> existing = ((ConcurrentHashMap<String, Set<Integer>>) containers).putIfAbsent(appId, ids);
            if (existing != null) {
                ids = existing;
            }
        }
        ids.add(containerId);
    }

    public static synchronized void removeContainer(String appId, int containerId) {
        if (appId == null) {
            return;
        }
        Set<Integer> ids = containers.get(appId);
        if (ids != null) {
            ids.remove(containerId);
            if (ids.isEmpty()) {
                containers.remove(appId);
            }
        }
    }
}
