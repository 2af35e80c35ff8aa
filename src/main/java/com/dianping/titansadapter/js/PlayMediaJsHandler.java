/*
 * Declares a JS bridge handler that takes all its behaviour from CommonJSBPerformerJsHandler and
 * supplies only performer id 3.
 */
package com.dianping.titansadapter.js;

import com.dianping.titans.js.CommonJSBPerformerJsHandler;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class PlayMediaJsHandler extends CommonJSBPerformerJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("dc1c84a8f2f64cb5e44d1884d2fadcb2");
    }

    @Override
    public int getPerformerId() {
        return 3;
    }
}
