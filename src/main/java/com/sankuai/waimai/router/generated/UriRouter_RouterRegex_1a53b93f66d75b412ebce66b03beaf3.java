/*
 * Registers four regular-expression patterns on the app's custom scheme with the
 * RegexAnnotationHandler it is given, each paired with a newly built handler object. Every entry
 * passes false and 0 for the last two arguments, so none is set apart from the others by those
 * values.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.mmp.MMPSchemeRouteHandler;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.RetailImMrnRouteHandler;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.MRNDevLoadRouteHandler;
import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.wme.environment.sdk.other.router.MrnRouteHandler;
import com.sankuai.waimai.router.regex.RegexAnnotationHandler;

/**
 * 自动生成的UriRouter RouterRegex接口实现，请勿修改。
 */
public class UriRouter_RouterRegex_1a53b93f66d75b412ebce66b03beaf3 implements IRegexAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init(RegexAnnotationHandler regexRegistry) {
        regexRegistry.register("itakeawaybiz://waimaieapi.meituan.com/mrn?.*", new MrnRouteHandler(), false, 0);
        regexRegistry.register("itakeawaybiz://waimaieapi.meituan.com/retail/im/mrn?.*", new RetailImMrnRouteHandler(), false, 0);
        // Unlike the other three patterns, this one ends at /mrn without the trailing "?.*" they
        // carry.
        regexRegistry.register("itakeawaybiz://test/mrn", new MRNDevLoadRouteHandler(), false, 0);
        regexRegistry.register("itakeawaybiz://waimaieapi.meituan.com/mmp?.*", new MMPSchemeRouteHandler(), false, 0);
    }
}
