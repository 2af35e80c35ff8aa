/*
 * Abstract provider of a web scheme through getScheme, alongside a fixed scheme string held in
 * WEB_SCHEME.
 */
package com.meituan.passport.plugins;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class WebSchemeProvider {
    public static final String WEB_SCHEME = "exampleapp://www.app.example/web";
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract String getScheme();
}
