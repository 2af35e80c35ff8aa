/*
 * Supplies fixed staging endpoints for the login Setting interface: a socket host and port, HTTP
 * hosts, a DNS name and port, and an LVS fallback address. getFallBackIp turns each "ip:port"
 * string in fallback_ips into a PAddr. It packs the dotted address into an int through ipToInt.
 */
package com.sankuai.xm.login.setting;

import com.sankuai.xm.network.setting.EnvType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.login.proto.PAddr;

import java.util.ArrayList;

public class StagingSettings implements Setting {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned unchanged by getLVSFallbackIp.
     */
    private static final String LVS_IP_FALLBACK_STAGING = "203.0.113.18";
    private static final String FALLBACK_IP_DX_2 = "10.32.77.129:8500";

    /**
     * Each entry must be "ip:port" with a port that fits in a short, because getFallBackIp splits
     * on ':' and parses the second part with Short.parseShort.
     */
    private static final String[] fallback_ips = {FALLBACK_IP_DX_2};

    public StagingSettings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71e8904d82262ef11f1124a480d304d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71e8904d82262ef11f1124a480d304d1", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the same host that FALLBACK_IP_DX_2 holds, and getPort returns the same port.
     */
    @Override
    public String getIp() {
        return "10.32.77.129";
    }

    @Override
    public short getPort() {
        return 8500;
    }

    /**
     * The staging host is plain http whatever useHttps is.
     */
    @Override
    public String getHttpHost(boolean useHttps) {
        return "http://api.st.chat.example";
    }

    @Override
    public String getHttpHostName() {
        return "api.st.chat.example";
    }

    @Override
    public String getHttpHost2() {
        return "http://web.st.company.example";
    }

    @Override
    public String getDNS() {
        return "lvs.st.company.example";
    }

    @Override
    public short getDNSPort() {
        return 8200;
    }

    @Override
    public String getLVSFallbackIp() {
        return LVS_IP_FALLBACK_STAGING;
    }

    @Override
    public EnvType getType() {
        return EnvType.ENV_STAGING;
    }

    // 获得降级IP
    @Override
    public ArrayList<PAddr> getFallBackIp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94eb17114885f7d8affa714c6cf7ef59", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94eb17114885f7d8affa714c6cf7ef59", new Class[0], ArrayList.class);
        }
        // A new list is built on each call, so changes a caller makes do not affect later calls.
        ArrayList<PAddr> addrs = new ArrayList<>();
        for (String tip : fallback_ips) {
            String[] parts = tip.split(":");
            PAddr paddr = new PAddr();
            paddr.ip = ipToInt(parts[0]);
            // A port above 32767 does not parse as a short and throws NumberFormatException; an
            // entry without ':' fails when reading parts[1].
            paddr.port = Short.parseShort(parts[1]);
            addrs.add(paddr);
        }

        return addrs;
    }

    // first octet goes into the lowest byte
    public static int ipToInt(String addr) {
        if (PatchProxy.isSupport(new Object[]{addr}, null, changeQuickRedirect, true, "4b1bda6082af91ebc1a02205bc4ae0fd", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{addr}, null, changeQuickRedirect, true, "4b1bda6082af91ebc1a02205bc4ae0fd", new Class[]{String.class}, Integer.TYPE);
        }
        String[] addrArray = addr.split("\\.");
        int num = 0;
        for (int i = 0; i < addrArray.length; i++) {
            // Each octet is masked to 8 bits and shifted left by 8 bits per position. For example,
            // octets 1, 2, 3, 4 give 1 + (2<<8) + (3<<16) + (4<<24) = 0x04030201 = 67305985. A
            // last octet of 128 or more sets the sign bit, so the result can be negative. A
            // non-numeric part throws NumberFormatException.
            num += (Integer.parseInt(addrArray[i]) & 0xff) << i * 8;
        }
        return num;
    }
}
