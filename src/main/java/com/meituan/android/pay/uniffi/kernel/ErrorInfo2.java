/*
 * A value holder for a nullable Integer code and a nullable Boolean retryable flag; equality and
 * hashing are both field by field, so two instances holding the same pair are interchangeable as
 * map keys.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

public final class ErrorInfo2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Integer code;
    
    public Boolean retryable;

    static {
        Paladin.record(8258243086681975766L);
    }
    
    /**
     * If PatchProxy reports that a patch handles this constructor, it returns before either field
     * is assigned, so only the patch decides the fields' contents.
     */
    public ErrorInfo2(Integer code, Boolean retryable) {
        Object[] args = {code, retryable};
        ChangeQuickRedirect changeQuickRedirect = ErrorInfo2.changeQuickRedirect;
        // Robust hot-patch hook: a loaded patch takes over construction.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5a4b26486a47b2fc6b7ced5a655fab0b",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5a4b26486a47b2fc6b7ced5a655fab0b");
            return;
        }
        this.code = code;
        this.retryable = retryable;
    }

    private Integer getCode() {
        return code;
    }

    private Boolean getRetryable() {
        return retryable;
    }

    private void setCode(Integer code) {
        this.code = code;
    }

    private void setRetryable(Boolean retryable) {
        this.retryable = retryable;
    }
    
    /**
     * instanceof rejects null and other types, and Objects.equals treats two null fields as equal,
     * so new ErrorInfo2(null, null) equals another ErrorInfo2(null, null).
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ErrorInfo2)) {
            return false;
        }
        ErrorInfo2 other = (ErrorInfo2) o;
        return
            Objects.equals(this.code, other.code)
                && Objects.equals(this.retryable, other.retryable);
    }
    
    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, which keeps equal instances on equal
        // hash codes.
        return Objects.hash(code, retryable);
    }
    
}
