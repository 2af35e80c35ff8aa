/*
 * Builds and parses the router packet that reports a user logout. Its fields and layout are the
 * same as the login report; only the URI set in marshall differs. marshall pushes uid, timestamp,
 * deviceType and linkId after setting the logout URI, then lets the ProtoPacket base produce the
 * bytes. unmarshall has the base parse the input and pops the four values back in the same order.
 * Guarded methods consult PatchProxy with changeQuickRedirect and run the dispatched code in place
 * of their body when a redirect applies.
 */
package com.sankuai.xm.proto.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

/***********************************************************************
 * proto analysis
 * 服务协议类
 ************************************************************************/
public class PReportUserLogout extends ProtoPacket {
    /**
     * One static hook for the class, handed to each PatchProxy.isSupport and accessDispatch call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long                      uid;
    private long                      timestamp;
    private short                     deviceType;
    private String                    linkId;

    public PReportUserLogout() {
        // Nothing follows the dispatch because the constructor has no body of its own to skip.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28951f03c2e98d622e4d1e187e45bf35", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28951f03c2e98d622e4d1e187e45bf35", new Class[0], Void.TYPE);
        }
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "6545069938b138ad19b1b1e58a006f7b", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "6545069938b138ad19b1b1e58a006f7b", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        // A redirected call bypasses the assignment, so timestamp is only changed if the
        // dispatched code does it.
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "92f9fb68a99f8473214534d010705fab", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "92f9fb68a99f8473214534d010705fab", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.timestamp = timestamp;
        }
    }

    public short getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(short deviceType) {
        // No PatchProxy guard here, so this setter always assigns directly.
        this.deviceType = deviceType;
    }

    public String getLinkId() {
        return this.linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    @Override
    public byte[] marshall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60ebfe47f24f99ff81b02d56a51aee91", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60ebfe47f24f99ff81b02d56a51aee91", new Class[0], byte[].class);
        }
        // Logout is told apart from login only by this URI; the payload bytes have the same
        // layout.
        setUri(RouteUris.URI_ROUTE_USER_LOGOUT);
        // Push order must stay in step with the pops in unmarshall, or each field lands in the
        // wrong member.
        pushInt64(uid);
        pushInt64(timestamp);
        pushShort(deviceType);
        pushString16(linkId);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "fde0fb12c7c0e3581a2bbb8a61a8e82b", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "fde0fb12c7c0e3581a2bbb8a61a8e82b", new Class[]{byte[].class}, Void.TYPE);
            // Return so that the dispatched result replaces the parsing below rather than running
            // before it.
            return;
        }
        // The base parse comes first; the pops below depend on the state it sets from bytes.
        super.unmarshall(bytes);
        uid = popInt64();
        timestamp = popInt64();
        deviceType = popShort();
        // If linkId was null when sent, what comes back here depends on how pushString16 and
        // popString16 encode it.
        linkId = popString16();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94a1f9b69db346d20e4fd17f9181c8e6", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94a1f9b69db346d20e4fd17f9181c8e6", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PReportUserLogout{");
        sb.append("uid=").append(uid);
        sb.append(", timestamp=").append(timestamp);
        sb.append(", deviceType=").append(deviceType);
        // A null linkId appears as 'null' between the quotes, e.g. PReportUserLogout{uid=7,
        // timestamp=100, deviceType=2, linkId='null'}.
        sb.append(", linkId='").append(linkId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
