/*
 * Outgoing TLS payload that is both an SPackage and a DataUpdater, so its buffer can be swapped
 * after creation. The constructor hands the buffer to the SPackage base and also keeps it in its
 * own data field, which the overridden data() returns. _update later replaces that field with
 * another package's buffer, so later data() calls see the new bytes.
 */
package com.dianping.nvtlstunnel;

import com.dianping.nvtunnelkit.core.DataUpdater;
import com.dianping.nvtunnelkit.kit.SPackage;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;

/**
 * Description: Tls协议的待发送消息的包装类
 */
public class TlsSPackage extends SPackage implements DataUpdater<SPackage> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2620060825868981754L);
    }

    /**
     * volatile so a buffer swapped in by _update on one thread is seen by data() on another.
     */
    public volatile ByteBuffer data;

    public static TlsSPackage from(ByteBuffer data) {
        Object[] args = {data};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "5628082d68c408b89473cbd559712492",
                4611686018427387904L)) {
            return (TlsSPackage) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "5628082d68c408b89473cbd559712492");
        }
        return new TlsSPackage(data);
    }

    public TlsSPackage(ByteBuffer data) {
        // Runs before the PatchProxy check, as Java requires, so the base class receives the
        // buffer even when construction is redirected.
        super(data);
        Object[] args = {data};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3d6e6cb44f95b007cdcbd41146f7adbd",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3d6e6cb44f95b007cdcbd41146f7adbd");
            return;
        }
        this.data = data;
    }

    @Override
    public ByteBuffer data() {
        return data;
    }

    @Override
    public void _update(SPackage sPackage) {
        Object[] args = {sPackage};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a5779cb5f98aedbd9aad4ab9fecf796a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a5779cb5f98aedbd9aad4ab9fecf796a");
            return;
        }
        // Only this field changes; this method does not pass the new buffer to the superclass.
        this.data = sPackage.data();
    }
}
