package com.sankuai.waimai.router.generated;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.waimai.router.regex.RegexAnnotationHandler;
import com.sankuai.wme.flutter.FlutterRouteHandler;

/**
 * 自动生成的UriRouter RouterRegex接口实现，请勿修改。
 */
public class UriRouter_RouterRegex_613f20e7dde69b10d687c3ccba8e053b implements IRegexAnnotationInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Registers a single pattern, for the app's links of any host (FlutterRouteHandler takes their
     * /mtf and /flutter paths). A new Flutter handler object is created on every call.
     */
    @Override
    public void init(RegexAnnotationHandler regexRegistry) {
        regexRegistry.register("itakeawaybiz://[^/]*/[mtf|flutter]?.*", new FlutterRouteHandler(), false, 0);
    }
}
