/*
 * Declares a BaseIMJsHandler subclass whose getSignature supplies a fixed string constant.
 */
package com.sankuai.xm.integration.knb.handler;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class GetMediaFolderJsHandler extends BaseIMJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("ad468f3119d04a111e34af6fe7daba34");
    }

    /**
     * The same literal is returned on every call. Editing it changes the signature this handler
     * reports.
     */
    @Override
    public String getSignature() {
        return "O9EfpgclrnpCb5EKLoOBkMqi1Jy/CpZ+8fJg37V2sw7qcFWhG8yoV4+ONSwiXmum1uleCoBHNOQSNaabtXhj+w==";
    }

    @Override
    public void innerExe() {

    }
}
