package com.meituan.epassport.base.network;

/**
 * The epassport server the SDK talks to. Requests are built against a fixed base URL and
 * EPassportEnvInterceptor swaps in this scheme, host and port, so EPassportSdkManager.setEnv (an
 * index into EnvInfoHelper.hostArr) or setLaneEnv (a full URL) decides where they go. Until one of
 * them is called, the release host (index 4) is used.
 */
public enum EPassportEnv {
    INSTANCE;

    public static final int RELEASE_ENV = 4;

    private volatile String scheme = EnvInfoHelper.SCHEMA_ONLINE;
    private volatile String host = EnvInfoHelper.hostArr[RELEASE_ENV];
    /**
     * -1: the scheme's default port.
     */
    private volatile int port = -1;
    private volatile int envType = RELEASE_ENV;

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * A null or plain-http scheme is a test (beta) environment, whose host is left as set.
     */
    public boolean isBeta() {
        return scheme == null || EnvInfoHelper.SCHEMA_OFFLINE.equals(scheme);
    }

    public int getEnvType() {
        return envType;
    }

    public void setEnvType(int envType) {
        this.envType = envType;
    }
}
