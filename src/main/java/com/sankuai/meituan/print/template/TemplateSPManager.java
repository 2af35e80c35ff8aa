/*
 * Derives the preference keys and file names under which a print template, its four previews and
 * their metadata are stored, scoped to the running app and, for some app IDs, to the configured
 * printer. Each per-template key or name is a fixed base string followed by the suffix from
 * getUnionKey, so values stored under different app IDs, printers or template IDs get different
 * keys. The getPathOf methods join such a name onto the template directory inside the app's
 * external files dir. Every method reads the shared PrintSDK configuration on each call, so
 * PrintSDK must already hold a config with a context, and results follow any change to that
 * config.
 */
package com.sankuai.meituan.print.template;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.meituan.print.common.PrintLogger;
import com.sankuai.meituan.print.common.PrintPreferences;
import com.sankuai.meituan.print.config.PrintConfig;
import com.sankuai.meituan.print.config.PrinterConfig;

public class TemplateSPManager {

    public static final String tagName = "TemplateSPManager";
    /**
     * Base strings that the getters below extend with the scoping suffix.
     */
    public static String templateIdMaxKey = "key_template_id_max";
    public static String templateIdKey = "key_template_id";
    public static String templateMd5Key = "key_template_md5";
    public static String preview1Md5Key = "key_template_preview1_md5";
    public static String preview2Md5Key = "key_template_preview2_md5";
    public static String preview3Md5Key = "key_template_preview3_md5";
    public static String preview4Md5Key = "key_template_preview4_md5";
    public static String templatePathPrefix = "path_template";
    public static String preview1PathPrefix = "path_template_preview1";
    public static String preview2PathPrefix = "path_template_preview2";
    public static String preview3PathPrefix = "path_template_preview3";
    public static String preview4PathPrefix = "path_template_preview4";

    static {
        Paladin.record(-7807371305997361168L);
    }

    /**
     * Same directory as getTemplateDir but without the external-files root. Dots in the package
     * name become underscores, so package a.b.c gives "/a_b_c/print/template/".
     */
    public static String getTemplateRelativeDir() {
        return "/" + PrintSDK.getInstance().getConfig().getContext().getPackageName().replace(".", "_") + "/print/template/";
    }

    /**
     * The result ends with a slash, so the names from the path-name getters can be appended
     * directly.
     */
    public static String getTemplateDir() {
        String packageName = PrintSDK.getInstance().getConfig().getContext().getPackageName();
        return PrintSDK.getInstance().getConfig().getContext().getExternalFilesDir(null) + "/" + packageName.replace(".", "_") + "/print/template/";
    }

    // Builds the suffix "_<type>[_<name>]_<templateID>"; empty for non-positive IDs.
    public static String getUnionKey(long templateID) {
        PrintLogger.debugWithTag("getUnionKey", "templateID: " + templateID);
        if (templateID <= 0L) {
            return "";
        } else {
            PrintConfig printConfig = PrintSDK.getInstance().getConfig();
            int type = printConfig.appID();
            String name = "";
            // The printer name is looked up only for app IDs 1 and 2, and only when the config is
            // a PrinterConfig; otherwise name stays empty and is left out of the suffix.
            if (printConfig.appID() == 1 || printConfig.appID() == 2) {
                if (printConfig instanceof PrinterConfig) {
                    name = ((PrinterConfig) printConfig).getPrinterName();
                }
            }
            // App ID 1 with printer "P1" and ID 42 gives "_1_P1_42". App ID 3 with ID 42 has no
            // printer name and gives "_3_42".
            return TextUtils.isEmpty(name) ? "_" + type + "_" + templateID : "_" + type + "_" + name + "_" + templateID;
        }
    }

    /**
     * Uses the same app and printer scoping as getUnionKey but appends no template ID. App ID 1
     * with printer "P1" gives "key_template_id_max_1_P1", and app ID 3 gives
     * "key_template_id_max_3".
     */
    public static String getTemplateIdMaxKey() {
        PrintConfig printConfig = PrintSDK.getInstance().getConfig();
        int type = printConfig.appID();
        String name = "";
        if (printConfig.appID() == 1 || printConfig.appID() == 2) {
            if (printConfig instanceof PrinterConfig) {
                name = ((PrinterConfig) printConfig).getPrinterName();
            }
        }

        return TextUtils.isEmpty(name) ? templateIdMaxKey + "_" + type : templateIdMaxKey + "_" + type + "_" + name;
    }

    /**
     * For a non-positive ID the suffix is empty, so the key is just the bare base string, which is
     * the same in every scope.
     */
    public static String getTemplateIdKey(long templateID) {
        String suffix = getUnionKey(templateID);
        return templateIdKey + suffix;
    }

