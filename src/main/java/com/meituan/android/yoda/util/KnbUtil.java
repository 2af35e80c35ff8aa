/*
 * Builds the launch data for a web verification page, and reads page display settings back out of
 * a URI. buildKnbBundle puts the request code and list index in a Bundle. It then calls
 * buildH5Url, which joins the plugin host, a fixed path, the request fields, the environment name
 * from getNetEnvName and any theme colours set in the UiConfig singleton into one URL.
 * parseUriToJson works the other way: it pulls many optional display and behaviour settings from a
 * URI's query into a JSONObject, filling some defaults and leaving out empty values. buildH5Url,
 * buildKnbBundle and parseUriToJson each consult the shared changeQuickRedirect field before
 * running their own body.
 */
package com.meituan.android.yoda.util;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.monitor.log.Log;
import com.meituan.android.yoda.plugins.YodaPluginManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * All members are static, so callers use the class directly and share its single redirect field.
 */
public final class KnbUtil {
    public static final int MODE_NONE = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;
    /**
     * Shared by buildH5Url, buildKnbBundle and parseUriToJson. Each passes it to
     * PatchProxy.isSupport together with its boxed arguments and a per-method key string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag for the URL that buildKnbBundle prints.
     */
    public static final String KNB_TAG = "KNBUtil";

    static {
        Paladin.record(8750208269013076688L);
    }

    /**
     * Assembles the page URL from the plugin host plus a query string. listIndex and next arrive
     * already converted to decimal strings by buildKnbBundle. isKnb picks which marker flag is
     * set: YodaKNB=1 when true, YodaWeb=1 when false.
     */
    private static String buildH5Url(String requestCode, String listIndex, String next, boolean isKnb) {
        // The arguments are boxed into an array, with the boolean turned into a Byte of 1 or 0,
        // because PatchProxy takes Object arguments.
        Object[] args = {requestCode, listIndex, next, new Byte(isKnb ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = KnbUtil.changeQuickRedirect;
        // When PatchProxy reports support for this call, its dispatched result is cast and
        // returned, and none of the URL building below runs.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ea0c1b31ebecb165bef3671ef3dc8c37",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "ea0c1b31ebecb165bef3671ef3dc8c37");
        }
        // The host comes from the YodaPluginManager singleton, so the URL follows whatever host
        // that plugin currently reports.
        String host = YodaPluginManager.getInstance().getHost(true);
        String keyRequestCode = "requestCode";
        String keyEnv = "env";
        String keyListIndex = "listIndex";
        String keyNext = "next";
        String yodaKey = "YodaWeb";
        // Exactly one of the two marker keys appears in the URL, never both.
        if (isKnb) {
            yodaKey = "YodaKNB";
        }
        String succCallbackKNBFun = "yodaWebCallback";
        // The path is concatenated straight onto the host with no separator added, so the host
        // string must already end in '/'.
        String knb_url = host + "v2/app/general_page?";
        // Example: requestCode "abc", listIndex "0", next "1", isKnb true gives
        // "...general_page?requestCode=abc&env=<env
        // name>&listIndex=0&next=1&YodaKNB=1&succCallbackKNBFun=yodaWebCallback". Values are
        // inserted as given, with no per-value escaping at this step.
        knb_url += keyRequestCode + "=" + requestCode + "&"
                + keyEnv + "=" + getNetEnvName() + "&"
                + keyListIndex + "=" + listIndex + "&"
                + keyNext + "=" + next + "&"
                + yodaKey + "=1&"
                + "succCallbackKNBFun=" + succCallbackKNBFun;
        // yodaCommonThemeColor
        if (UiConfig.getInstance().isThemeColorSet()) {
            // The colour parameters are appended only when UiConfig reports them as set, so an
            // unconfigured app gets a URL without them. The colour is rendered by
            // ViewTreeUtil.formatColor.
            knb_url += "&" + "yodaCommonThemeColor=" + ViewTreeUtil.formatColor(UiConfig.getInstance().getThemeColor());
        }

        // Added independently of the theme colour, so either one, both or neither can appear.
        if (UiConfig.getInstance().isButtonTextColorSet()) {
            knb_url += "&" + "yodaButtonTextColor=" + ViewTreeUtil.formatColor(UiConfig.getInstance().getButtonTextColor());
        }
        // The whole assembled URL, query included, goes through ViewTreeUtil.encodeUrl as the last
        // step, and that result is what callers receive.
        String encodedUrl = ViewTreeUtil.encodeUrl(knb_url);
        return encodedUrl;
    }

    /**
     * Maps the net environment code from the plugin to the env query value. Codes 2, 3 and 4 all
     * become "test". Any other code falls through to ViewTreeUtil.getEnvName(). For example, a
     * code of 3 yields "test", while a code of 0 yields whatever getEnvName returns.
     */
    private static String getNetEnvName() {
        String netEnvName;
        switch (YodaPluginManager.getInstance().getNetEnvPlugin().getNetEnv()) {
            case 2:
            case 3:
            case 4:
                netEnvName = "test";
                break;
            default:
                netEnvName = ViewTreeUtil.getEnvName();
        }
        return netEnvName;
    }

    /**
     * Entry point for launching the page. It returns a new Bundle holding the raw request code,
     * the list index as a string, and the built URL, which is also written to the log. requestCode
     * is marked non-null and is stored and embedded in the URL as given.
     */
    public static Bundle buildKnbBundle(@NonNull String requestCode, int listIndex, int next, boolean isKnb) {
        // The ints and the boolean are boxed so they can be passed to PatchProxy as an Object
        // array.
        Object[] args = {requestCode, new Integer(listIndex), new Integer(next), new Byte(isKnb ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = KnbUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2e01a2455dfa7c55a27bfbc96f1bcc56",
                4611686018427387904L)) {
            return (Bundle) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "2e01a2455dfa7c55a27bfbc96f1bcc56");
        }
        Bundle bundle = new Bundle();
        bundle.putString("request_code", requestCode);
        // The list index is stored as a String, not an int, so readers must use getString for this
        // key.
        bundle.putString("listIndex", String.valueOf(listIndex));

        // next is used only inside the URL; it is not stored in the Bundle on its own.
        String url = KnbUtil.buildH5Url(requestCode, String.valueOf(listIndex), String.valueOf(next), isKnb);
        Log.print(KNB_TAG, "H5 url = " + url, true);
        // The key is spelled exactly as shown, and whoever reads the URL out of the Bundle must
        // use the same spelling.
        bundle.putString("wenview_url", url);
        return bundle;
    }

