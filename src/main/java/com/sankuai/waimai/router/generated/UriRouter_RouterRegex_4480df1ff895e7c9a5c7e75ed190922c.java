/*
 * Registers four regex URI patterns with the given RegexAnnotationHandler. Each pattern is paired
 * with a route handler object that is constructed when init runs, and every call passes false and
 * 0 as its last two arguments.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.MMPSchemeRouteHandler;
import com.sankuai.wme.environment.sdk.other.router.MrnRouteHandler;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.RetailImMrnRouteHandler;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.MRNDevLoadRouteHandler;
import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.waimai.router.regex.RegexAnnotationHandler;

public class UriRouter_RouterRegex_4480df1ff895e7c9a5c7e75ed190922c implements IRegexAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.sankuai.waimai.router.regex.IRegexAnnotationInit
    public void init(RegexAnnotationHandler handler) {
        handler.register("itakeawaybiz://waimaieapi.meituan.com/mmp?.*", new MMPSchemeRouteHandler(), false, 0);
        handler.register("itakeawaybiz://test/mrn", new MRNDevLoadRouteHandler(), false, 0);
        // The retail IM pattern is registered here, before the general MRN pattern on the next
        // line.
        handler.register("itakeawaybiz://waimaieapi.meituan.com/retail/im/mrn?.*", new RetailImMrnRouteHandler(), false, 0);
        handler.register("itakeawaybiz://waimaieapi.meituan.com/mrn?.*", new MrnRouteHandler(), false, 0);
    }
}
