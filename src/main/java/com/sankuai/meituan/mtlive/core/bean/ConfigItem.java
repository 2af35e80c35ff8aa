/*
 * Holds a named configuration item whose pairs list carries NameValuePair2 entries, the level
 * between ConfigGroup and the single key/value pairs. The name and the list both start null.
 */
package com.sankuai.meituan.mtlive.core.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class ConfigItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5403917786648478767L);
    }

    public String name;
    public List<NameValuePair2> pairs;

    private String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    private List<NameValuePair2> getPairs() {
        return pairs;
    }

    private void setPairs(List<NameValuePair2> pairs) {
        this.pairs = pairs;
    }
}
