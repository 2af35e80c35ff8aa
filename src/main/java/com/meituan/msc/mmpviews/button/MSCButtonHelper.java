package com.meituan.msc.mmpviews.button;

import android.text.TextUtils;

/**
 * Turns a button's size, type, plain and disabled attributes into the class names the page's
 * button styles are written against (e.g. "button-mini button-primary button-plain"), and the
 * matching hover class names.
 */
public class MSCButtonHelper {
    private String size;
    private String type;
    private boolean plain;
    private boolean disabled;

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPlain(boolean plain) {
        this.plain = plain;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /** Space-separated class names for the set attributes; "" when none is set. */
    public String getClassNames() {
        StringBuilder sb = new StringBuilder();
        append(sb, TextUtils.isEmpty(size) ? null : "button-" + size);
        append(sb, TextUtils.isEmpty(type) ? null : "button-" + type);
        append(sb, plain ? "button-plain" : null);
        append(sb, disabled ? "button-disabled" : null);
        return sb.toString();
    }

    /** Space-separated hover class names for the type and plain attributes; "" when none is set. */
    public String getHoverClassNames() {
        StringBuilder sb = new StringBuilder();
        append(sb, TextUtils.isEmpty(type) ? null : "button-" + type + "-hover");
        append(sb, plain ? "button-plain-hover" : null);
        return sb.toString();
    }

    private static void append(StringBuilder sb, String name) {
        if (name == null) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(' ');
        }
        sb.append(name);
    }
}
