package com.meituan.epassport.thirdparty.model;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * The content of a scan-login QR code (JSON): which login request it belongs to.
 */
@Keep
public class APPScanCodeBean implements Serializable {

    public String uniqueId;
    public String uuid;

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUuid() {
        return uuid;
    }
}
