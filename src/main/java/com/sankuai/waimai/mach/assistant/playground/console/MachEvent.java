/*
 * Holds a named event with a parameter map; two events are equal when their names match and their
 * parameter maps hold equal entries.
 */
package com.sankuai.waimai.mach.assistant.playground.console;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

import java.util.Map;

public final class MachEvent {
    static {
        Paladin.record(-5858261642108462341L);
    }

    public String name;

    public Map<String, Object> params;

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MachEvent)) {
            return false;
        }
        return TextUtils.equals(name, ((MachEvent) object).name) && params.equals(((MachEvent) object).params);
    }
}
