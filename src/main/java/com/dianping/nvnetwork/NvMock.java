package com.dianping.nvnetwork;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * The URLConnection counterpart of {@link RxNVNetworkMockInterceptor#mockRequest(Request)}: a
 * connection to the mock server carrying the original host, scheme and port in MK* headers.
 */
public class NvMock {

    public static URLConnection create(URL url, String mockUrl) throws IOException {
        if (mockUrl == null || mockUrl.isEmpty()) {
            return url.openConnection();
        }
        URL mockServer = new URL(mockUrl);
        URL target = new URL(mockServer.getProtocol(), mockServer.getHost(), mockServer.getPort(), url.getFile());
        URLConnection connection = target.openConnection();
        connection.setRequestProperty("MKOriginHost", url.getHost());
        connection.setRequestProperty("MKScheme", url.getProtocol());
        connection.setRequestProperty("MKTunnelType", "http");
        connection.setRequestProperty("MKAppID", String.valueOf(NVGlobal.appId()));
        connection.setRequestProperty("MKUnionId", NVGlobal.unionid());
        if (url.getPort() > 0) {
            connection.setRequestProperty("MKOriginPort", String.valueOf(url.getPort()));
        }
        return connection;
    }
}
