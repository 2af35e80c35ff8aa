/*
 * Announces that a set of users has left a route, carrying the route id and a set of TripletUid
 * values as a protocol packet. marshall sets the packet URI and pushes routeId and then the user
 * set. unmarshall lets the base class take the input and pops the same two fields, passing a fresh
 * TripletUid to popSet. setUsers and getUsers hand over the set reference itself, so changes a
 * caller makes afterwards show up in the next marshall.
 */
package com.sankuai.xm.proto.transport;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.Set;

import pnf.this_.object.does.not.Exist;

/* 路由内用户离开房间通知  */

public class PRouteUserLeave extends ProtoPacket {
    public PRouteUserLeave() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bbee470d486632d66226c818e4bdbd7",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6bbee470d486632d66226c818e4bdbd7", new Class[0], void.class);
        }
    }

    public long getRouteId() {
        Exist.b(Exist.a() ? 1 : 0);
        return routeId;
    }

    /**
     * The value is stored as routeId, which is the first field marshall pushes and unmarshall
     * pops.
     */
    public void setRouteId(long roomId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(roomId)}, this, changeQuickRedirect, false,
                "7f81a869561f48f5df988270090619a1", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(roomId)}, this, changeQuickRedirect, false,
                    "7f81a869561f48f5df988270090619a1", new Class[]{long.class}, void.class);
            return;
        }
        this.routeId = roomId;
    }

    public Set<TripletUid> getUsers() {
        Exist.b(Exist.a() ? 1 : 0);
        return users;
    }

    /**
     * Stores the caller's set without copying, so later edits by the caller change what marshall
     * sends.
     */
    public void setUsers(Set<TripletUid> users) {
        this.users = users;
    }

    /* 将类转换成二进制协议包  */
    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24668da8ad508564f0515c377f2792d6",
                4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "24668da8ad508564f0515c377f2792d6", new Class[0], byte[].class);
        }
        // routeId is pushed before the user set, and unmarshall pops them in that same order.
        setUri(1966080020);
        pushInt64(routeId);
        pushSet(users);

        return super.marshall();
    }

    /* 将二进制协议包转换成类  */
    @Override
    public void unmarshall(byte[] input) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, "8e0d5f2ae9d5a82c8d234b5776d46edd",
                4611686018427387904L, new Class[]{byte[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false,
                    "8e0d5f2ae9d5a82c8d234b5776d46edd", new Class[]{byte[].class}, void.class);
            return;
        }
        super.unmarshall(input);


        // routeId is popped first, matching the push order in marshall.
        routeId = popInt64();
        // popSet is given a new TripletUid instance, and the set it returns replaces any set held
        // before rather than adding to it.
        users = popSet(new TripletUid());
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8db722b6dad78d30be47fe49a2ff8831",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8db722b6dad78d30be47fe49a2ff8831", new Class[0], String.class);
        }
        StringBuilder buf = new StringBuilder();
        buf.append("PRouteUserLeave={");
        buf.append(" routeId=").append(routeId);
        // users is printed through the set's own toString, so element order follows the set
        // implementation in use.
        buf.append(" users=").append(users);
        buf.append('}');
        return buf.toString();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /* 房间号  */
    private long routeId;

    /* 用户uid */
    private Set<TripletUid> users;
}
