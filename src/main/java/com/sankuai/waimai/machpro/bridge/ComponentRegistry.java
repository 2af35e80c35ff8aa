/*
 * Maps numeric ids to MPComponent objects in a per-instance HashMap, while ids come from one
 * static counter shared by every registry instance.
 */
package com.sankuai.waimai.machpro.bridge;

import android.support.annotation.MainThread;

import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.util.CssValueParser;

import java.util.HashMap;
import java.util.Map;

public final class ComponentRegistry {
    // 所有实例共用同一个自增ID
    private static long nextId = 0;
    private Map<Long, MPComponent> components = new HashMap<>();

    public ComponentRegistry() {

    }

    /**
     * Returns the current counter value and then advances it, so the first id handed out in the
     * process is 0.
     */
    public final long allocateId() {
        return nextId++;
    }

    @MainThread
    public final void putComponent(long elementId, MPComponent view) {
        components.put(elementId, view);
    }

    public final MPComponent getComponent(long componentId) {
        return components.get(componentId);
    }

    private void removeComponentAsync(final long elementId) {
        CssValueParser.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                components.remove(elementId);
            }
        });
    }
}
