/*
 * Supplies the release environment's connection settings, choosing values by the app id that
 * AccountManager reports on each call. App ids 7, 21 and 18 form one group and 3, 14 and 17
 * another; any other id falls to the default branch. The socket host and port, LVS fallback IP,
 * DNS host and port, and fallback address list all branch this way. The HTTP hosts and the type
 * are fixed. Each non-trivial method first lets a Robust patch replace its body when PatchProxy
 * reports one.
 */
package com.sankuai.xm.login.setting;

import com.sankuai.xm.network.setting.EnvType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.login.AccountManager;
import com.sankuai.xm.login.proto.PAddr;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class ReleaseSettings implements Setting {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each of these constants is host:port. getFallBackIp splits it on the colon and parses the
     * port with Short.parseShort, so a port must not exceed 32767.
     */
    private static final String FALLBACK_IP_DX_1 = "203.0.113.1:8500";
    private static final String FALLBACK_IP_DX_2 = "203.0.113.1:80";
    private static final String FALLBACK_IP_DX_3 = "203.0.113.2:8500";
    private static final String FALLBACK_IP_DX_4 = "203.0.113.2:80";
    private static final String FALLBACK_IP_LIVE = "203.0.113.3:80";
    private static final String FALLBACK_IP_WAIMAI = "203.0.113.4:80";
    /**
     * The two LVS constants are bare hosts with no port, and getLVSFallbackIp returns them
     * unchanged.
     */
    private static final String LVS_IP_FALLBACK_DX = "203.0.113.2";
    private static final String LVS_IP_FALLBACK_LIVE_WM = "203.0.113.5";
    /**
     * Default-group fallback list. It is assigned only in the non-patched branch of the static
     * initializer.
     */
    private static String[] fallback_ips;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f14f7c0f4d9ab222a4f8ad2d74954d28", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f14f7c0f4d9ab222a4f8ad2d74954d28", new Class[0], Void.TYPE);
        } else {
            // getFallBackIp keeps this order in its list: both port-80 entries come first, then
            // both port-8500 entries, alternating between the two hosts.
            fallback_ips = new String[]{FALLBACK_IP_DX_2, FALLBACK_IP_DX_4, FALLBACK_IP_DX_1, FALLBACK_IP_DX_3};
        }
    }

    public ReleaseSettings() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9c5c5279fd8ed8ad48415eedc7450d0", 4611686018427387904L, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9c5c5279fd8ed8ad48415eedc7450d0", new Class[0], Void.TYPE);
            return;
        }
    }

    @Override
    public String getIp() {
        Exist.b(Exist.a() ? 1 : 0);
        // The app-id branches run only when no patch applies. The app id is fetched afresh for
        // every comparison, so the result follows whatever AccountManager reports at call time.
        // The first group gets a fixed IP, the second a host name rather than a dotted IP, and all
        // other ids the default IP.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cff819a1e07e5a804627bcc5bd62b4f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cff819a1e07e5a804627bcc5bd62b4f", new Class[0], String.class);
        } else if (AccountManager.getInstance().getAppId() == (short) 7 || AccountManager.getInstance().getAppId() == (short) 21 || AccountManager.getInstance().getAppId() == (short) 18) {
            return "203.0.113.3";
        } else {
            if (AccountManager.getInstance().getAppId() == (short) 3 || AccountManager.getInstance().getAppId() == (short) 14 || AccountManager.getInstance().getAppId() == (short) 17) {
                return "lvs-b.example";
            }
            return "203.0.113.1";
        }
    }

    @Override
    public short getPort() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c07de2e66276f726ee763bb87c1a2671", 4611686018427387904L, new Class[0], Short.TYPE)) {
            return ((Short) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c07de2e66276f726ee763bb87c1a2671", new Class[0], Short.TYPE)).shortValue();
        } else if (AccountManager.getInstance().getAppId() == (short) 7 || AccountManager.getInstance().getAppId() == (short) 21 || AccountManager.getInstance().getAppId() == (short) 18) {
            // Both special groups connect on port 80 and the default group on 8500. These match
            // the ports in FALLBACK_IP_LIVE, FALLBACK_IP_WAIMAI and FALLBACK_IP_DX_1, whose host
            // is also the default getIp value.
            return (short) 80;
        } else {
            if (AccountManager.getInstance().getAppId() == (short) 3 || AccountManager.getInstance().getAppId() == (short) 14 || AccountManager.getInstance().getAppId() == (short) 17) {
                return (short) 80;
            }
            return (short) 8500;
        }
    }

    @Override
    public String getHttpHostName() {
        Exist.b(Exist.a() ? 1 : 0);
        return "api.im.example";
    }

    @Override
    public String getHttpHost(boolean useHttp) {
        Exist.b(Exist.a() ? 1 : 0);
        // true selects the http scheme and false the https scheme, both on the host that
        // getHttpHostName returns.
        return useHttp ? "http://api.im.example" : "https://api.im.example";
    }

    @Override
    public String getLVSFallbackIp() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9afaa2ce377dc609c0f0a6b0b10236da", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9afaa2ce377dc609c0f0a6b0b10236da", new Class[0], String.class);
        } else if (AccountManager.getInstance().getAppId() == (short) 7 || AccountManager.getInstance().getAppId() == (short) 21 || AccountManager.getInstance().getAppId() == (short) 18) {
            // Both special groups share LVS_IP_FALLBACK_LIVE_WM. Only the default group gets
            // LVS_IP_FALLBACK_DX, whose host also appears in FALLBACK_IP_DX_3 and
            // FALLBACK_IP_DX_4.
            return LVS_IP_FALLBACK_LIVE_WM;
        } else {
            if (AccountManager.getInstance().getAppId() == (short) 3 || AccountManager.getInstance().getAppId() == (short) 14 || AccountManager.getInstance().getAppId() == (short) 17) {
                return LVS_IP_FALLBACK_LIVE_WM;
            }
            return LVS_IP_FALLBACK_DX;
        }
    }

    @Override
    public EnvType getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return EnvType.ENV_RELEASE;
    }

    @Override
    public String getHttpHost2() {
        Exist.b(Exist.a() ? 1 : 0);
        return "https://chatroom.example";
    }

    @Override
    public String getDNS() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "715cce9fd251277ef0f6c7fe25696de7", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "715cce9fd251277ef0f6c7fe25696de7", new Class[0], String.class);
        } else if (AccountManager.getInstance().getAppId() == (short) 7 || AccountManager.getInstance().getAppId() == (short) 21 || AccountManager.getInstance().getAppId() == (short) 18) {
            // DNS host selection uses the same grouping as getIp, but both special groups resolve
            // through one shared host while the default group has its own.
            return "dns-b.example";
        } else {
            if (AccountManager.getInstance().getAppId() == (short) 3 || AccountManager.getInstance().getAppId() == (short) 14 || AccountManager.getInstance().getAppId() == (short) 17) {
                return "dns-b.example";
            }
            return "dns-a.example";
        }
    }

    @Override
    public short getDNSPort() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a07e77817da315ad9918abcb4acdb1a4", 4611686018427387904L, new Class[0], Short.TYPE)) {
            return ((Short) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a07e77817da315ad9918abcb4acdb1a4", new Class[0], Short.TYPE)).shortValue();
        } else if (AccountManager.getInstance().getAppId() == (short) 7 || AccountManager.getInstance().getAppId() == (short) 21 || AccountManager.getInstance().getAppId() == (short) 18) {
            // Paired with getDNS: port 80 for both special groups and 8400 for the default group.
            return (short) 80;
        } else {
            if (AccountManager.getInstance().getAppId() == (short) 3 || AccountManager.getInstance().getAppId() == (short) 14 || AccountManager.getInstance().getAppId() == (short) 17) {
                return (short) 80;
            }
            return (short) 8400;
        }
    }

    @Override
    public ArrayList<PAddr> getFallBackIp() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f9576fdd17491b2e233047a35fb6798", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f9576fdd17491b2e233047a35fb6798", new Class[0], ArrayList.class);
        }
        // A fresh list is built on each call. Each special group gets a single entry, while the
        // default group gets all fallback_ips entries in array order.
        ArrayList<PAddr> ipList = new ArrayList<>();
        if (AccountManager.getInstance().getAppId() == (short) 7 || AccountManager.getInstance().getAppId() == (short) 21 || AccountManager.getInstance().getAppId() == (short) 18) {
            // Splitting on the colon yields host and port. ipToInt packs the host, and
            // Short.parseShort reads the port, throwing NumberFormatException if the port is not a
            // number within the short range.
            String[] parts = FALLBACK_IP_LIVE.split(":");
            PAddr addr = new PAddr();
            addr.ip = ipToInt(parts[0]);
            addr.port = Short.parseShort(parts[1]);
            ipList.add(addr);
        } else if (AccountManager.getInstance().getAppId() == (short) 3 || AccountManager.getInstance().getAppId() == (short) 14 || AccountManager.getInstance().getAppId() == (short) 17) {
            String[] parts2 = FALLBACK_IP_WAIMAI.split(":");
            PAddr addr2 = new PAddr();
            addr2.ip = ipToInt(parts2[0]);
            addr2.port = Short.parseShort(parts2[1]);
            ipList.add(addr2);
        } else {
            // Each host:port string becomes its own PAddr, so the list length equals
            // fallback_ips.length, which is four with the initializer's array.
            for (String s : fallback_ips) {
                String[] parts3 = s.split(":");
                PAddr addr3 = new PAddr();
                addr3.ip = ipToInt(parts3[0]);
                addr3.port = Short.parseShort(parts3[1]);
                ipList.add(addr3);
            }
        }
        return ipList;
    }

    public static int ipToInt(String ip) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{ip}, null, changeQuickRedirect, true, "521289ed8ba75905ad6c5c66f2129fbd", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{ip}, null, changeQuickRedirect, true, "521289ed8ba75905ad6c5c66f2129fbd", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // Same packing as DevelopSettings.ipToInt: segment i is masked to 8 bits and shifted left
        // by 8 times i, so the first segment is the low byte. Segments 5, 6, 7, 8 give 5 + 1536 +
        // 458752 + 134217728 = 134678021. A segment of 300 is masked to 44, and a last segment of
        // 128 or more yields a negative int.
        String[] ipArray = ip.split("\\.");
        int result = 0;
        for (int i = 0; i < ipArray.length; i++) {
            int ipSeg = (Integer.parseInt(ipArray[i]) & 255) << (i * 8);
            result += ipSeg;
        }
        return result;
    }
}
