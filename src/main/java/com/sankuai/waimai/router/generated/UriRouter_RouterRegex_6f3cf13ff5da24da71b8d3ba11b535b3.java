/*
 * Registers three regex patterns with the RegexAnnotationHandler it is given, each with a new
 * handler instance and the same false and 0 for the last two arguments.
 */
package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.waimai.router.regex.RegexAnnotationHandler;
import com.sankuai.wme.knb.H5JumpHandler;
import com.sankuai.wme.smart.ASGActionHandler;
import com.sankuai.wme.smart.ASGUrlHandler;

/**
 * 自动生成的UriRouter RouterRegex接口实现，请勿修改。
 */
public class UriRouter_RouterRegex_6f3cf13ff5da24da71b8d3ba11b535b3 implements IRegexAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init(RegexAnnotationHandler regexRegistry) {
        regexRegistry.register("http(s)?://.*", new H5JumpHandler(), false, 0);
        // The pattern .* matches any string, so this handler is a candidate for every URI,
        // including those that the http(s) and asg patterns beside it also match.
        regexRegistry.register(".*", new ASGUrlHandler(), false, 0);
        regexRegistry.register("itakeawaybiz://waimaieapi.meituan.com/asg?.*", new ASGActionHandler(), false, 0);
    }
}
