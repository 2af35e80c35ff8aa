package com.sankuai.xm.login.manager.lvs;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the connection server addresses and picks the IP to connect to for one address: its IPv4
 * address, or its IPv6 address when it has no IPv4 one.
 * No address source (LVS query) is in these sources, so the list starts empty.
 */
public class IPSelector {
    private static volatile IPSelector sInstance;

    private final List<Address> mAddressList = new ArrayList<>();

    public static IPSelector getInstance() {
        if (sInstance == null) {
            synchronized (IPSelector.class) {
                if (sInstance == null) {
                    sInstance = new IPSelector();
                }
            }
        }
        return sInstance;
    }

    /**
     * A copy of the current list.
     */
    public synchronized List<Address> getAddressList() {
        return new ArrayList<>(mAddressList);
    }

    public static boolean isIpv6Connect(Address address) {
        return address != null && TextUtils.isEmpty(address.getIp()) && !TextUtils.isEmpty(address.getIpv6());
    }

    public static String getConnectIp(Address address) {
        if (address == null) {
            return null;
        }
        return isIpv6Connect(address) ? address.getIpv6() : address.getIp();
    }
}
