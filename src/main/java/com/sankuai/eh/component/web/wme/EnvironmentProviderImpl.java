/*
 * Singleton URL rewriter that passes each address to WMEWebComponentInit.translate, which asks the
 * AppInfo2 instance to rewrite it.
 */
package com.sankuai.eh.component.web.wme;

import com.sankuai.eh.component.service.env.BaseEnvironment.UrlRewriter;

public final class EnvironmentProviderImpl implements UrlRewriter {

    public static final EnvironmentProviderImpl INSTANCE = new EnvironmentProviderImpl();

    public static UrlRewriter getInstance() {
        return INSTANCE;
    }

    @Override
    public final String rewrite(String url) {
        return WMEWebComponentInit.translate(url);
    }
}
