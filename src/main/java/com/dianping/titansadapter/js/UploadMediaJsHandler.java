/*
 * Declares a JS bridge handler that takes all its behaviour from CommonJSBPerformerJsHandler and
 * supplies only performer id 2.
 */
package com.dianping.titansadapter.js;

import com.dianping.titans.js.CommonJSBPerformerJsHandler;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class UploadMediaJsHandler extends CommonJSBPerformerJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("986541db426ba8c8a63e7e850592e5f9");
    }

    @Override
    public int getPerformerId() {
        return 2;
    }
}
