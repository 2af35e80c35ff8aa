/*
 * Holds string keys for describing an Intent (action, category, package, class name, URI, type,
 * extra arguments and an extra URI), together with the http and https scheme names.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter;

import com.meituan.android.paladin.Paladin;

/**
 * 路由相关常量
 */

public final class RouterIntentKeys {
    public static final String ACTION = "action";

    public static final String CATEGORY = "category";

    public static final String PACKAGE_NAME = "packageName";

    public static final String CLASS_NAME = "className";

    public static final String URI = "uri";

    public static final String TYPE = "type";

    public static final String EXTRA_ARGS = "extraArgs";

    public static final String EXTRA_URI = "extraUri";

    public static final String HTTP_SCHEME = "http";

    public static final String HTTPS_SCHEME = "https";

    static {
        Paladin.record(-4587374050034737210L);
    }
}
