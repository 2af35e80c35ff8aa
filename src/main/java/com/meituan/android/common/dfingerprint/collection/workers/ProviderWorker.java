/*
 * Wraps an optional DFPInfoProvider and forwards each of its eight getters to it, returning
 * "unknown" from every one when no provider was given. The wrapped provider is set only in the
 * constructor and never replaced, so a wrapper built with null keeps answering "unknown". Each
 * getter first asks PatchProxy.isSupport whether to redirect; if so, it returns the String from
 * accessDispatch without touching the wrapped provider.
 */
package com.meituan.android.common.dfingerprint.collection.workers;

import com.meituan.android.common.dfingerprint.DFPInfoProvider;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProviderWorker implements DFPInfoProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Delegate for all getters; null means each getter yields UNKNOWN instead.
     */
    private DFPInfoProvider worker;
    /**
     * Fallback text; if the constructor is redirected, this and worker keep their null defaults,
     * so every getter then returns null.
     */
    private String UNKNOWN;

    static {
        PaladinResolver.resolve("064f47eb60cf148f91631b0ff97b6d93");
    }

    public ProviderWorker(DFPInfoProvider worker) {
        Object[] args = {worker};
        ChangeQuickRedirect changeQuickRedirect = ProviderWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dfe15d40c35b21a2749c795ea349df3c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dfe15d40c35b21a2749c795ea349df3c");
            return;
        }
        // Assigning null first and then copying only a non-null argument gives the same result as
        // a direct assignment: null in, null kept.
        this.worker = null;
        this.UNKNOWN = "unknown";
        if (worker != null) {
            this.worker = worker;
        }
    }

    @Override // com.meituan.android.common.dfingerprint.DFPInfoProvider
    public String getMagicNumber() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProviderWorker.changeQuickRedirect;
        // A redirected call returns the dispatched result cast to String; otherwise the field is
        // read once into a local so the null check and the call use the same reference.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "165ca301d17312ec52c6fb566a5e8d24", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "165ca301d17312ec52c6fb566a5e8d24");
        }
        DFPInfoProvider provider = this.worker;
        // With worker null this returns "unknown"; with a provider, its value is returned as is,
        // so a null or empty answer from the provider passes through unchanged.
        return provider == null ? this.UNKNOWN : provider.getMagicNumber();
    }

    @Override // com.meituan.android.common.dfingerprint.DFPInfoProvider
    public String getPushToken() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProviderWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cd476ea13dc7b5c49f1af7442ca125b3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cd476ea13dc7b5c49f1af7442ca125b3");
        }
        DFPInfoProvider provider = this.worker;
        // The push token comes only from the wrapped provider; this class holds no value of its
        // own for it.
        return provider == null ? this.UNKNOWN : provider.getPushToken();
    }

    @Override // com.meituan.android.common.dfingerprint.DFPInfoProvider
    public String getChannel() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProviderWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "89da101853bce9c871bce16575bbb7d9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "89da101853bce9c871bce16575bbb7d9");
        }
        DFPInfoProvider provider = this.worker;
        // The channel is not trimmed or checked, so an empty string from the provider is returned
        // rather than replaced by UNKNOWN.
        return provider == null ? this.UNKNOWN : provider.getChannel();
    }

    @Override // com.meituan.android.common.dfingerprint.DFPInfoProvider
    public String getUUID() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProviderWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4b982ad3f20abb9699f2d72523ee7ca1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4b982ad3f20abb9699f2d72523ee7ca1");
        }
        DFPInfoProvider provider = this.worker;
        // The UUID fallback is the same "unknown" text used by every getter, so a caller cannot
        // tell from the value alone which field was missing.
        return provider == null ? this.UNKNOWN : provider.getUUID();
    }

    @Override // com.meituan.android.common.dfingerprint.DFPInfoProvider
    public String source() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProviderWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "da7ed027122df286d18df58f71e98362", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "da7ed027122df286d18df58f71e98362");
        }
        DFPInfoProvider provider = this.worker;
        // Nothing is cached: each call reaches the wrapped provider again, so a value that changes
        // there is seen on the next call.
        return provider == null ? this.UNKNOWN : provider.source();
    }

    @Override // com.meituan.android.common.dfingerprint.DFPInfoProvider
    public String business() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProviderWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6623eacb73567869c924c59f3dd78026", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6623eacb73567869c924c59f3dd78026");
        }
        DFPInfoProvider provider = this.worker;
        // Exceptions thrown by the wrapped provider are not caught here and reach the caller.
        return provider == null ? this.UNKNOWN : provider.business();
    }

    @Override // com.meituan.android.common.dfingerprint.DFPInfoProvider
    public String dpid() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProviderWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c5135abeba9992cf041abca261eb4454", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c5135abeba9992cf041abca261eb4454");
        }
        DFPInfoProvider provider = this.worker;
        // Each getter passes its own key string to PatchProxy, so one getter can be redirected
        // while the others keep plain delegation.
        return provider == null ? this.UNKNOWN : provider.dpid();
    }

    @Override // com.meituan.android.common.dfingerprint.DFPInfoProvider
    public String optional() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProviderWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "228a015ef96be39d5491aecae0bb2015", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "228a015ef96be39d5491aecae0bb2015");
        }
        DFPInfoProvider provider = this.worker;
        // Like the other getters this takes no arguments, so the array handed to PatchProxy is
        // empty.
        return provider == null ? this.UNKNOWN : provider.optional();
    }
}
