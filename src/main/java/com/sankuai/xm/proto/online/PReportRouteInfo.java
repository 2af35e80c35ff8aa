/*
 * Reports which online users sit behind each node address, as a map from PNodeAddress to a set of
 * POnlineUItem entries, sent under its own URI.
 */
package com.sankuai.xm.proto.online;

import com.sankuai.xm.proto.transport.PNodeAddress;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Map;
import java.util.Set;

public class PReportRouteInfo extends ProtoPacket {
    private Map<PNodeAddress, Set<POnlineUItem>> users;

    public PReportRouteInfo() {
    }

    public Map<PNodeAddress, Set<POnlineUItem>> getUsers() {
        return users;
    }

    public void setUsers(Map<PNodeAddress, Set<POnlineUItem>> users) {
        this.users = users;
    }

    public byte[] marshall() {
        setUri(393236);
        // The whole map goes out in one push; no other field is written.
        pushMap16WithData32(users);
        return super.marshall();
    }

    public void unmarshall(byte[] bs) {
        super.unmarshall(bs);
        // New PNodeAddress and POnlineUItem instances are passed so the base class knows which
        // types to decode for keys and set elements.
        this.users = this.popMap16WithSet32Value(new PNodeAddress(), new POnlineUItem());
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PReportRouteInfo={");
        builder.append("users=").append(users);
        builder.append('}');
        return builder.toString();
    }
}
