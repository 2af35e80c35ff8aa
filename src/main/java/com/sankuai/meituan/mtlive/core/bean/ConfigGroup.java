/*
 * Holds one named group of configuration items as public fields. Each entry in items is a
 * ConfigItem, which in turn carries key/value pairs. Both fields stay null until they are
 * assigned.
 */
package com.sankuai.meituan.mtlive.core.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class ConfigGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-962058955605629298L);
    }

    public String name;
    public List<ConfigItem> items;

    private String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    private List<ConfigItem> getItems() {
        return items;
    }

    private void setItems(List<ConfigItem> items) {
        this.items = items;
    }
}
