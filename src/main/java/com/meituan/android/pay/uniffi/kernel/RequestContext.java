/*
 * Bundles a StringQuad of options, a StringPair header, a LogEntry and a KernelConfig session into
 * one value, which ContextProvider2.getContext returns.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

public final class RequestContext {

    static {
        Paladin.record(-5401071471954228664L);
    }

    public StringQuad options;
    public StringPair header;
    public LogEntry logEntry;
    public KernelConfig session;
    public static ChangeQuickRedirect changeQuickRedirect;

    public RequestContext(
        StringQuad options,
        StringPair header,
        LogEntry logEntry,
        KernelConfig session

    ) {
        Object[] objArr = { options, header, logEntry, session };
        ChangeQuickRedirect changeQuickRedirect = RequestContext.changeQuickRedirect;
        // If a patch applies, PatchProxy builds the object and the assignments below do not run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "aad7212e2d7f14ddf3f12ef7dcd35fe3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "aad7212e2d7f14ddf3f12ef7dcd35fe3");
            return;
        }
        // Stores references, not copies, so later changes to the passed objects show through this
        // context.
        this.options = options;
        this.header = header;
        this.logEntry = logEntry;
        this.session = session;

    }

    /**
     * These accessors are private; other classes use the public fields.
     */
    private StringQuad getOptions() {
        return options;
    }
    private StringPair getHeader() {
        return header;
    }
    private LogEntry getLogEntry() {
        return logEntry;
    }
    private KernelConfig getSession() {
        return session;
    }
    private void setOptions(StringQuad k) {
        this.options = k;
    }
    private void setHeader(StringPair k) {
        this.header = k;
    }
    private void setLogEntry(LogEntry k) {
        this.logEntry = k;
    }
    private void setSession(KernelConfig k) {
        this.session = k;
    }

    @Override
    public final boolean equals(Object o_) {
        if (!(o_ instanceof RequestContext)) {
            return false;
        }
        RequestContext o = (RequestContext) o_;
        // Equality goes only as deep as each part's equals. StringPair and LogEntry compare field
        // by field, so contexts built from equal parts of those types match.
        return Objects.equals(options, o.options) &&Objects.equals(header, o.header) &&Objects.equals(logEntry, o.logEntry) &&Objects.equals(session, o.session) ;
    }

    @Override
    public final int hashCode() {
        // Combines the parts' own hash codes in the same order that equals compares them.
        return Objects.hash(options, header, logEntry, session);
    }

}
