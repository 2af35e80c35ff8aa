/*
 * Builds flat key-value event records about server connection attempts and network switching, and
 * hands each one to the shared DataReportMagicWrapper instance under a fixed event name. Both
 * static methods take the same path: if PatchProxy reports a replacement for the call, the
 * arguments are forwarded to it and the local body is skipped; otherwise a new HashMap is filled
 * and logged.
 */
package com.sankuai.xm.login.ipspeed;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.extendwrapper.DataReportMagicWrapper;
import com.sankuai.xm.login.manager.lvs.Address;
import com.sankuai.xm.login.manager.lvs.IPSelector;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class IPSpeedStatistics {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IPSpeedStatistics() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e11de402ad81c8cc44c10178cc943de", 6917529027641081856L, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e11de402ad81c8cc44c10178cc943de", new Class[0], Void.TYPE);
        }
    }

    /**
     * Records one connection test against address. The IP text and the IPv6 flag both come from
     * IPSelector for the same address, so they describe one connect target. conn is stored under
     * host and switchTime under backtime.
     */
    public static void reportIPTestResult(Address address, boolean result, long connTime, int net, String conn, long switchTime) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{address, new Byte(result ? (byte) 1 : (byte) 0), new Long(connTime), new Integer(net), conn, new Long(switchTime)}, null, changeQuickRedirect, true, "5e4158b27ada47097f699548b277a240", 6917529027641081856L, new Class[]{Address.class, boolean.class, long.class, int.class, String.class, long.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{address, new Byte(result ? (byte) 1 : (byte) 0), new Long(connTime), new Integer(net), conn, new Long(switchTime)}, null, changeQuickRedirect, true, "5e4158b27ada47097f699548b277a240", new Class[]{Address.class, boolean.class, long.class, int.class, String.class, long.class}, Void.TYPE);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            // Success is encoded inverted: true becomes 0 and false becomes 1, so a failed test is
            // logged with result 1.
            params.put("result", result ? 0 : 1);
            params.put("ip", IPSelector.getConnectIp(address));
            params.put("port", address.getPort());
            // status is 1 when IPSelector says the address is reached over IPv6, otherwise 0.
            params.put("status", IPSelector.isIpv6Connect(address) ? 1 : 0);
            params.put("time", connTime);
            params.put("net", net);
            params.put("host", conn);
            params.put("backtime", switchTime);
            DataReportMagicWrapper.getInstance().logEvent("ip_speed_test", params);
        }
    }

    /**
     * Logs how often the link had to switch for one host, storing times under limit and lastIp
     * under ip.
     */
    public static void reportNetSwitchFrequency(String host, int times, String lastIp, int net, boolean foreground) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{host, new Integer(times), lastIp, new Integer(net), new Byte(foreground ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b654fdf934f0ee6d42d47ab9b10959e2", 6917529027641081856L, new Class[]{String.class, Integer.TYPE, String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{host, new Integer(times), lastIp, new Integer(net), new Byte(foreground ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b654fdf934f0ee6d42d47ab9b10959e2", new Class[]{String.class, Integer.TYPE, String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("host", host);
            params.put("limit", times);
            params.put("ip", lastIp);
            params.put("net", net);
            // Foreground is 0 and background is 1, the same inverted pattern that
            // reportIPTestResult uses for result.
            params.put("appstate", foreground ? 0 : 1);
            DataReportMagicWrapper.getInstance().logEvent("net_switch_frequency", params);
        }
    }
}
