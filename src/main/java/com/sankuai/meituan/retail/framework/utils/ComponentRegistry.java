/*
 * Keeps dynamic components keyed by display id in a concurrent map capped at 5000 entries, so
 * callers can register, look up, detach and remove them and reach each one's controller.
 * Registration is first-come: an id that is already present keeps its earlier component. Detaching
 * takes the child's view out of a registered root's ViewGroup before dropping the child's entry.
 * Several methods first ask PatchProxy whether a replacement is available and, if so, return its
 * dispatched result instead of running their own body.
 */
package com.sankuai.meituan.retail.framework.utils;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.googlecode.concurrentlinkedhashmap.ConcurrentLinkedHashMap;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Description:动态化组件注册信息中心，用于组件注册、获取，删除
 */
public final class ComponentRegistry {

    /**
     * With the default weigher each entry weighs one, so the map holds at most DEFAULT_CAPACITY
     * components and evicts the least recently used ones beyond that.
     */
    public final ConcurrentLinkedHashMap<String, DynamicAttrComponent2> components;

    public static final long DEFAULT_CAPACITY = 5000L;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3398073766360193785L);
    }

    public ComponentRegistry() {
        this.components = new ConcurrentLinkedHashMap.Builder<String, DynamicAttrComponent2>().maximumWeightedCapacity(
                DEFAULT_CAPACITY).build();
    }

    public final ComponentRegistry register(String displayId, DynamicAttrComponent2 component) {
        Object[] args = {displayId, component};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c8d55110147fccca2e3e2e21aa328941",
                4611686018427387904L)) {
            return (ComponentRegistry) PatchProxy.accessDispatch(args, this, redirect, false,
                    "c8d55110147fccca2e3e2e21aa328941");
        }
        // Null or empty ids are ignored, and a duplicate id keeps the earlier component; either
        // way the registry itself is returned so calls can be chained.
        if (TextStyleUtils.isEmptyOrNull(displayId) || components.containsKey(displayId)) {
            return this;
        }
        this.components.put(displayId, component);
        return this;
    }

    /**
     * Removes the entry whatever its value; an absent id changes nothing.
     */
    private void unregister(String displayId) {
        this.components.remove(displayId);
    }

    public final DynamicAttrComponent2 getComponent(String displayId) {
        // Returns null for an unregistered id; a read also counts as use in the map's eviction
        // order.
        return components.get(displayId);
    }

    /**
     * 将子组件的视图从根组件的视图中移除，并删除该子组件的注册信息
     */
    private void detachComponent(String rootDisplayId, String componentDisplayId) {
        // Both the child and the root must be registered, otherwise nothing is removed at all.
        DynamicAttrComponent2 component = getComponent(componentDisplayId);
        if (component == null) {
            return;
        }
        DynamicAttrComponent2 rootComponent = getComponent(rootDisplayId);
        if (rootComponent == null) {
            return;
        }
        // A root whose view is not a ViewGroup keeps its child views, yet the child's entry is
        // still dropped below.
        if (rootComponent.rootView instanceof ViewGroup) {
            ((ViewGroup) rootComponent.rootView).removeView(component.rootView);
        }
        components.remove(componentDisplayId);
    }

    @Nullable
    private <T extends AbstractDynamicViewController> T getController(String displayId) {
        Object[] args = {displayId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "989efbcced0091f5809331c1829b4c10",
                4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(args, this, redirect, false,
                    "989efbcced0091f5809331c1829b4c10");
        }
        // Empty or null ids and unregistered ids both yield null.
        if (TextUtils.isEmpty(displayId)) {
            return null;
        }
        DynamicAttrComponent2 component = getComponent(displayId);
        if (component == null) {
            return null;
        }
        return (T) component.controller;
    }

    private Map<String, DynamicAttrComponent2> getComponents() {
        // Hands out the live map, so changes made through it change the registry.
        return components;
    }

    /**
     * 根据组件注册的顺序获取组件对应map元素的迭代器
     */
    private Iterator<Map.Entry<String, DynamicAttrComponent2>> entryIterator() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c2c5625a338c3500a4c5930a4673c1fd",
                4611686018427387904L)) {
            return (Iterator) PatchProxy.accessDispatch(args, this, redirect, false,
                    "c2c5625a338c3500a4c5930a4673c1fd");
        }
        // ascendingMap gives an unmodifiable snapshot ordered from least to most recently used, so
        // later registrations do not show up in this iterator.
        return components.ascendingMap().entrySet().iterator();
    }

    private void clear() {
        components.clear();
    }

    /**
     * 根据keys在componentMap中找到对应的values
     */
    private List<DynamicAttrComponent2> getComponentsByKeys(List<String> displayIds) {
        Object[] args = {displayIds};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9c2976639a3f021fc23da6f56028b3fa",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, this, redirect, false,
                    "9c2976639a3f021fc23da6f56028b3fa");
        }
        List<DynamicAttrComponent2> componentList =
                new ArrayList<>();
        // The result follows the order of the given ids; unknown ids are skipped and repeated ids
        // appear once per repetition. Example: ids [a, x, a] with only a registered give [a, a].
        for (String id : displayIds) {
            DynamicAttrComponent2 component = components.get(id);
            if (component != null) {
                componentList.add(component);
            }
        }
        return componentList;
    }

    /**
     * 删除components中对应key的组件
     */
    private void removeComponents(List<String> displayIds) {
        Object[] args = {displayIds};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "50458117e0357275429653f70f418b70",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "50458117e0357275429653f70f418b70");
            return;
        }
        // Each id scans the entry set from the start and removes the first matching key, so ids
        // not in the map leave it unchanged and a list of n ids costs up to n full scans.
        for (String id : displayIds) {
            Iterator<Map.Entry<String, DynamicAttrComponent2>> entryIterator = components.entrySet().iterator();
            while (entryIterator.hasNext()) {
                if (TextUtils.equals(entryIterator.next().getKey(), id)) {
                    entryIterator.remove();
                    break;
                }
            }
        }
    }

    private Map<String, DynamicAttrComponent2> getComponentMap() {
        // Same live map as getComponents, not a copy.
        return components;
    }
}
