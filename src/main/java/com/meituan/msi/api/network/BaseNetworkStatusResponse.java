/*
 * Carries the network status fields returned to callers; GetNetworkStatusAPI sets every field, so
 * these declared defaults only show on an instance built elsewhere.
 */
package com.meituan.msi.api.network;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class BaseNetworkStatusResponse {

    static {
        Paladin.record(-4794461625949070069L);
    }

    public String networkType = "none";

    public boolean isConnected;
    public boolean isVPNConnected;
    public double httpRTT = -1.0;
    public double tcpRTT = -1.0;
    public double throughRTT = -1.0;
    public int networkQuality = -1;

}
