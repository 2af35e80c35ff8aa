/*
 * Reads the stored data of the current print template for callers, reports whether printing is
 * enabled, starts the fetch of templates and printer ads, and converts this package's print
 * command into the SDK's command type. Most methods first ask PatchProxy whether a redirect is
 * registered for them and, if so, return its result and skip their own body. The shared state is
 * the template id stored in PrintPreferences under TemplateSPManager.getTemplateIdMaxKey(). Every
 * path, preview, MD5, name, code, extra and URL getter reads this id and uses it to build the key
 * of the value it returns. The class holds no instance state, and all of its members are static.
 */
package com.sankuai.wme.print.template;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.meituan.print.common.PrintLogger;
import com.sankuai.meituan.print.common.PrintPreferences;
import com.sankuai.meituan.print.network.template.TemplateService;
import com.sankuai.meituan.print.service.command.PrintOrderCommand;
import com.sankuai.meituan.print.template.TemplateSPManager;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.print.template.data.PrinterAdManager;

/**
 * 封装数据与PrintSDK交互逻辑
 */
public final class PrintSdkProxy {

    public static final String TAG_NAME = "PrintSDKProxy";
    /**
     * Passed by the static-method PatchProxy checks below, the ones with a null target and the
     * static flag set to true. Like any static field without an initializer, it is null until
     * something assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6904561752203448384L);
    }

    public static boolean isPrintEnabled() {
        // If PatchProxy supports a redirect for this static method, its Boolean result is unboxed
        // and returned instead of running the check below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "da8da12c6bd654762e2bec1b50e4d279", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "da8da12c6bd654762e2bec1b50e4d279")).booleanValue();
        }
        // The lookup can return null when no IRetailPrintAdapter is registered, so the next line
        // checks for null before calling the adapter.
        IRetailPrintAdapter adapter = AdapterManager.getInstance().getAdapter(IRetailPrintAdapter.class);
        // When isDessertPoi() is true, the result is true and the adapter is never asked.
        // Otherwise printing needs a non-null adapter that reports retail printing on. Example:
        // not a dessert POI and no adapter registered gives false.
        return PoiLicenseHelper.isDessertPoi() || (adapter != null && adapter.isRetailPrintEnabled());
    }

    /**
     * 拉取模板数据与打印机广告
     */
    public static void initTemplates() {
        // When this static redirect applies, the whole method is skipped, including the printer ad
        // fetch.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "17e260ec7ea38e88fa36219ae90d2f53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "17e260ec7ea38e88fa36219ae90d2f53");
            return;
        }
        PrintSDK printSDK = PrintSDK.getInstance();
        // This second check uses PrintSDK's own redirect field with the instance as target. If it
        // applies, it replaces only the template fetch, and the printer ad fetch still runs.
        if (PatchProxy.isSupport(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "6f691dd0cd7677511f369474ce81f775", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "6f691dd0cd7677511f369474ce81f775");
        } else {
            TemplateService.fetchTemplates();
        }
        // Reached from both branches above, so the ad fetch runs whether or not templates were
        // fetched here.
        PrinterAdManager.fetchPrinterAd();
    }

    //-------------------------
    //Template & PreView path
    //-------------------------

    /**
     * 获取路径
     */
    public static String getTemplatePath() {
        PrintSDK printSDK = PrintSDK.getInstance();
        // This method has no check on this class's own redirect field. Instead it tries two
        // PrintSDK-level checks in turn, and the first one that applies supplies the path.
        if (PatchProxy.isSupport(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "6e16e1bc37d662b7b3f19e6de4f35234", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "6e16e1bc37d662b7b3f19e6de4f35234");
        }
        if (PatchProxy.isSupport(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "ec3ed3585c1364c6665b30589b4cd0a7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "ec3ed3585c1364c6665b30589b4cd0a7");
        }
        // A default of -1 is used when no id is stored, so a missing id and any stored id of zero
        // or below all take the empty-path branch.
        long templateId = PrintPreferences.getInstance().getLong(TemplateSPManager.getTemplateIdMaxKey(), -1L);
        // Example: with nothing stored, the id is -1, so the method logs "templateID :-1" and
        // returns "" rather than null. Callers should therefore test for an empty string.
        if (templateId <= 0L) {
            PrintLogger.infoWithTag("WmPrintSDK", "getTemplatePath - templateID :" + templateId);
            return "";
        }
        return TemplateSPManager.getPathOfTemplate(templateId);
    }

    public static String getPreviewPath1() {
        PrintSDK printSDK = PrintSDK.getInstance();
        if (PatchProxy.isSupport(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "ad81db1c8a1bde2ef486f8cf5e2629ce", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "ad81db1c8a1bde2ef486f8cf5e2629ce");
        }
        // The id is read before the next check because that check passes it as its one argument,
        // so a redirect sees the same id the body would use.
        long templateId = PrintPreferences.getInstance().getLong(TemplateSPManager.getTemplateIdMaxKey(), -1L);
        if (PatchProxy.isSupport(new Object[]{templateId}, printSDK, PrintSDK.changeQuickRedirect, false, "4e748400332779d5def80fd8bf0ea03c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{templateId}, printSDK, PrintSDK.changeQuickRedirect, false, "4e748400332779d5def80fd8bf0ea03c");
        }
        if (templateId <= 0L) {
            PrintLogger.infoWithTag("WmPrintSDK", "getPathOfPreview1 - templateID :" + templateId);
            return "";
        }
        return TemplateSPManager.getPathOfPreview1Template(templateId);
    }

    public static String getPreviewPath2() {
        PrintSDK printSDK = PrintSDK.getInstance();
        if (PatchProxy.isSupport(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "197a6f6a92ec2af4acbe0027f1d37f66", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "197a6f6a92ec2af4acbe0027f1d37f66");
        }
        long templateId = PrintPreferences.getInstance().getLong(TemplateSPManager.getTemplateIdMaxKey(), -1L);
        if (PatchProxy.isSupport(new Object[]{templateId}, printSDK, PrintSDK.changeQuickRedirect, false, "e68452a89aa7c6af8033caf006beb8c5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{templateId}, printSDK, PrintSDK.changeQuickRedirect, false, "e68452a89aa7c6af8033caf006beb8c5");
        }
        if (templateId <= 0L) {
            PrintLogger.infoWithTag("WmPrintSDK", "getPathOfPreview2 - templateID :" + templateId);
            return "";
        }
        return TemplateSPManager.getPathOfPreview2Template(templateId);
    }

    public static String getPreviewPath3() {
        PrintSDK printSDK = PrintSDK.getInstance();
        if (PatchProxy.isSupport(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "b3a60a6dd2a712a9b65cd956255a7cb6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "b3a60a6dd2a712a9b65cd956255a7cb6");
        }
        long templateId = PrintPreferences.getInstance().getLong(TemplateSPManager.getTemplateIdMaxKey(), -1L);
        if (PatchProxy.isSupport(new Object[]{templateId}, printSDK, PrintSDK.changeQuickRedirect, false, "c624c2f69a6c133bba3d6c333525b8ae", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{templateId}, printSDK, PrintSDK.changeQuickRedirect, false, "c624c2f69a6c133bba3d6c333525b8ae");
        }
        // Unlike previews 1 and 2, previews 3 and 4 log the id on every call, not only when it is
        // invalid.
        PrintLogger.infoWithTag("WmPrintSDK", "getPathOfPreview3 - templateID :" + templateId);
        // Uses the same rule as the other preview getters: an id of zero or below gives "".
        return templateId <= 0L ? "" : TemplateSPManager.getPathOfPreview3Template(templateId);
    }

    public static String getPreviewPath4() {
        // Among the preview getters, only this one also checks this class's own static redirect
        // before the two PrintSDK-level checks.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "69d293ea9dccbc77aa01d1665d27d2cb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "69d293ea9dccbc77aa01d1665d27d2cb");
        } else {
            PrintSDK printSDK = PrintSDK.getInstance();
            if (PatchProxy.isSupport(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "72690086ab27d2910feebc6234dd7330", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "72690086ab27d2910feebc6234dd7330");
            }
            long templateId = PrintPreferences.getInstance().getLong(TemplateSPManager.getTemplateIdMaxKey(), -1L);
            if (PatchProxy.isSupport(new Object[]{templateId}, printSDK, PrintSDK.changeQuickRedirect, false, "0c5172902f098954ba2edd86d143f11e", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{templateId}, printSDK, PrintSDK.changeQuickRedirect, false, "0c5172902f098954ba2edd86d143f11e");
            }
            PrintLogger.infoWithTag("WmPrintSDK", "getPathOfPreview4 - templateID :" + templateId);
            return templateId <= 0L ? "" : TemplateSPManager.getPathOfPreview4Template(templateId);
        }
    }

    /**
     * MD5 stored for preview 1 to 4 of the current template; "" when none was stored.
     */
    public static String getPreviewMd5(int previewIndex) {
        // This method has no PatchProxy check and does not test whether the id is valid. With no
        // stored id, -1 is passed to the key builders, and the lookup returns "" unless a value
        // happens to be stored under that key.
        long templateId = PrintPreferences.getInstance().getLong(TemplateSPManager.getTemplateIdMaxKey(), -1L);
        String key;
        // Any index other than 1, 2 or 3, for example 0 or 5, falls to the default branch and
        // reads the MD5 of preview 4.
        switch (previewIndex) {
            case 1:
                key = TemplateSPManager.getPreview1Md5Key(templateId);
                break;
            case 2:
                key = TemplateSPManager.getPreview2Md5Key(templateId);
                break;
            case 3:
                key = TemplateSPManager.getPreview3Md5Key(templateId);
                break;
            default:
                key = TemplateSPManager.getPreview4Md5Key(templateId);
                break;
        }
        // Because the default is an empty string, a missing MD5 and a stored empty MD5 look the
        // same to callers.
        return PrintPreferences.getInstance().getString(key, "");
    }

    //-------------------------
    //Template info
    //-------------------------

    /**
     * 获取模板名称。
     */
    public static String getTemplateName() {
        PrintSDK printSDK = PrintSDK.getInstance();
        if (PatchProxy.isSupport(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "7ab017cd3cc139ca70aa73abaa74a5eb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "7ab017cd3cc139ca70aa73abaa74a5eb");
        }
        // Unlike the path getters, this method does not check that the id is positive. With
        // nothing stored, -1 builds the name key, and the result is "" unless a value is stored
        // under that key.
        return PrintPreferences.getInstance().getString(TemplateSPManager.getTemplateNameKey(PrintPreferences.getInstance().getLong(TemplateSPManager.getTemplateIdMaxKey(), -1L)), "");
    }

    /**
     * 获取模板code
     */
    public static String getTemplateCode() {
        PrintSDK printSDK = PrintSDK.getInstance();
        if (PatchProxy.isSupport(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "dfcd78de4d590dfc9b39820608a0b06e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "dfcd78de4d590dfc9b39820608a0b06e");
        }
        // Uses the same lookup as getTemplateName but builds the key with getTemplateCodeKey, so
        // the same -1 and empty-string cases apply.
        return PrintPreferences.getInstance().getString(TemplateSPManager.getTemplateCodeKey(PrintPreferences.getInstance().getLong(TemplateSPManager.getTemplateIdMaxKey(), -1L)), "");
    }

    /**
     * 获取模板MD5
     */
    public static String getTemplateMd5() {
        PrintSDK printSDK = PrintSDK.getInstance();
        if (PatchProxy.isSupport(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "71dfd3c44b1097e5d25fbcdb52c7a7fe", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "71dfd3c44b1097e5d25fbcdb52c7a7fe");
        }
        // Uses the same lookup but keys it by getTemplateMd5Key. A missing MD5 comes back as "",
        // not null.
        return PrintPreferences.getInstance().getString(TemplateSPManager.getTemplateMd5Key(PrintPreferences.getInstance().getLong(TemplateSPManager.getTemplateIdMaxKey(), -1L)), "");
    }

    public static String getTemplateExtra() {
        PrintSDK printSDK = PrintSDK.getInstance();
        if (PatchProxy.isSupport(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "1c76193443240dc103b16dc4b461fb9f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "1c76193443240dc103b16dc4b461fb9f");
        }
        // Uses the same id-keyed lookup through getTemplateExtraKey, with "" when nothing is
        // stored.
        return PrintPreferences.getInstance().getString(TemplateSPManager.getTemplateExtraKey(PrintPreferences.getInstance().getLong(TemplateSPManager.getTemplateIdMaxKey(), -1L)), "");
    }

    public static String getTemplateUrl() {
        PrintSDK printSDK = PrintSDK.getInstance();
        if (PatchProxy.isSupport(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "64d8f28fa53d923cf4861ee5a4735cbb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], printSDK, PrintSDK.changeQuickRedirect, false, "64d8f28fa53d923cf4861ee5a4735cbb");
        }
        // Uses the same id-keyed lookup through getTemplateUrlKey. The stored value is returned as
        // is, and "" is returned when nothing is stored.
        return PrintPreferences.getInstance().getString(TemplateSPManager.getTemplateUrlKey(PrintPreferences.getInstance().getLong(TemplateSPManager.getTemplateIdMaxKey(), -1L)), "");
    }


    //-------------------------
    //Print command
    //-------------------------

    /**
     * 根据预览图json创建出打印命令对象
     */
    public static PrintOrderCommand createPrintCommand(com.sankuai.wme.print.template.command.PrintOrderCommand command) {
        // The parameter is this package's command type, while the return type is the SDK's
        // PrintOrderCommand imported above. The method converts the first into the second, and a
        // redirect receives the input command as its one argument.
        if (PatchProxy.isSupport(new Object[]{command}, null, changeQuickRedirect, true, "d0f280df5aecfe611c467f5512737957", 4611686018427387904L)) {
            return (PrintOrderCommand) PatchProxy.accessDispatch(new Object[]{command}, null, changeQuickRedirect, true, "d0f280df5aecfe611c467f5512737957");
        } else if (command == null) {
            return null;
        } else {
            // Fields pass through in constructor order: commands, isAuto, toastIfNotConnect,
            // orderId. No field is checked here.
            return new PrintOrderCommand(command.commands, command.isAuto, command.toastIfNotConnect, command.orderId);
        }
    }
}
