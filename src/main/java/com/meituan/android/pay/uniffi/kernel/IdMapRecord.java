/*
 * Holds a code, a string map of extras and an optional string payload as one value, compared and
 * hashed across all three fields.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.SimpleOptional;

import java.util.Map;
import java.util.Objects;

public final class IdMapRecord {

    static {
        Paladin.record(-513493965014686247L);
    }

    public Integer code;
    public Map<String, String> extras;
    public SimpleOptional<String> payload;
    public static ChangeQuickRedirect changeQuickRedirect;

    public IdMapRecord(
        Integer code,
        Map<String, String> extras,
        SimpleOptional<String> payload

    ) {
        Object[] objArr = { code, extras, payload };
        ChangeQuickRedirect changeQuickRedirect = IdMapRecord.changeQuickRedirect;
        // When PatchProxy reports a patch, construction is dispatched to it and the field
        // assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4a1a704a4dd167874f59ef0dd8b0a381", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4a1a704a4dd167874f59ef0dd8b0a381");
            return;
        }
        this.code = code;
        this.extras = extras;
        this.payload = payload;

    }

    /**
     * These accessors are private, so outside code reads and writes the public fields directly.
     */
    private Integer getCode() {
        return code;
    }
    private Map<String, String> getExtras() {
        return extras;
    }
    private SimpleOptional<String> getPayload() {
        return payload;
    }
    private void setCode(Integer k) {
        this.code = k;
    }
    private void setExtras(Map<String, String> k) {
        this.extras = k;
    }
    private void setPayload(SimpleOptional<String> k) {
        this.payload = k;
    }

    @Override
    public final boolean equals(Object o_) {
        if (!(o_ instanceof IdMapRecord)) {
            return false;
        }
        IdMapRecord o = (IdMapRecord) o_;
        // Objects.equals treats two null fields as equal, and extras compare by Map.equals, so
        // maps with the same entries match whatever their iteration order.
        return Objects.equals(code, o.code) &&Objects.equals(extras, o.extras) &&Objects.equals(payload, o.payload) ;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal records always produce equal hashes.
        return Objects.hash(code, extras, payload);
    }

}
