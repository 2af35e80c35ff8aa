package com.meituan.msi.api.audio;

import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.common.MtPrivacyParam;

/**
 * Parameters of getHeadsetStatus: which kind of headset to look for
 * ({@link HeadsetApi#DEVICE_TYPE_BLUETOOTH} or {@link HeadsetApi#DEVICE_TYPE_WIRED}), how many
 * seconds to wait for the bluetooth answer, and the privacy token.
 */
@MsiSupport
public class GetHeadsetRequest {

    public int deviceType;
    public int bluetoothTimeout;
    public MtPrivacyParam _mt;
}
