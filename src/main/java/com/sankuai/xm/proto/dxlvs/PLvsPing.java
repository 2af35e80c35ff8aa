/*
 * Status report from a relay server, giving its load and whether it can accept logins. marshall
 * sets URI 0x00020009 and pushes load, then canLogin. unmarshall has ProtoPacket parse the bytes
 * and pops the two fields back in the same order. The constructor, marshall, unmarshall and
 * toString can each be replaced by a PatchProxy redirect registered on changeQuickRedirect.
 */
package com.sankuai.xm.proto.dxlvs;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

/**
 * 中转服务器状态上报
 */
public class PLvsPing extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 服务器负载情况
    public int load;
    /**
     * Defaults to false, so a new ping reports that logins are not accepted until
     * setCanLogin(true) or unmarshall sets it.
     */
    public boolean canLogin;

    /**
     * Sets no fields itself, so load starts at 0 and canLogin at false.
     */
    public PLvsPing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "050cde78dac7ad597fd30b5bc12bf7e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "050cde78dac7ad597fd30b5bc12bf7e8", new Class[0], Void.TYPE);
            return;
        }
    }

    public int getLoad() {
        Exist.b(Exist.a() ? 1 : 0);
        return load;
    }

    public void setLoad(int load) {
        this.load = load;
    }

    public boolean isCanLogin() {
        Exist.b(Exist.a() ? 1 : 0);
        return canLogin;
    }

    public void setCanLogin(boolean canLogin) {
        this.canLogin = canLogin;
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3561df2b2967b369693bef09fdd44af", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3561df2b2967b369693bef09fdd44af", new Class[0], byte[].class);
        }
        // load goes before canLogin, so unmarshall must pop an int and then a bool.
        setUri(0x00020009);
        pushInt(load);
        pushBool(canLogin);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] src) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{src}, this, changeQuickRedirect, false, "422075bb43a29ce7006d30fc2d19e77e", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{src}, this, changeQuickRedirect, false, "422075bb43a29ce7006d30fc2d19e77e", new Class[]{byte[].class}, Void.TYPE);
            return;
        }

        // The base class parses src first so that the pops read from this packet's body.
        super.unmarshall(src);
        load = popInt();
        canLogin = popBool();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8143390ade65eb3b6b4fe0f3035fb078", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8143390ade65eb3b6b4fe0f3035fb078", new Class[0], String.class);
        }
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("PLvsPing={");
        strBuilder.append("load=").append(load);
        strBuilder.append(", canLogin=").append(canLogin);
        strBuilder.append('}');
        return strBuilder.toString();
    }
}
