/*
 * Holds one mutable key and value string pair, with no validation.
 */
package com.meituan.android.knb.common.url_set_id.type;

public final class KeyValue2 {

    static {
        com.meituan.android.paladin.Paladin.record(-7765121262930999908L);
    }

    public String key;
    public String value;
}
