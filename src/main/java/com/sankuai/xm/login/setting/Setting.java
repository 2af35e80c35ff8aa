/*
 * Describes where the login client connects for one environment: socket, DNS and HTTP hosts and
 * ports, fallback addresses, and the environment type, implemented by DevelopSettings and
 * ReleaseSettings.
 */
package com.sankuai.xm.login.setting;

import com.sankuai.xm.network.setting.EnvType;
import com.sankuai.xm.login.proto.PAddr;

import java.util.ArrayList;

public interface Setting {
    String getDNS();

    short getDNSPort();

    ArrayList<PAddr> getFallBackIp();

    String getHttpHost(boolean useHttp);

    String getHttpHost2();

    String getHttpHostName();

    String getIp();

    String getLVSFallbackIp();

    short getPort();

    EnvType getType();
}