    public static String getTemplateMd5Key(long templateID) {
        String suffix = getUnionKey(templateID);
        return templateMd5Key + suffix;
    }

    /**
     * Keys of the current template's name, code, extra info and download url, scoped like the
     * MD5 key.
     */
    public static String getTemplateNameKey(long templateID) {
        return "key_template_name" + getUnionKey(templateID);
    }

    public static String getTemplateCodeKey(long templateID) {
        return "key_template_code" + getUnionKey(templateID);
    }

    public static String getTemplateExtraKey(long templateID) {
        return "key_template_extra" + getUnionKey(templateID);
    }

    public static String getTemplateUrlKey(long templateID) {
        return "key_template_url" + getUnionKey(templateID);
    }

    /**
     * The four preview keys differ only in their base string and share the suffix used by the
     * template's own keys.
     */
    public static String getPreview1Md5Key(long templateID) {
        String suffix = getUnionKey(templateID);
        return preview1Md5Key + suffix;
    }

    public static String getPreview2Md5Key(long templateID) {
        String suffix = getUnionKey(templateID);
        return preview2Md5Key + suffix;
    }

    public static String getPreview3Md5Key(long templateID) {
        String suffix = getUnionKey(templateID);
        return preview3Md5Key + suffix;
    }

    public static String getPreview4Md5Key(long templateID) {
        String suffix = getUnionKey(templateID);
        return preview4Md5Key + suffix;
    }

    private static String getMaxTemplatePathName() {
        // With no stored value the default -1 makes getUnionKey return "", which leaves the bare
        // "path_template".
        long templateId = PrintPreferences.getInstance().getLong(templateIdMaxKey, -1L);
        String suffix = getUnionKey(templateId);
        return templatePathPrefix + suffix;
    }

    /**
     * Unlike getPathOfTemplate, this method has no ID guard, so ID 0 yields "path_template" rather
     * than "".
     */
    public static String getTemplatePathName(long templateId) {
        String suffix = getUnionKey(templateId);
        return templatePathPrefix + suffix;
    }

    public static String getPreview1PathName(long templateId) {
        String suffix = getUnionKey(templateId);
        return preview1PathPrefix + suffix;
    }

    public static String getPreview2PathName(long templateId) {
        String suffix = getUnionKey(templateId);
        return preview2PathPrefix + suffix;
    }

    public static String getPreview3PathName(long templateId) {
        String suffix = getUnionKey(templateId);
        return preview3PathPrefix + suffix;
    }

    public static String getPreview4PathName(long templateId) {
        String suffix = getUnionKey(templateId);
        return preview4PathPrefix + suffix;
    }

    /**
     * Non-positive IDs return "" instead of a path, so callers must check for an empty string
     * before using the result as a file. ID 42 under app ID 3 yields the template directory plus
     * "path_template_3_42".
     */
    public static String getPathOfTemplate(long templateID) {
        PrintLogger.infoWithTag(tagName, "getPathOfTemplate - templateID :" + templateID);
        if (templateID <= 0L) {
            return "";
        } else {
            return getTemplateDir() + getTemplatePathName(templateID);
        }
    }

    /**
     * Each preview variant follows the same guard and layout as getPathOfTemplate and differs only
     * in the file-name prefix.
     */
    public static String getPathOfPreview1Template(long templateID) {
        PrintLogger.infoWithTag(tagName, "getPathOfPreview1Template - templateID :" + templateID);
        if (templateID <= 0L) {
            return "";
        } else {
            return getTemplateDir() + getPreview1PathName(templateID);
        }
    }

    public static String getPathOfPreview2Template(long templateID) {
        PrintLogger.infoWithTag(tagName, "getPathOfPreview2Template - templateID :" + templateID);
        if (templateID <= 0L) {
            return "";
        } else {
            return getTemplateDir() + getPreview2PathName(templateID);
        }
    }

    public static String getPathOfPreview3Template(long templateID) {
        PrintLogger.infoWithTag(tagName, "getPathOfPreview3Template - templateID :" + templateID);
        if (templateID <= 0L) {
            return "";
        } else {
            return getTemplateDir() + getPreview3PathName(templateID);
        }
    }

    public static String getPathOfPreview4Template(long templateID) {
        PrintLogger.infoWithTag(tagName, "getPathOfPreview4Template - templateID :" + templateID);
        if (templateID <= 0L) {
            return "";
        } else {
            return getTemplateDir() + getPreview4PathName(templateID);
        }
    }
}
