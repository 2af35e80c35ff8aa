/*
 * Supplies the develop environment's connection settings through the Setting interface. Most
 * getters return fixed values. The HTTP host name, LVS fallback IP and DNS host come back null,
 * and the DNS port is 0. getFallBackIp turns the fallback_ips strings, filled once by the static
 * initializer, into PAddr entries, using ipToInt for the host part.
 */
package com.sankuai.xm.login.setting;

import com.sankuai.xm.network.setting.EnvType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.login.proto.PAddr;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class DevelopSettings implements Setting {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String FALLBACK_IP_1 = "10.21.41.241:8500";
    /**
     * Each entry has the form host:port, and getFallBackIp splits it on the colon. An entry
     * without a colon makes parts[1] throw ArrayIndexOutOfBoundsException. The array is assigned
     * only when no Robust patch takes over the static initializer.
     */
    private static String[] fallback_ips;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7946ea570b28d0eca937c11a5bd57959", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7946ea570b28d0eca937c11a5bd57959", new Class[0], Void.TYPE);
        } else {
            fallback_ips = new String[]{FALLBACK_IP_1};
        }
    }

    public DevelopSettings() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62ef3ff43334563503a18600319c3834", 4611686018427387904L, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62ef3ff43334563503a18600319c3834", new Class[0], Void.TYPE);
            return;
        }
    }

    @Override
    public String getHttpHostName() {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    @Override
    public String getIp() {
        Exist.b(Exist.a() ? 1 : 0);
        return "10.21.41.241";
    }

    @Override
    public short getPort() {
        Exist.b(Exist.a() ? 1 : 0);
        return 8500;
    }

    @Override
    public String getHttpHost(boolean useHttp) {
        Exist.b(Exist.a() ? 1 : 0);
        // useHttp is ignored here: both values get the same plain http URL, which is also what
        // getHttpHost2 returns.
        return "http://api.test.example";
    }

    @Override
    public String getLVSFallbackIp() {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    @Override
    public EnvType getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return EnvType.ENV_DEVELOP;
    }

    @Override
    public String getHttpHost2() {
        Exist.b(Exist.a() ? 1 : 0);
        return "http://api.test.example";
    }

    @Override
    public String getDNS() {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    @Override
    public short getDNSPort() {
        Exist.b(Exist.a() ? 1 : 0);
        return 0;
    }

    @Override
    public ArrayList<PAddr> getFallBackIp() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0a8da282bd21a03369c22ff92d01051", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0a8da282bd21a03369c22ff92d01051", new Class[0], ArrayList.class);
        }
        // A new list is built on every call, with one new PAddr per fallback_ips entry in array
        // order. Callers can therefore modify the list without affecting the array.
        ArrayList<PAddr> ipList = new ArrayList<>();
        for (String s : fallback_ips) {
            String[] parts = s.split(":");
            PAddr addr = new PAddr();
            addr.ip = ipToInt(parts[0]);
            // Short.parseShort caps the port at 32767; a larger port would throw
            // NumberFormatException.
            addr.port = Short.parseShort(parts[1]);
            ipList.add(addr);
        }
        return ipList;
    }

    public static int ipToInt(String ip) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{ip}, null, changeQuickRedirect, true, "477ab3963910c81d7aab01a00c029386", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{ip}, null, changeQuickRedirect, true, "477ab3963910c81d7aab01a00c029386", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // Each dot-separated segment is masked to 8 bits and shifted left by 8 bits per position,
        // so the first segment lands in the lowest byte. For example, segments 1, 2, 3, 4 give 1 +
        // 512 + 196608 + 67108864 = 67305985. A last segment of 128 or more makes the int
        // negative, and a non-numeric segment throws NumberFormatException.
        String[] ipArray = ip.split("\\.");
        int result = 0;
        for (int i = 0; i < ipArray.length; i++) {
            int ipSeg = (Integer.parseInt(ipArray[i]) & 255) << (i * 8);
            result += ipSeg;
        }
        return result;
    }
}
