package com.meituan.msc.modules.container;

import android.content.Intent;

import com.meituan.msc.common.utils.IntentUtils;

/**
 * What a container was launched for, from the launch intent's extras: the base library version it
 * asks for (mscVersion), the package's environment (envVersion: release, preview...), the publish id
 * and the URL its meta info is checked at.
 */
public class ContainerInfo {
    public String mscVersion;
    public String envVersion;
    public String publishId;
    public String checkUpdateUrl;

    public ContainerInfo() {
    }

    public ContainerInfo(Intent intent) {
        if (intent != null) {
            mscVersion = IntentUtils.getString(intent, "mscVersion");
            envVersion = IntentUtils.getString(intent, "envVersion");
            publishId = IntentUtils.getString(intent, "publishId");
            checkUpdateUrl = IntentUtils.getString(intent, "checkUpdateUrl");
        }
    }

    public String getConfigUrl() {
        return checkUpdateUrl;
    }
}
