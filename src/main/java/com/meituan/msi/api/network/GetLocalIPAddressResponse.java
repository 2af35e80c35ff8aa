/*
 * Holds the local IPv4 address and dotted netmask; the defaults stay when no wlan0 IPv4 address is
 * found.
 */
package com.meituan.msi.api.network;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class GetLocalIPAddressResponse {

    static {
        Paladin.record(-7542485029928097441L);
    }

    public String localip = "0.0.0.0";
    public String netmask = "255.255.255.255";

}
