package com.meituan.android.raptor.linker;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/**
 * A global tag set: for group "knb" the name is the trace id and values are the tags attached to
 * every log of that trace.
 */
public final class RaptorTag {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String group;
    public String name;
    public Map<String, Object> values;

    public RaptorTag(String group, String name, Map<String, Object> values) {
        this.group = group;
        this.name = name;
        this.values = values;
    }
}
