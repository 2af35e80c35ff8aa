/*
 * Groups a tag, message, owner, detail and an Os value into one log record, with equality and
 * hashing over all five fields.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

public final class LogEntry {

    static {
        Paladin.record(4672939249258440967L);
    }

    public String tag;
    public String message;
    public String owner;
    /**
     * Compared with Objects.equals like the strings, so equality here depends on Os's own equals.
     */
    public Os os;
    public String detail;
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogEntry(
        String tag,
        String message,
        String owner,
        Os os,
        String detail

    ) {
        Object[] objArr = { tag, message, owner, os, detail };
        ChangeQuickRedirect changeQuickRedirect = LogEntry.changeQuickRedirect;
        // With a patch present, construction is dispatched to it and none of the five fields is
        // assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b63957806c4bf2e50d4db1dd87318cac", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b63957806c4bf2e50d4db1dd87318cac");
            return;
        }
        this.tag = tag;
        this.message = message;
        this.owner = owner;
        this.os = os;
        this.detail = detail;

    }

    /**
     * These private accessors serve this class only; other code goes through the public fields.
     */
    private String getTag() {
        return tag;
    }
    private String getMessage() {
        return message;
    }
    private String getOwner() {
        return owner;
    }
    private Os getOs() {
        return os;
    }
    private String getDetail() {
        return detail;
    }
    private void setTag(String k) {
        this.tag = k;
    }
    private void setMessage(String k) {
        this.message = k;
    }
    private void setOwner(String k) {
        this.owner = k;
    }
    private void setOs(Os k) {
        this.os = k;
    }
    private void setDetail(String k) {
        this.detail = k;
    }

    @Override
    public final boolean equals(Object o_) {
        if (!(o_ instanceof LogEntry)) {
            return false;
        }
        LogEntry o = (LogEntry) o_;
        // Compares field by field in declaration order and stops at the first mismatch; a null
        // field equals only another null.
        return Objects.equals(tag, o.tag) &&Objects.equals(message, o.message) &&Objects.equals(owner, o.owner) &&Objects.equals(os, o.os) &&Objects.equals(detail, o.detail) ;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields in the same order, so records that are equal under equals
        // hash equally.
        return Objects.hash(tag, message, owner, os, detail);
    }

}
