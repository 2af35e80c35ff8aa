/*
 * Event payload carrying the network type, unknown by default, and a flag for whether the network
 * is weak.
 */
package com.meituan.msi.api.network;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class NetworkWeakChangeEvent {

    static {
        Paladin.record(2713365563787104884L);
    }

    public String networkType = "unknown";
    public boolean weakNet;


}
