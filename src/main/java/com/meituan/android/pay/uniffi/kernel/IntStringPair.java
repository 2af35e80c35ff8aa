/*
 * Pairs an integer code with a message as a value type whose equality and hash cover both fields.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

public final class IntStringPair {

    static {
        Paladin.record(7625930242280615984L);
    }

    public Integer code;
    public String message;
    public static ChangeQuickRedirect changeQuickRedirect;

    public IntStringPair(
        Integer code,
        String message

    ) {
        Object[] objArr = { code, message };
        ChangeQuickRedirect changeQuickRedirect = IntStringPair.changeQuickRedirect;
        // A registered patch takes over construction here, and the assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8215ab3c77eebdfd3675f923532a78dc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8215ab3c77eebdfd3675f923532a78dc");
            return;
        }
        this.code = code;
        this.message = message;

    }

    /**
     * These accessors are private; callers use the public fields.
     */
    private Integer getCode() {
        return code;
    }
    private String getMessage() {
        return message;
    }
    private void setCode(Integer k) {
        this.code = k;
    }
    private void setMessage(String k) {
        this.message = k;
    }

    @Override
    public final boolean equals(Object o_) {
        // Also rejects null, since instanceof is false for null.
        if (!(o_ instanceof IntStringPair)) {
            return false;
        }
        IntStringPair o = (IntStringPair) o_;
        return Objects.equals(code, o.code) &&Objects.equals(message, o.message) ;
    }

    @Override
    public final int hashCode() {
        // Objects.hash starts at 1 and folds each field as 31 * result + hash, so code 1 with a
        // null message gives 31 * (31 + 1) + 0 = 992.
        return Objects.hash(code, message);
    }

}
