package com.meituan.msi.api.network;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Arguments of getNetworkStatus: the caller's privacy token under _mt.
 */
@MsiSupport
public class GetNetworkStatusParam {
    public NetworkTypeMtparam _mt;
}
