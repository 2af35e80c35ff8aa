/*
 * Static entry points for printer HTTP calls. Each method gets a service through
 * WMNetwork.getService, builds the request Observable and passes it to WMNetwork.subscribe
 * together with a ResponseSubscriber and a tag. Many calls put the printer's deviceNumber into a
 * fresh form map for IUserStatsPostRequest. The three fetch methods supply their own subscribers
 * and cache the returned string. The template and safe-card configs go into SpManager and set
 * their manager's needRefresh flag, while the printer config goes to StorageUtil under a
 * per-account key from getSharedKey.
 */
package com.sankuai.wme.printer.api;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.print.template.data.PrintTemplateConfigData;
import com.sankuai.wme.printer.GPRSPrinterInfo;
import com.sankuai.wme.printer.config.PrintTemplateConfigManager;
import com.sankuai.wme.printer.config.SafeCardConfigManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Http 请求
 */
public final class PrinterApi {

    /**
     * Static hook checked through PatchProxy at the top of most methods; when it reports support,
     * the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-514029352044251287L);
    }

    /**
     * Same path as DETAIL_PATH, written as a literal in the annotation; deviceNumber travels as a
     * form field.
     */
    public interface GetGprsPrinterDetailService {
        @FormUrlEncoded
        @POST("api/printer/detail")
        Observable<BaseResponse<GPRSPrinterInfo>> request(@Field("deviceNumber") String deviceNumber);
    }

    /**
     * Endpoint paths kept as string constants; all but PRINT_LABEL_PATH are relative, and
     * PRINT_LABEL_PATH starts with a slash.
     */
    public static final String ADD_PATH = "api/printer/add";
    public static final String DELETE_PATH = "api/printer/delete";
    public static final String TEST_PATH = "api/printer/test";
    public static final String SET_PAGES_PATH = "api/printer/pages/set";
    public static final String CONNECT_PATH = "api/pos/connect";
    public static final String CHECK_TEMPLATE_PATH = "file/printTemplate/check";
    public static final String CLOSE_GPRS_PATH = "api/poi/v5/closegprs";
    public static final String GPRS_PATH = "api/printer/gprs";
    public static final String EMERGENCY_CHECK_PATH = "api/message/emgcyCheck";
    public static final String QUERY_TEMPLATE_CONFIG_PATH = "api/retail/printer/queryTemplAndConfig";
    public static final String PRINT_INFO_PATH = "api/retail/printer/order/printInfo";
    public static final String ORIGINAL_TEMPLATE_CONFIG_PATH = "api/printer/template/original/config/get";
    public static final String SAFE_CARD_INFO_PATH = "api/poi/safeCard/getInfo";
    public static final String PRINT_LABEL_PATH = "/gw/api/order/groupMeal/r/print/label";
    public static final String DETAIL_PATH = "api/printer/detail";
    public static final String PRINTER_LIST_PATH = "api/printer/printerList/get";
    public static final String VALIDATE_CODE_PATH = "api/printer/validate/code";
    /**
     * Joined after an account id by getSharedKey; account id 123 gives the key
     * 123_WMBTicketTemplateConfiguration.
     */
    public static final String TEMPLATE_CONFIG_SUFFIX = "_WMBTicketTemplateConfiguration";

