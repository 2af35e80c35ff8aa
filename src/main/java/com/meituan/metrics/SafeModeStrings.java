/*
 * Loads the safe-mode UI texts from an XML resource into static fields. loadStrings walks the
 * parsed document. For each string element whose name attribute matches a known key, it stores the
 * text that follows into the matching field, and unknown names are ignored. Fields start as empty
 * strings and keep their previous values for keys missing from the file, so loadStrings must run
 * before they hold resource text.
 */
package com.meituan.metrics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SafeModeStrings {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each stays empty until loadStrings finds its key; a later load overwrites only the keys that
     * file contains.
     */
    public static String safeMode = "";
    public static String safeModeCustomerServicePhoneNumber = "";
    public static String safeModeExit = "";
    public static String safeModeHasClean = "";
    public static String safeModeHasFix = "";
    public static String safeModeHotfixFailure = "";
    public static String safeModeNeedUpgrade = "";
    public static String safeModeRestartApp = "";
    public static String safeModeSolution1 = "";
    public static String safeModeSolution2 = "";
    public static String safeModeToUpgrade = "";
    public static String safeModeTryFix = "";

    public static void loadStrings(Context context, int xmlId) {
        Object[] objArr = {context, new Integer(xmlId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "146d4b5625352af3bd70a250ea4a7476", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "146d4b5625352af3bd70a250ea4a7476");
            return;
        }
        XmlResourceParser xml = null;
        try {
            xml = context.getResources().getXml(xmlId);
            // walk until END_DOCUMENT (1), reading the text of each <string name="..."> START_TAG (2)
            while (xml.getEventType() != 1) {
                if (xml.getEventType() == 2 && "string".equals(xml.getName())) {
                    // The name attribute is looked up with a null namespace, and elements without
                    // one are skipped.
                    String attributeValue = xml.getAttributeValue(null, "name");
                    if (attributeValue != null) {
                        // Moves to the event after the start tag and takes its text. For an empty
                        // element such as a self-closing string tag, that event is an end tag,
                        // getText returns null, and the field becomes null.
                        xml.next();
                        String text = xml.getText();
                        switch (attributeValue) {
                            case "safe_mode":
                                safeMode = text;
                                break;
                            case "safe_mode_need_upgrade":
                                safeModeNeedUpgrade = text;
                                break;
                            case "safe_mode_has_fix":
                                safeModeHasFix = text;
                                break;
                            case "safe_mode_solution_1":
                                safeModeSolution1 = text;
                                break;
                            case "safe_mode_solution_2":
                                safeModeSolution2 = text;
                                break;
                            case "safe_mode_restart_app":
                                safeModeRestartApp = text;
                                break;
                            case "safe_mode_to_upgrade":
                                safeModeToUpgrade = text;
                                break;
                            case "safe_mode_try_fix":
                                safeModeTryFix = text;
                                break;
                            case "safe_mode_has_clean":
                                safeModeHasClean = text;
                                break;
                            case "safe_mode_exit":
                                safeModeExit = text;
                                break;
                            case "safe_mode_customer_service_phone_number":
                                safeModeCustomerServicePhoneNumber = text;
                                break;
                            case "safe_mode_hotfix_failure":
                                safeModeHotfixFailure = text;
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Advances on every pass; after a matched string element this steps past the text
                // event read above, so the loop resumes at the following event.
                xml.next();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (xml != null) {
                // The parser is closed whether or not parsing succeeded.
                xml.close();
            }
        }
    }
}
