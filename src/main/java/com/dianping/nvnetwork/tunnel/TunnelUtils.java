/*
 * Static helpers that hand out numeric request ids from a shared atomic counter and reduce an IPv4
 * address to an integer.
 */
package com.dianping.nvnetwork.tunnel;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class TunnelUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final AtomicInteger reqId;

    static {
        Paladin.record(3827991677754528692L);
        // The counter starts at a random value seeded from System.nanoTime, so ids differ between
        // process launches.
        reqId = new AtomicInteger(new Random(System.nanoTime()).nextInt());
    }

    public static String generateHttpRequestId() {
        // The mask keeps ids non-negative even after the counter wraps; for example, -1 becomes
        // 268435455.
        return Integer.toString(reqId.getAndIncrement() & 0x0FFFFFFF);
    }

    // Hash built from the last two octets of a dotted IPv4 address; 1000 when it cannot be parsed.
    public static int ipHash(String ip) {
        try {
            if (!TextUtils.isEmpty(ip)) {
                String[] ipSegs = ip.split("\\.");
                if (ipSegs.length == 4) {
                    return (Integer.parseInt(ipSegs[2]) << 8) + Integer.parseInt(ipSegs[3]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1000;
    }
}
