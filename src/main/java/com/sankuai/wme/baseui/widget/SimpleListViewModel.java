/*
 * Pools detached rows in two levels of maps, first by adapter key and then by view type, each
 * leading to a list of views. cacheView appends, creating the inner map and list on first use.
 * obtainCachedView takes from the front, so views come back first in, first out. As an
 * activity-scoped ViewModel, the pool outlives any single SimpleListView in that activity.
 */
package com.sankuai.wme.baseui.widget;

import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.wme.utils.CollectionUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * View cache for {@see SimpleListView}
 *
 */
public class SimpleListViewModel extends ViewModel {

    /**
     * Keys compare by equals and hashCode. A view stored under tag objects is found only by a
     * lookup with an equal Class and boxed int.
     */
    private Map<Object, Map<Object, List<View>>> viewCache = new HashMap<>(16);

    public final void cacheView(Object adapterClass, Object viewType, View view) {
        Map<Object, List<View>> adapterCache;
        if (viewCache.containsKey(adapterClass)) {
            adapterCache = viewCache.get(adapterClass);
        } else {
            adapterCache = new HashMap<>(8);
            viewCache.put(adapterClass, adapterCache);
        }

        List<View> cachedViews;
        if (adapterCache.containsKey(viewType)) {
            cachedViews = adapterCache.get(viewType);
        } else {
            cachedViews = new LinkedList<>();
            adapterCache.put(viewType, cachedViews);
        }
        cachedViews.add(view);
    }

    @Nullable
    View obtainCachedView(Class adapterClass, int viewType) {
        if (viewCache.containsKey(adapterClass)) {
            Map<Object, List<View>> adapterCache = viewCache.get(adapterClass);
            List<View> cachedViews = adapterCache.get(viewType);
            if (!CollectionUtil.isEmpty(cachedViews)) {
                // Removing the head hands each view out at most once; a missing or empty list
                // gives null instead.
                return cachedViews.remove(0);
            }
        }
        return null;
    }
}
