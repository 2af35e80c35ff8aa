/*
 * Builds and parses the router packet that reports a user login. The setters fill four fields.
 * marshall stamps the login URI from RouteUris, pushes uid, timestamp, deviceType and linkId in
 * that order, and hands off to the ProtoPacket base. unmarshall lets the base parse the bytes and
 * then pops the same four values in the same order. Several methods first ask PatchProxy whether
 * changeQuickRedirect redirects them; if it does, they run the dispatched code instead of their
 * own body.
 */
package com.sankuai.xm.proto.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

/***********************************************************************
 * proto analysis
 * 服务协议类
 ************************************************************************/
public class PReportUserLogin extends ProtoPacket {
    /**
     * Static hook shared by all instances and passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long                      uid;
    private long                      timestamp;
    private short                     deviceType;
    private String                    linkId;

    public PReportUserLogin() {
        // The body is empty, so a redirected call only adds the dispatched work; otherwise the
        // fields keep their defaults (0 for the numbers, null for linkId).
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5206e7c57ff132a1ce75ce13b7439329", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5206e7c57ff132a1ce75ce13b7439329", new Class[0], Void.TYPE);
        }
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        // When a redirect applies, the dispatched code runs instead of the assignment, so uid is
        // left unchanged unless that code sets it.
        if (PatchProxy.isSupport(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "3e3524a279faa45c59af929193d1d50d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uid)}, this, changeQuickRedirect, false, "3e3524a279faa45c59af929193d1d50d", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.uid = uid;
        }
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "d31848db7504bbef5a3aa272979b2cef", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "d31848db7504bbef5a3aa272979b2cef", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.timestamp = timestamp;
        }
    }

    public short getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(short deviceType) {
        // Unlike setUid and setTimestamp, this assignment is not routed through PatchProxy.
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5436b7f25cae0b54d276d286834ef39", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5436b7f25cae0b54d276d286834ef39", new Class[0], byte[].class);
        }
        // The URI is set on each marshall call rather than in the constructor, so a packet gets
        // the login URI only once marshall runs.
        setUri(RouteUris.URI_ROUTE_USER_LOGIN);
        // This is the wire order, and unmarshall pops uid, timestamp, deviceType and linkId in
        // exactly this sequence; reordering one side alone would misread every field.
        pushInt64(uid);
        pushInt64(timestamp);
        pushShort(deviceType);
        pushString16(linkId);
        // The base class turns the values pushed above into the returned byte array.
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "95eaa89779deb33ae177aab17a8d2ebd", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "95eaa89779deb33ae177aab17a8d2ebd", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base parse must run first so that the pops below read from the data it has prepared
        // from bytes.
        super.unmarshall(bytes);
        uid = popInt64();
        timestamp = popInt64();
        deviceType = popShort();
        linkId = popString16();
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "779b5314caec932b3d37e7d54bdaaf87", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "779b5314caec932b3d37e7d54bdaaf87", new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("PReportUserLogin{");
        sb.append("uid=").append(uid);
        sb.append(", timestamp=").append(timestamp);
        sb.append(", deviceType=").append(deviceType);
        // linkId is wrapped in single quotes, and a null linkId prints as 'null', e.g.
        // PReportUserLogin{uid=7, timestamp=100, deviceType=1, linkId='null'}.
        sb.append(", linkId='").append(linkId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
