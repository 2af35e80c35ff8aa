package com.meituan.msi.api.audio;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Answer of getHeadsetStatus: whether such a headset is connected, and its name.
 */
@MsiSupport
public class GetHeadsetResponse {

    public boolean isConnected;
    public String deviceName;
}