    /**
     * Takes a raw ResponseSubscriber, so the reply type is whatever
     * GetGprsPrintersListBuilder.request declares; no parameters are sent.
     */
    public static void getGprsPrinterList(ResponseSubscriber callback, String tag) {
        if (PatchProxy.isSupport(new Object[]{callback, tag}, null, changeQuickRedirect, true, "0c078d7419c5a1c00cb6cda989e0c511", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback, tag}, null, changeQuickRedirect, true, "0c078d7419c5a1c00cb6cda989e0c511");
            return;
        }
        WMNetwork.subscribe(WMNetwork.getService(GetGprsPrintersListBuilder.class).request(), callback, tag);
    }

    /**
     * Argument order differs across this class; here tag comes first and deviceNumber last, so
     * check call sites when changing a signature.
     */
    public static void getGprsPrinterDetail(String tag, ResponseSubscriber<BaseResponse<GPRSPrinterInfo>> callback, String deviceNumber) {
        if (PatchProxy.isSupport(new Object[]{tag, callback, deviceNumber}, null, changeQuickRedirect, true, "e4e8e8043ed99e002c5811e264900c3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, callback, deviceNumber}, null, changeQuickRedirect, true, "e4e8e8043ed99e002c5811e264900c3a");
            return;
        }
        Observable<BaseResponse<GPRSPrinterInfo>> tRxObservable = WMNetwork.getService(GetGprsPrinterDetailService.class).request(deviceNumber);
        WMNetwork.subscribe(tRxObservable, callback, tag);
    }

    public static void verifyDeviceCode(String tag, ResponseSubscriber callback, String deviceNumber) {
        if (PatchProxy.isSupport(new Object[]{tag, callback, deviceNumber}, null, changeQuickRedirect, true, "4d5420b18fae426cff91ebd0c456bac7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, callback, deviceNumber}, null, changeQuickRedirect, true, "4d5420b18fae426cff91ebd0c456bac7");
            return;
        }
        // A new HashMap per call holds the form fields; HashMap accepts a null deviceNumber, which
        // is stored as a null value.
        Map<String, String> params = new HashMap<>();
        params.put("deviceNumber", deviceNumber);
        WMNetwork.subscribe(WMNetwork.getService(IUserStatsPostRequest.class).verifyDeviceCode(params), callback, tag);
    }

    /**
     * deviceNumber and validateCode go out together in one map and one request.
     */
    public static void bindPrinter(String tag, ResponseSubscriber callback, String deviceNumber, String validateCode) {
        if (PatchProxy.isSupport(new Object[]{tag, callback, deviceNumber, validateCode}, null, changeQuickRedirect, true, "e203db34d74a2b0a6cdddd582e7b4284", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, callback, deviceNumber, validateCode}, null, changeQuickRedirect, true, "e203db34d74a2b0a6cdddd582e7b4284");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("deviceNumber", deviceNumber);
        params.put("validateCode", validateCode);
        WMNetwork.subscribe(WMNetwork.getService(IUserStatsPostRequest.class).verifyPassCodeAndBindPrinter(params), callback, tag);
    }

    public static void deleteGprsPrinter(String tag, ResponseSubscriber callback, String deviceNumber) {
        if (PatchProxy.isSupport(new Object[]{tag, callback, deviceNumber}, null, changeQuickRedirect, true, "6f2059f99248c8ad3de5cbc2ebe6be03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, callback, deviceNumber}, null, changeQuickRedirect, true, "6f2059f99248c8ad3de5cbc2ebe6be03");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("deviceNumber", deviceNumber);
        WMNetwork.subscribe(WMNetwork.getService(IUserStatsPostRequest.class).deleteGprsPrinter(params), callback, tag);
    }

    public static void testGprsPrinter(String tag, ResponseSubscriber callback, String deviceNumber) {
        if (PatchProxy.isSupport(new Object[]{tag, callback, deviceNumber}, null, changeQuickRedirect, true, "363e8645997a3780c3f3e26b28162297", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, callback, deviceNumber}, null, changeQuickRedirect, true, "363e8645997a3780c3f3e26b28162297");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("deviceNumber", deviceNumber);
        WMNetwork.subscribe(WMNetwork.getService(IUserStatsPostRequest.class).testGprsPrinter(params), callback, tag);
    }

    /**
     * The two ints are sent as decimal strings; pageType 1 and pages 2 become "1" and "2".
     */
    public static void setGprsPrinterPages(String tag, ResponseSubscriber callback, String deviceNumber, int pageType, int pages) {
        if (PatchProxy.isSupport(new Object[]{tag, callback, deviceNumber, new Integer(pageType), new Integer(pages)}, null, changeQuickRedirect, true, "bced30441dc5fdca5e74013e4b65c9c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, callback, deviceNumber, new Integer(pageType), new Integer(pages)}, null, changeQuickRedirect, true, "bced30441dc5fdca5e74013e4b65c9c3");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("deviceNumber", deviceNumber);
        params.put("pageType", String.valueOf(pageType));
        params.put("pages", String.valueOf(pages));

        WMNetwork.subscribe(WMNetwork.getService(IUserStatsPostRequest.class).setGprsPrinterPages(params), callback, tag);
    }

    public static void getDefaultPrinterName(String tag, ResponseSubscriber callback) {
        if (PatchProxy.isSupport(new Object[]{tag, callback}, null, changeQuickRedirect, true, "7fce759e980568472497c9d2678fdc0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, callback}, null, changeQuickRedirect, true, "7fce759e980568472497c9d2678fdc0d");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // deviceType comes from a static field of DeviceInfo2, and deviceSN from getDeviceSerial,
        // which returns "unknow" when no serial is read.
        params.put("deviceType", DeviceInfo2.deviceType);
        params.put("deviceSN", getDeviceSerial());
        WMNetwork.subscribe(WMNetwork.getService(IUserStatsPostRequest.class).getDefaultPrinterName(params), callback, tag);
    }


    /**
     * orderViewId is turned into text with String.valueOf, so 123456789 goes out as "123456789";
     * printerKey is passed unchanged.
     */
    public static void printByGprsPrinter(String printerKey, long orderViewId, String tag, ResponseSubscriber callback) {
        if (PatchProxy.isSupport(new Object[]{printerKey, new Long(orderViewId), tag, callback}, null, changeQuickRedirect, true, "1709d6095b8e818b686600f96ae4f619", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{printerKey, new Long(orderViewId), tag, callback}, null, changeQuickRedirect, true, "1709d6095b8e818b686600f96ae4f619");
            return;
        }
        WMNetwork.subscribe(WMNetwork.getService(DoGprsPrinterPrintBuilder.class).request(printerKey, String.valueOf(orderViewId)), callback, tag);
    }

    /**
     * Requests the original template config with type 1 and the literal list "[1, 2, 3, 4]"; only
     * a non-empty data string is stored, so an empty or null reply leaves the previous cache and
     * needRefresh as they were.
     */
    public static void fetchTemplateOriginalConfig(String tag) {
        WMNetwork.subscribe(WMNetwork.getService(getPrintTemplateOriginalConfigBuilder.class).request(1, "[1, 2, 3, 4]"),
                new ResponseSubscriber<StringResponse>(){
                    @Override
                    public final void onSuccess(@NonNull StringResponse responseWrapper) {
                        if (!TextUtils.isEmpty(responseWrapper.data)) {
                            // The string is stored before needRefresh is set, so the flag goes up
                            // only after the new data is in SpManager.
                            SpManager.getInstance().putString("print_getTemplateConfig", "key_print_getTemplateConfig", responseWrapper.data);
                            AppLogger.logInfo("PrintTemplateConfigManager", "config data" + responseWrapper.data);
                            PrintTemplateConfigManager.getInstance().needRefresh = true;
                        }
                    }
                },
                tag
        );
    }

    /**
     * type=1, receiptHolders=["merchant","customer"]
     */
    public static void fetchPrinterConfig(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, null, changeQuickRedirect, true, "517bd6e941491a53881f9085e56a1360", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, null, changeQuickRedirect, true, "517bd6e941491a53881f9085e56a1360");
            return;
        }
        // The account id is read when the request is made, not when the reply arrives, so the
        // result is stored under the account that asked for it.
        final String accountId = AccountHelper.getAccountId();
        // receiptHolders is sent as one array-shaped string literal, not as repeated fields.
        Observable<StringResponse> templateConfig = WMNetwork.getService(PrinterService.class).getPrinterConfig(1, "[\"merchant\",\"customer\"]");
        WMNetwork.subscribe(templateConfig,
                new ResponseSubscriber<StringResponse>(){
                    @Override
                    public final void onSuccess(@NonNull StringResponse responseWrapper) {
                        // Unlike the other fetches, the data is stored without an empty check and
                        // in StorageUtil rather than SpManager; the final argument 1 is passed as
                        // is.
                        StorageUtil.putSharedValue(AppEnv.getAppContext(),getSharedKey(accountId),
                                responseWrapper.data,1);
                    }
                },
                tag
        );
    }

    @NonNull
    public static String getSharedKey(String accountId) {
        if (PatchProxy.isSupport(new Object[]{accountId}, null, changeQuickRedirect, true, "50f2878704db24b8c29b48ea3eca3f03", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{accountId}, null, changeQuickRedirect, true, "50f2878704db24b8c29b48ea3eca3f03");
        }
        // Plain concatenation; a null accountId yields "null_WMBTicketTemplateConfiguration".
        return accountId + TEMPLATE_CONFIG_SUFFIX;
    }

    public static void fetchSafeCardConfig(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, null, changeQuickRedirect, true, "f1bbdcdab124973c48e68e56eddab5ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, null, changeQuickRedirect, true, "f1bbdcdab124973c48e68e56eddab5ce");
            return;
        }

        AppLogger.logDebug("SafeCardConfigManager","getSafeCardConfig: " + tag);
        // Only onSuccess is overridden, so failures get ResponseSubscriber's own handling and
        // leave the cache unchanged.
        ResponseSubscriber callback = new ResponseSubscriber<StringResponse>() {
            @Override
            public final void onSuccess(@NonNull StringResponse responseWrapper) {
                // Blank or null data is skipped; here needRefresh is set before the string is
                // stored, the reverse of the order in fetchTemplateOriginalConfig.
                if (!TextHighlightUtils.isEmptyOrNullText(responseWrapper.data)) {
                    SafeCardConfigManager.getInstance().needRefresh = true;

                    // Uses the same first argument as the template cache but its own key, so both
                    // configs are kept side by side.
                    SpManager.getInstance().putString("print_getTemplateConfig", "key_safe_card_config", responseWrapper.data);
                    AppLogger.logInfo("SafeCardConfigManager", "config data" + responseWrapper.data);
                }
            }
        };
        WMNetwork.subscribe(WMNetwork.getService(SafeCardService.class).request(),callback,tag);
    }

    /**
     * Reads from PrintTemplateConfigManager without making a request.
     */
    public static Map<String, PrintTemplateConfigData> getTemplateConfigs() {
        return PrintTemplateConfigManager.getInstance().getTemplateConfigs();
    }

    /**
     * Chooses the serial source by SDK level: below O it reads Build.SERIAL, from O through P it
     * calls Build.getSerial and falls through on any exception, and above P it goes straight to
     * "unknow".
     */
    private static String getDeviceSerial() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "08fba3ad490168116ba269449b0b0b93", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "08fba3ad490168116ba269449b0b0b93");
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return Build.SERIAL;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            try {
                return Build.getSerial();
            } catch (Exception e) {// java.lang.SecurityException 等
            }
        }
        return "unknow";
    }
}
