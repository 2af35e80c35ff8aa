/*
 * Fixed settings for the development environment: a single HTTP gateway for both host getters, LVS
 * enabled, no DNS host (null, port 0), type ENV_DEVELOP, and a fallback socket host on port 80.
 */
package com.sankuai.xm.network.setting;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DefaultDevelopSettings extends BaseDefaultSettings {
    private static final String SOCKET_HOST_FALLBACK_DEFAULT = "socket-fallback.example";
    private static final short SOCKET_PORT_FALLBACK_DEFAULT = 80;
    public static ChangeQuickRedirect changeQuickRedirect;

    public DefaultDevelopSettings() {
        // There is no return after the dispatch, but the constructor has no body to skip either
        // way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eef46dc96257b7752808574e16573749", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eef46dc96257b7752808574e16573749", new Class[0], Void.TYPE);
        }
    }

    @Override
    public String getHttpHost(boolean httpsEnable) {
        // The httpsEnable flag is ignored, so a plain http URL is returned even when https is
        // requested.
        return "http://dev-gateway.example";
    }

    @Override
    public String getHttpHost2() {
        return "http://dev-gateway.example";
    }

    @Override
    public boolean isOpenLVS() {
        return true;
    }

    @Override
    public String getDNS() {
        return null;
    }

    @Override
    public short getDNSPort() {
        return (short) 0;
    }

    @Override
    public EnvType getType() {
        return EnvType.ENV_DEVELOP;
    }

    @Override
    public String getFallbackHost() {
        return SOCKET_HOST_FALLBACK_DEFAULT;
    }

    @Override
    public short getFallbackPort() {
        return (short) 80;
    }
}
