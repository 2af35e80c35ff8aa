/*
 * Holds a key string and a value string as one value, equal and hashed by both fields;
 * RequestContext carries one as its header.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Objects;

public final class StringPair {

    static {
        Paladin.record(-8732621664011319315L);
    }

    public String key;
    public String value;
    public static ChangeQuickRedirect changeQuickRedirect;

    public StringPair(
        String key,
        String value

    ) {
        // Either argument may be null, since equals and hashCode both accept null fields.
        this.key = key;
        this.value = value;

    }

    private String getKey() {
        return key;
    }
    private String getValue() {
        return value;
    }
    private void setKey(String k) {
        this.key = k;
    }
    private void setValue(String k) {
        this.value = k;
    }

    @Override
    public final boolean equals(Object o_) {
        if (!(o_ instanceof StringPair)) {
            return false;
        }
        StringPair o = (StringPair) o_;
        // Key and value must both match, so a pair with its two strings swapped is not equal.
        return Objects.equals(key, o.key) &&Objects.equals(value, o.value) ;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(key, value);
    }

}