    /**
     * Turns a URI's query parameters into a JSONObject of page settings. It returns null when the
     * URI is null or its string form is empty. Otherwise it returns an object whose optional keys
     * appear only when they have usable values, while some flag and mode keys are always present.
     */
    public static JSONObject parseUriToJson(Uri uri) {
        Object[] args = {uri};
        ChangeQuickRedirect changeQuickRedirect = KnbUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7cf7d994bdb0503afb2adb4dbad2ffc9",
                4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "7cf7d994bdb0503afb2adb4dbad2ffc9");
        }
        JSONObject cityJson = null;
        // Only this check guards the reads below, so the reads at the top of the block run outside
        // any try.
        if (uri != null && !TextUtils.isEmpty(uri.toString())) {
            // These reads have no defaults. A missing parameter gives null, and putting a null
            // into the JSONObject removes the key, so absent values are simply left out.
            String title = uri.getQueryParameter("title");
            String content = uri.getQueryParameter("content");
            String imgUrl = uri.getQueryParameter("imgUrl");
            String btnText = uri.getQueryParameter("btnText");
            String titleColor = uri.getQueryParameter("titleColor");
            String contentColor = uri.getQueryParameter("contentColor");
            String btnColor = uri.getQueryParameter("btnColor");
            String btnBgColor = uri.getQueryParameter("btnBgColor");
            String btnCornerRadius = uri.getQueryParameter("btnCornerRadius");
            String pgColor1 = uri.getQueryParameter("pColor1");
            String pgColor2 = uri.getQueryParameter("pColor2");
            String pgColor3 = uri.getQueryParameter("pColor3");
            String pgColor4 = uri.getQueryParameter("pColor4");

            String yoda_common_theme_color = "";
            String yoda_common_button_text_color = "";
            // In a URI, '#' starts the fragment, so a raw colour such as "#FF8800" in the query
            // would cut the query short. Escaping it as %23 keeps the colour inside the parameter
            // value, and getQueryParameter decodes it back to '#'.
            String escapedUri = uri.toString().replace("#", "%23");
            if (!TextUtils.isEmpty(escapedUri)) {
                try {
                    Uri parse = Uri.parse(escapedUri);

                    yoda_common_theme_color = parse.getQueryParameter("yodaCommonThemeColor");
                    // Normalises the colour to start with '#'. For example, "FF8800" becomes
                    // "#FF8800", while "#FF8800" is left unchanged.
                    if (!TextUtils.isEmpty(yoda_common_theme_color) && !yoda_common_theme_color.startsWith("#"))
                        yoda_common_theme_color = "#" + yoda_common_theme_color;

                    yoda_common_button_text_color = parse.getQueryParameter("yodaButtonTextColor");
                    if (!TextUtils.isEmpty(yoda_common_button_text_color) && !yoda_common_button_text_color.startsWith("#"))
                        yoda_common_button_text_color = "#" + yoda_common_button_text_color;
                } catch (Exception e) {
                    // If parsing the escaped URI throws, both colours are cleared, so neither key
                    // is written.
                    yoda_common_button_text_color = "";
                    yoda_common_theme_color = "";
                }
            }

            // Integer.parseInt throws on a missing (null) or non-numeric value. Both sizes share
            // one try, so if either parameter fails, both revert to 240; for example imgWidth=300
            // with no imgHeight gives 240 by 240.
            int imgWidth = 240;
            int imgHeight = 240;
            try {
                imgWidth = Integer.parseInt(uri.getQueryParameter("imgWidth"));
                imgHeight = Integer.parseInt(uri.getQueryParameter("imgHeight"));
            } catch (Exception e) {
                e.printStackTrace();
                imgWidth = 240;
                imgHeight = 240;
            }
            // The initial values in blocks like this one are replaced by whatever
            // getQueryParameter returns, including null for a missing key. They survive only if
            // the call throws.
            String imgFilterColor = "";
            try {
                imgFilterColor = uri.getQueryParameter("imgFilterColor");
            } catch (Exception e) {
            }

            String pgBgColor1 = "";
            try {
                pgBgColor1 = uri.getQueryParameter("btnBgColor1");
            } catch (Exception e) {
            }
            String pgBgColor2 = "";
            try {
                pgBgColor2 = uri.getQueryParameter("btnBgColor2");
            } catch (Exception e) {
            }

            // A missing or invalid title size stays 0, and 0 is later treated as "not set", so the
            // key is left out.
            int titleFontSize = 0;
            try {
                titleFontSize = Integer.parseInt(uri.getQueryParameter("titleFontSize"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The content size defaults to 15 when missing or invalid, and an explicit 0 is also
            // mapped to 15. Because of this, the key is always written.
            int contentFontSize = 15;
            try {
                contentFontSize = Integer.parseInt(uri.getQueryParameter("contentFontSize"));
                contentFontSize = contentFontSize == 0 ? 15 : contentFontSize;
            } catch (Exception e) {
            }

            // The button size stays 0, and is later left out, when missing or invalid. An explicit
            // "0" is mapped to 19 instead.
            int btnFontSize = 0;
            try {
                btnFontSize = Integer.parseInt(uri.getQueryParameter("btnFontSize"));
                btnFontSize = btnFontSize == 0 ? 19 : btnFontSize;
            } catch (Exception e) {
            }

            String naviBarColor = uri.getQueryParameter("naviBarColor");
            String naviBarTitle = uri.getQueryParameter("naviBarTitle");
            String naviBarTitleColor = uri.getQueryParameter("naviBarTitleColor");
            String naviBarItemColor = uri.getQueryParameter("naviBarItemColor");
            String naviBarRightItemColor = uri.getQueryParameter("naviBarRightItemColor");
            String naviBarRightItemText = uri.getQueryParameter("naviBarRightItemText");

            String backgroundColor = uri.getQueryParameter("backgroundColor");

            // Boolean.parseBoolean gives true only for "true" in any case. A missing or other
            // value gives false, and the key is always written.
            boolean ignoreFaceGuide = Boolean.parseBoolean(uri.getQueryParameter("ignoreFaceGuide"));

            // The default texts below are overwritten by the query value unless the read throws. A
            // missing parameter therefore gives null, and the key is skipped.
            String errorActionTitle = "退出";
            try {
                errorActionTitle = uri.getQueryParameter("errorActionTitle");
            } catch (Exception e) {
            }
            String cancelActionTitle = "返回";
            try {
                cancelActionTitle = uri.getQueryParameter("cancelActionTitle");
            } catch (Exception e) {
            }
            String cancelActionJumpURL = "";
            try {
                cancelActionJumpURL = uri.getQueryParameter("cancelActionJumpURL");
            } catch (Exception e) {
            }
            String errorActionJumpURL = "";
            try {
                errorActionJumpURL = uri.getQueryParameter("errorActionJumpURL");
            } catch (Exception e) {
            }

            String faceFaqActionTitle;
            String faceFaqActionTitleColor;
            int faceFaqActionTitleFontSize;
            String faceFaqActionRef;
            String faceFaqContact;
            // Each FAQ field falls back to its catch value only when the read throws. Otherwise
            // the query value, possibly null, is used.
            try {
                faceFaqActionTitle = uri.getQueryParameter("faceFaqActionTitle");
            } catch (Exception e) {
                e.printStackTrace();
                faceFaqActionTitle = "人脸验证遇到问题";
            }
            try {
                faceFaqActionTitleColor = uri.getQueryParameter("faceFaqActionTitleColor");
            } catch (Exception e) {
                e.printStackTrace();
                faceFaqActionTitleColor = "#FE8C00";
            }
            try {
                // A missing or non-numeric size throws in parseInt, which sets 14, so this key is
                // usually present.
                faceFaqActionTitleFontSize = Integer.parseInt(uri.getQueryParameter("faceFaqActionTitleFontSize"));
            } catch (Exception e) {
                e.printStackTrace();
                faceFaqActionTitleFontSize = 14;
            }
            try {
                faceFaqActionRef = uri.getQueryParameter("faceFaqActionRef");
            } catch (Exception e) {
                e.printStackTrace();
                faceFaqActionRef = "http://verify.example/faceHelp";
            }
            try {
                faceFaqContact = uri.getQueryParameter("faceFaqContact");
            } catch (Exception e) {
                e.printStackTrace();
                faceFaqContact = "";
            }

            String userProtocolUrlTextColor = "#FE8C00";
            try {
                userProtocolUrlTextColor = uri.getQueryParameter("userProtocolUrlTextColor");
            } catch (Exception e) {

            }
            String userProtocolUrl = "http://verify.example/faceProtocol";
            try {
                userProtocolUrl = uri.getQueryParameter("userProtocolUrl");
            } catch (Exception e) {

            }
            String userProtocolUrlText = "《人脸识别服务通用规则》";
            try {
                userProtocolUrlText = uri.getQueryParameter("userProtocolUrlText");
            } catch (Exception e) {

            }

            String userProtocolBubbleText = "请先阅读法务协议";
            try {
                userProtocolBubbleText = uri.getQueryParameter("userProtocolBubbleText");
            } catch (Exception e) {

            }

            // The entry flag defaults to true and is replaced only by a non-empty value. Any text
            // other than "true" (ignoring case), such as "yes", turns it off.
            boolean faceFaqShowFaqEntry = true;
            try {
                String faceFaqShowFaqEntryText = uri.getQueryParameter("faceFaqShowFaqEntry");
                if (!TextUtils.isEmpty(faceFaqShowFaqEntryText)) {
                    faceFaqShowFaqEntry = Boolean.parseBoolean(faceFaqShowFaqEntryText);
                }
            } catch (Exception e) {

            }

            // The mode values stay 0 when missing, empty or non-numeric, and are always written to
            // the JSON.
            int faceCollectShadeMode = 0;
            try {
                String text = uri.getQueryParameter("faceCollectShadeMode");
                if (!TextUtils.isEmpty(text)) {
                    faceCollectShadeMode = Integer.parseInt(text);
                }
            } catch (Exception e) {

            }

            int faceVoiceBroadcastMode = 0;
            try {
                String text = uri.getQueryParameter("faceVoiceBroadcastMode");
                if (!TextUtils.isEmpty(text)) {
                    faceVoiceBroadcastMode = Integer.parseInt(text);
                }
            } catch (Exception e) {

            }
            int faceAuthAlwaysTryAgain = 0;
            try {
                String text = uri.getQueryParameter("faceAuthAlwaysTryAgain");
                if (!TextUtils.isEmpty(text)) {
                    faceAuthAlwaysTryAgain = Integer.parseInt(text);
                }
            } catch (Exception e) {

            }

            int faceAuthTimeOutPeriod = 0;
            try {
                String text = uri.getQueryParameter("faceAuthTimeOutPeriod");
                if (!TextUtils.isEmpty(text)) {
                    faceAuthTimeOutPeriod = Integer.parseInt(text);
                }
            } catch (Exception e) {

            }

            // From here on, keys are written only when the value is non-empty or non-zero, except
            // for the flags and modes below, which are always written. A failure during a put is
            // caught and printed, and the partly filled object is still returned.
            cityJson = new JSONObject();
            try {
                cityJson.put("title", title);
                cityJson.put("content", content);
                cityJson.put("btnText", btnText);
                cityJson.put("imgUrl", imgUrl);
                cityJson.put("titleColor", titleColor);
                cityJson.put("contentColor", contentColor);
                cityJson.put("btnColor", btnColor);
                cityJson.put("btnBgColor", btnBgColor);
                cityJson.put("btnCornerRadius", btnCornerRadius);
                if (!TextUtils.isEmpty(pgColor1)) {
                    cityJson.put("pColor1", pgColor1);
                }
                if (!TextUtils.isEmpty(pgColor2)) {
                    cityJson.put("pColor2", pgColor2);
                }
                if (!TextUtils.isEmpty(pgColor3)) {
                    cityJson.put("pColor3", pgColor3);
                }
                if (!TextUtils.isEmpty(pgColor4)) {
                    cityJson.put("pColor4", pgColor4);
                }
                // After the parsing above, the sizes are 240 unless the query gave other values. A
                // zero or negative size is left out of the JSON.
                if (imgWidth > 0) {
                    cityJson.put("imgWidth", imgWidth);
                }
                if (imgHeight > 0) {
                    cityJson.put("imgHeight", imgHeight);
                }
                if (!TextUtils.isEmpty(imgFilterColor)) {
                    cityJson.put("imgFilterColor", imgFilterColor);
                }
                if (!TextUtils.isEmpty(pgBgColor1)) {
                    cityJson.put("btnBgColor1", pgBgColor1);
                }
                if (!TextUtils.isEmpty(pgBgColor2)) {
                    cityJson.put("btnBgColor2", pgBgColor2);
                }
                if (titleFontSize != 0) {
                    cityJson.put("titleFontSize", titleFontSize);
                }
                if (contentFontSize != 0) {
                    cityJson.put("contentFontSize", contentFontSize);
                }
                if (btnFontSize != 0) {
                    cityJson.put("btnFontSize", btnFontSize);
                }

                if (!TextUtils.isEmpty(naviBarColor)) {
                    cityJson.put("naviBarColor", naviBarColor);
                }
                if (!TextUtils.isEmpty(naviBarTitle)) {
                    cityJson.put("naviBarTitle", naviBarTitle);
                }
                if (!TextUtils.isEmpty(naviBarTitleColor)) {
                    cityJson.put("naviBarTitleColor", naviBarTitleColor);
                }
                if (!TextUtils.isEmpty(naviBarItemColor)) {
                    cityJson.put("naviBarItemColor", naviBarItemColor);
                }
                if (!TextUtils.isEmpty(naviBarRightItemColor)) {
                    cityJson.put("naviBarRightItemColor", naviBarRightItemColor);
                }
                if (!TextUtils.isEmpty(naviBarRightItemText)) {
                    cityJson.put("naviBarRightItemText", naviBarRightItemText);
                }
                if (!TextUtils.isEmpty(backgroundColor)) {
                    cityJson.put("backgroundColor", backgroundColor);
                }
                if (!TextUtils.isEmpty(cancelActionTitle)) {
                    cityJson.put("cancelActionTitle", cancelActionTitle);
                }
                if (!TextUtils.isEmpty(cancelActionJumpURL)) {
                    cityJson.put("cancelActionJumpURL", cancelActionJumpURL);
                }
                if (!TextUtils.isEmpty(errorActionJumpURL)) {
                    cityJson.put("errorActionJumpURL", errorActionJumpURL);
                }
                if (!TextUtils.isEmpty(errorActionTitle)) {
                    cityJson.put("errorActionTitle", errorActionTitle);
                }
                if (!TextUtils.isEmpty(faceFaqActionTitle)) {
                    cityJson.put("faceFaqActionTitle", faceFaqActionTitle);
                }
                if (!TextUtils.isEmpty(faceFaqActionTitleColor)) {
                    cityJson.put("faceFaqActionTitleColor", faceFaqActionTitleColor);
                }
                if (faceFaqActionTitleFontSize != 0) {
                    cityJson.put("faceFaqActionTitleFontSize", faceFaqActionTitleFontSize);
                }
                if (!TextUtils.isEmpty(faceFaqActionRef)) {
                    cityJson.put("faceFaqActionRef", faceFaqActionRef);
                }
                if (!TextUtils.isEmpty(faceFaqContact)) {
                    cityJson.put("faceFaqContact", faceFaqContact);
                }
                if (!TextUtils.isEmpty(userProtocolUrl)) {
                    cityJson.put("userProtocolUrl", userProtocolUrl);
                }
                if (!TextUtils.isEmpty(userProtocolUrlTextColor)) {
                    cityJson.put("userProtocolUrlTextColor", userProtocolUrlTextColor);
                }
                if (!TextUtils.isEmpty(userProtocolBubbleText)) {
                    cityJson.put("userProtocolBubbleText", userProtocolBubbleText);
                }
                if (!TextUtils.isEmpty(userProtocolUrlText)) {
                    cityJson.put("userProtocolUrlText", userProtocolUrlText);
                }
                // These six keys are written unconditionally, using the defaults worked out above
                // when the query lacked them.
                cityJson.put("faceFaqShowFaqEntry", faceFaqShowFaqEntry);
                cityJson.put("ignoreFaceGuide", ignoreFaceGuide);
                cityJson.put("faceCollectShadeMode", faceCollectShadeMode);
                cityJson.put("faceVoiceBroadcastMode", faceVoiceBroadcastMode);
                cityJson.put("faceAuthTimeOutPeriod", faceAuthTimeOutPeriod);
                cityJson.put("faceAuthAlwaysTryAgain", faceAuthAlwaysTryAgain);

                // Written only when the escaped-URI pass found a colour, already prefixed with
                // '#'.
                if (!TextUtils.isEmpty(yoda_common_theme_color)) {
                    cityJson.put("yodaCommonThemeColor", yoda_common_theme_color);
                }
                if (!TextUtils.isEmpty(yoda_common_button_text_color)) {
                    cityJson.put("yodaButtonTextColor", yoda_common_button_text_color);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return cityJson;
    }

    private static String buildPageUrl(String first, String second, String third, String fourth) {
        return null;
    }
}
