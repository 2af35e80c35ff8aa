/*
 * Picks the printer API base address from the SDK's environment kind and appends the template
 * download path to it.
 */
package com.sankuai.meituan.print.network;

import com.sankuai.meituan.print.PrintSDK;

public final class PrinterApiUrls {
    public static final String TEST_API_URL = "http://api.test.service.example";
    public static final String DEVELOP_API_URL = "http://api.dev.service.example";
    public static final String STAGING_API_URL = "http://api.staging.service.example";
    public static final String PRODUCTION_API_URL = "https://api.service.example";

    private static String getBaseUrl() {
        // An SDK that is not yet configured always gets the production address.
        if (!PrintSDK.getInstance().isConfigured()) {
            return PRODUCTION_API_URL;
        }
        KindProvider kindProvider = PrintSDK.getInstance().networkClient;
        if (kindProvider == null) {
            return TEST_API_URL;
        }
        // Kinds 1 to 4 select test, develop, staging and production in that order; any other kind
        // falls back to production.
        switch (kindProvider.getKind()) {
            case 1:
                return TEST_API_URL;
            case 2:
                return DEVELOP_API_URL;
            case 3:
                return STAGING_API_URL;
            case 4:
                return PRODUCTION_API_URL;
            default:
                return PRODUCTION_API_URL;
        }
    }

    //模板下载
    public static String TEMPLATE_URL = getBaseUrl() + "/printer/api/v1/template/getTemplate";
}
