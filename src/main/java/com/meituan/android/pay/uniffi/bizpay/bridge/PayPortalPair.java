/*
 * Pairs an optional key with an optional value, each a SimpleOptional of String, and serves as the
 * details carried by BusinessPayPortalResult. Both fields are public and mutable. equals and
 * hashCode compare and hash the two wrappers, so pairs with equal contents match in hash-based
 * collections.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.SimpleOptional;

import java.util.Objects;

public final class PayPortalPair {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1648359249450729501L);
    }

    public SimpleOptional<String> key;
    public SimpleOptional<String> value;

    public PayPortalPair(
            SimpleOptional<String> key, SimpleOptional<String> value) {
        // When PatchProxy handles the constructor, both fields are left null.
        Object[] objects = new Object[]{key, value};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "1137b704971378a8359e36a205b21b05", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "1137b704971378a8359e36a205b21b05");
            return;
        }
        this.key = key;
        this.value = value;
    }

    private SimpleOptional<String> getKey() {
        return this.key;
    }

    private SimpleOptional<String> getValue() {
        return this.value;
    }

    private void setKey(SimpleOptional<String> key) {
        this.key = key;
    }

    private void setValue(SimpleOptional<String> value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof PayPortalPair) {
            PayPortalPair other = (PayPortalPair) o;
            return (
                (Objects.equals(this.key, other.key)) &&
                (Objects.equals(this.value, other.value))
            );
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The result depends on each wrapper's own hashCode, and a field holding null contributes
        // 0.
        return Objects.hash(key, value);
    }
}
