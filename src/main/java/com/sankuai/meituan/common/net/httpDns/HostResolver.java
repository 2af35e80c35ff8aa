/*
 * Resolves a host name to the textual IP addresses the platform resolver returns, giving null when
 * the name is empty or cannot be resolved.
 */
package com.sankuai.meituan.common.net.httpDns;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public final class HostResolver {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9012523818450474423L);
    }

    /**
     * 域名解析
     */
    private static List<String> resolveHost(String host) {
        Object[] args = {host};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "85983db641c2c142cec95ca809e2fe3e",
                4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(args, null, redirect, true,
                    "85983db641c2c142cec95ca809e2fe3e");
        }
        // A null or empty host returns null before any lookup, the same result as an unresolvable
        // name.
        if (TextUtils.isEmpty(host)) {
            return null;
        }

        try {
            List<String> ips = new ArrayList();
            // DNS解析
            InetAddress[] addresses = InetAddress.getAllByName(host);
            for (InetAddress inetAddress : addresses) {
                String ip = inetAddress.getHostAddress();
                // Addresses with an empty text form are skipped, so the returned list can be empty
                // while still being non-null.
                if (!TextUtils.isEmpty(ip)) {
                    ips.add(ip);
                }
            }

            return ips;
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
