/*
 * Carries the outcome of a clean step: a status code drawn from the integer constants below, an
 * offset, and a free-text reason. The code starts as UNSET until something assigns it.
 */
package com.meituan.met.mercury.load.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class InstantCleanResolution {

    /**
     * This is a member-less marker with source retention, so it documents which ints belong in
     * code but is gone after compilation and enforces nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResolutionCode {
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * UNSET is the only negative value. The rest run from 0 to 7 with no gaps, so a new status
     * needs a fresh number to stay distinct.
     */
    public static final int UNSET     = -1;
    public static final int SUCCESS   = 0;
    public static final int FAILED    = 1;
    public static final int SKIPPED   = 2;
    public static final int RUNNING   = 3;
    public static final int PENDING   = 4;
    public static final int CANCELLED = 5;
    public static final int TIMEOUT   = 6;
    public static final int ERROR     = 7;

    //处理结果状态码
    @ResolutionCode
    public int    code   = UNSET;
    public long   offset;
    public String reason;

    static {
        Paladin.record(7015967179390311808L);
    }

    private int getCode() {
        return this.code;
    }

    private void setCode(int code) {
        this.code = code;
    }

    private long getOffset() {
        return this.offset;
    }

    public final void setOffset(long offset) {
        Object[] args = {new Long(offset)};
        ChangeQuickRedirect changeQuickRedirect = InstantCleanResolution.changeQuickRedirect;
        // When PatchProxy.isSupport reports true, the call goes to PatchProxy.accessDispatch and
        // returns before offset is written here.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5f9ef75dd3eaf280711cf9ea0acfc6f9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5f9ef75dd3eaf280711cf9ea0acfc6f9");
            return;
        }
        this.offset = offset;
    }


    private String getReason() {
        return this.reason;
    }

    private void setReason(String reason) {
        this.reason = reason;
    }

}
