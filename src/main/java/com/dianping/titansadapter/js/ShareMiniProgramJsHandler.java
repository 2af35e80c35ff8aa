/*
 * Declares a JS bridge handler that takes all its behaviour from CommonJSBPerformerJsHandler and
 * supplies only performer id 6.
 */
package com.dianping.titansadapter.js;

import com.dianping.titans.js.CommonJSBPerformerJsHandler;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class ShareMiniProgramJsHandler extends CommonJSBPerformerJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("3ed9d5bc36b3a46bef78e5a00bf5fbfb");
    }

    @Override
    public int getPerformerId() {
        return 6;
    }
}
