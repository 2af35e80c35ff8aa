package com.meituan.msi.bean;

import com.meituan.msi.dispather.EventDispatcher;

/**
 * A second handle on an API call, as adapters pass it around: answering through it answers the
 * call it was made from.
 */
public class ApiRequest2 extends MsiCallback {

    public final EventDispatcher eventDispatcher;

    public ApiRequest2(MsiCallback callback) {
        super(callback);
        eventDispatcher = getEventDispatcher();
    }

    public ApiRequest2(ApiContext context) {
        this((MsiCallback) context);
    }

    /**
     * The page the call came from; the container's page url.
     */
    public String getPagePath() {
        return getPageUrl();
    }
}
