/*
 * Extends the base status with networkName, which only the asynchronous getNetworkStatus call
 * fills.
 */
package com.meituan.msi.api.network;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class GetNetworkStatusResponse extends BaseNetworkStatusResponse {


    static {
        Paladin.record(-3964253778780691730L);
    }

    public String networkName;


}
