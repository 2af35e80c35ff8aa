/*
 * Response shape for a print template check: a BaseResponse carrying a PrintCheck payload. The
 * payload holds a print code, the template URL, id, setting and MD5, and four preview images, each
 * given as an MD5 and URL pair.
 */
package com.sankuai.meituan.retail.printer.template.util;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class PrintTemplateCheckBean extends BaseResponse<PrintTemplateCheckBean.PrintCheck> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3647417529284872498L);
    }

    @Keep
    public static class PrintCheck{
        public static ChangeQuickRedirect changeQuickRedirect;
        public int printCode;
        public String templateUrl;
        public int newTemplateId;
        /**
         * Kept as a raw string rather than a parsed object.
         */
        public String templateSetting;
        public String templateMd5;
        public String preview1Md5;
        public String preview1Url;
        public String preview2Md5;
        public String preview2Url;
        public String preview3Md5;
        public String preview3Url;
        public String preview4Md5;
        public String preview4Url;
    }
}
