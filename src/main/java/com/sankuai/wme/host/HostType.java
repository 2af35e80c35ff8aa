package com.sankuai.wme.host;

/**
 * API hosts the app can talk to. Each url is the host with a trailing slash, as
 * HostHelper.getCurrentHost() returns it.
 */
public enum HostType {
    RELEASE("api.service.example/"),
    STANBY("test.api.service.example/"),
    GRAY("gray.api.service.example/"),
    STAGE("st.api.service.example/"),
    BETA("beta.api.service.example/"),
    QA("qa.api.service.example/"),
    TEST("develop.api.service.example/"),
    DEV("dev.api.service.example/");

    private final String url;

    HostType(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The type whose url equals host exactly, or null for an unknown host.
     */
    public static HostType getHostTypeByHost(String host) {
        for (HostType type : values()) {
            if (type.url.equals(host)) {
                return type;
            }
        }
        return null;
    }
}
