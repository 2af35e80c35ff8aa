/*
 * Downloads print templates and stores them for later printing. fetchTemplates builds a form of
 * template IDs, plus printer fields for some configs, and posts it with a callback. On a
 * successful reply, each listed template item goes to TemplateDownManager. The label template is
 * split at JOIN_SAVE_MEAL_SYMBOL into a label part and a deposit-code part, and each part is
 * normalized and saved in PrintPreferences under its own key. Every reply ends in a success or
 * failure report to PrintMonitor.
 */
package com.sankuai.meituan.print.network.template;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.meituan.print.common.PrintLogger;
import com.sankuai.meituan.print.common.PrintMonitor;
import com.sankuai.meituan.print.common.PrintPreferences;
import com.sankuai.meituan.print.config.PrintConfig;
import com.sankuai.meituan.print.config.PrinterConfig;
import com.sankuai.meituan.print.network.NetHelper;
import com.sankuai.meituan.print.network.PrinterApiUrls;
import com.sankuai.meituan.print.network.WeakCallback;
import com.sankuai.meituan.print.template.TemplateDownManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TemplateService {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2370707364348687580L);
    }

    /**
     * fetchTemplates saves the label and deposit-code templates in PrintPreferences under these
     * two keys. JOIN_SAVE_MEAL_SYMBOL is the separator between the two parts in the reply's label
     * template.
     */
    public static final String LABEL_TEMPLATE_KEY = "group_print_label_template";
    public static final String DEPOSIT_CODE_TEMPLATE_KEY = "group_print_deposit_code_template";
    public static final String JOIN_SAVE_MEAL_SYMBOL = "TUANCAN_JOIN_SAVE_MEAL_SYMBOL";

    /**
     * Drops one leading "\n" and adds a final "\n" if it is absent, so "\nA" becomes "A\n" and
     * "\n\nA\n" becomes "\nA\n". The template must not be null.
     */
    public static String normalizeTemplate(String template) {
        Object[] objArr = {template};
        ChangeQuickRedirect changeQuickRedirect = TemplateService.changeQuickRedirect;
        // When PatchProxy reports support for this method, the dispatched result is returned and
        // the body below is skipped. The same guard opens each method in these classes.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3c8513f1cbc1f1d3a97ba7243358b10b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3c8513f1cbc1f1d3a97ba7243358b10b");
        }
        // replaceFirst takes a regex, but "\n" matches only a newline. Because the text starts
        // with one, the first match is that leading newline.
        if (template.startsWith("\n")) {
            template = template.replaceFirst("\n", "");
        }
        if (!template.endsWith("\n")) {
            template += "\n";
        }
        return template;
    }

    /**
     * Takes the same steps as normalizeTemplate and gives the same result for the same input.
     */
    private static String normalizeTemplateLines(String template) {
        Object[] objArr = {template};
        ChangeQuickRedirect changeQuickRedirect = TemplateService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3c8513f1cbc1f1d3a97ba7243358b10b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3c8513f1cbc1f1d3a97ba7243358b10b");
        }
        if (template.startsWith("\n")) {
            template = template.replaceFirst("\n", "");
        }
        if (!template.endsWith("\n")) {
            template += "\n";
        }
        return template;
    }

    public static void fetchTemplates() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TemplateService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ef5aaca5834880aff45800daed157e14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ef5aaca5834880aff45800daed157e14");
        } else {
            // The callback is built from the SDK config's context and is handed to NetHelper at
            // the end of this method.
            WeakCallback<TemplateResponse> callback = new WeakCallback<TemplateResponse>(PrintSDK.getInstance().getConfig().getContext()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onResult(boolean success, TemplateResponse response, String msg) {
                    Object[] objArr = new Object[]{(byte) (success ? 1 : 0), response, msg};
                    ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "5860bd6e1071a32d0e28157f453284c8", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "5860bd6e1071a32d0e28157f453284c8");
                    } else {
                        // Every reply is logged before any check, including failed ones.
                        PrintLogger.infoWithTag("TemplateService", success + " - msg: " + msg + " - response: " + response);
                        // A success flag alone is not enough: a null response or a missing data
                        // object takes the failure branch.
                        if (success && response != null && response.templateVo != null) {
                            List<TemplateVo.TemplateItem> templates = response.templateVo.templateVos;
                            // Each item is logged through its toString and handed to
                            // TemplateDownManager in list order. A null or empty list skips this
                            // step but still counts as success.
                            if (templates != null && !templates.isEmpty()) {
                                for (TemplateVo.TemplateItem item : templates) {
                                    PrintLogger.debugWithTag("TemplateService", item.toString());
                                    TemplateDownManager.updateTemplate(item);
                                }
                            }
                            // A null or empty label template leaves both stored keys untouched.
                            if (!TextUtils.isEmpty(response.templateVo.labelTemplate)) {
                                // the label template may carry a deposit-code template after the separator
                                if (response.templateVo.labelTemplate.contains(JOIN_SAVE_MEAL_SYMBOL)) {
                                    // String.split drops trailing empty parts. "A" plus the symbol
                                    // yields ["A"], so only the label key is written. The symbol
                                    // plus "B" yields ["", "B"], so the label is stored as "\n". A
                                    // label equal to the symbol yields an empty array, which the
                                    // first length check guards against. Any parts after the
                                    // second are ignored.
                                    String[] templateList = response.templateVo.labelTemplate.split(JOIN_SAVE_MEAL_SYMBOL);
                                    if (templateList.length >= 1) {
                                        PrintPreferences.getInstance().putString(LABEL_TEMPLATE_KEY, TemplateService.normalizeTemplate(templateList[0]));
                                    }
                                    if (templateList.length >= 2) {
                                        PrintPreferences.getInstance().putString(DEPOSIT_CODE_TEMPLATE_KEY, TemplateService.normalizeTemplate(templateList[1]));
                                    }
                                } else {
                                    // Without the separator, the label is stored as received, not
                                    // passed through normalizeTemplate, and the deposit-code key
                                    // keeps its earlier value.
                                    PrintPreferences.getInstance().putString(LABEL_TEMPLATE_KEY, response.templateVo.labelTemplate);
                                }
                            }
                            // Success is reported even when the reply held no items and no label.
                            PrintMonitor.reportTemplateSuccess();
                        } else {
                            // The failure text joins msg and the status: msg "timeout" with status
                            // 500 gives "timeout- code : 500". A null response puts "response ==
                            // null" where the status would go.
                            PrintMonitor.reportTemplateFailed(msg + "- code : " + (response != null ? (Object) Integer.valueOf(response.status) : "response == null"));
                        }
                    }
                }
            };

            PrintConfig printConfig = PrintSDK.getInstance().getConfig();
            Map<String, Object> param = new HashMap<>();
            // templateIDs() is always sent. The fields below are added only when appID() is 1 or 2
            // and the config is a PrinterConfig, and each value comes from the getter shown.
            param.put("templateIds", printConfig.templateIDs());
            int printMode = printConfig.appID();
            if (printMode == 1 || printMode == 2) {
                if (printConfig instanceof PrinterConfig) {
                    param.put("version", 1);
                    PrinterConfig config = (PrinterConfig) printConfig;
                    param.put("wmPoiId", config.getPrinterName());
                    param.put("terminal", 3);
                    param.put("merchantType", config.getPrinterAddress());
                    param.put("cityId", config.getPrinterSpace());
                    param.put("appVersion", config.getPrinterType());
                }
            }

            // The method returns nothing. All handling of the reply happens in the callback above.
            NetHelper.postForm(PrinterApiUrls.TEMPLATE_URL, param, callback);
        }
    }
}
