/*
 * Holds one string key and its string value as public fields, the innermost level under
 * ConfigItem. Neither field is checked, so either may be null or empty.
 */
package com.sankuai.meituan.mtlive.core.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class NameValuePair2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1751128336998963131L);
    }

    public String key;
    public String value;

    private String getKey() {
        return key;
    }

    private void setKey(String key) {
        this.key = key;
    }

    private String getValue() {
        return value;
    }

    private void setValue(String value) {
        this.value = value;
    }
}
