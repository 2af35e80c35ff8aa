/*
 * Carries two lists of UItem entries between router peers, one for users logging in and one for
 * users leaving. marshall stamps the sync URI and pushes the login array before the leave array.
 * unmarshall lets the ProtoPacket base parse the bytes, then pops two UItem arrays in the same
 * order and copies each into a typed UItem array.
 */
package com.sankuai.xm.proto.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.IProtoPacket;
import com.sankuai.xm.protobase.ProtoPacket;

/***********************************************************************
 * proto analysis
 * 服务协议类
 ************************************************************************/
public class PRouteSyncUList extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until it is set or until unmarshall reads a non-null array.
     */
    private UItem[]                   loginUids;
    private UItem[]                   leaveUids;

    public PRouteSyncUList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c62d2bed97565c4da88a028eb3db315", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c62d2bed97565c4da88a028eb3db315", new Class[0], Void.TYPE);
        }
    }

    public UItem[] getLoginUids() {
        return this.loginUids;
    }

    public void setLoginUids(UItem[] loginUids) {
        this.loginUids = loginUids;
    }

    public UItem[] getLeaveUids() {
        return this.leaveUids;
    }

    public void setLeaveUids(UItem[] leaveUids) {
        this.leaveUids = leaveUids;
    }

    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4803f625d1b5f23698d7a00be4d74d0", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4803f625d1b5f23698d7a00be4d74d0", new Class[0], byte[].class);
        }
        setUri(RouteUris.URI_ROUTE_SYNC_ULIST);
        // The login list goes first; unmarshall relies only on this order to tell the two lists
        // apart.
        pushMarshallArray(loginUids);
        pushMarshallArray(leaveUids);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "532871816bfc57b887431a8ab736638c", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "532871816bfc57b887431a8ab736638c", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        super.unmarshall(bytes);
        // popMarshallArray returns IProtoPacket elements, so each one is cast into a fresh UItem
        // array. A null result leaves loginUids as it was, while an empty array yields a
        // zero-length UItem array.
        IProtoPacket[] packets = popMarshallArray(UItem.class);
        if (packets != null) {
            loginUids = new UItem[packets.length];
            for (int i = 0; i < packets.length; i++) {
                loginUids[i] = (UItem) packets[i];
            }
        }
        // packets is reused for the second list, which is read right after the first.
        packets = popMarshallArray(UItem.class);
        if (packets != null) {
            leaveUids = new UItem[packets.length];
            for (int i = 0; i < packets.length; i++) {
                leaveUids[i] = (UItem) packets[i];
            }
        }
    }
}
