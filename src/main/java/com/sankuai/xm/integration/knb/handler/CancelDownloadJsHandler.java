/*
 * Declares a BaseIMJsHandler subclass whose getSignature supplies a fixed string constant.
 */
package com.sankuai.xm.integration.knb.handler;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class CancelDownloadJsHandler extends BaseIMJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("ced410270ba697097a9953759e77b450");
    }

    /**
     * The same literal is returned on every call. Editing it changes the signature this handler
     * reports.
     */
    @Override
    public String getSignature() {
        return "kh7h309SwxKDpM65YHku09krKAZ2pnxvCTE8jZuaraL1F9aQ+vN8f/5DGcJooXnKW6N6qBy2hszySZW4srJzZQ==";
    }

    @Override
    public void innerExe() {

    }
}
