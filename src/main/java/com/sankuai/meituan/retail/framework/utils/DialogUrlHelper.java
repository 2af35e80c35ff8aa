package com.sankuai.meituan.retail.framework.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanReportTracker;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.widget.dialog.DialogManager;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.dialog.config.DialogConfig;
import com.sankuai.meituan.retail.common.widget.dialog.config.DialogInputConfig;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.AppContextHolder;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ExceptionLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class DialogUrlHelper {
    /**
     * Passed to every PatchProxy.isSupport guard in this class; the guard uses it to decide
     * whether a call is diverted.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * showDialog reads these keys through the constants, but appendImageId, appendButtonText and
     * appendGotoUrl write the literal strings, so renaming a constant alone would stop those
     * appended pairs from being found.
     */
    public static final String BUTTON_TEXT_KEY = "buttonText";
    public static final String CONTENT_KEY = "content";
    /**
     * Every encode and decode call in this class uses the literal "UTF-8", which equals this
     * value.
     */
    public static final String ENCODING = "UTF-8";
    public static final String GOTO_URL_KEY = "gotoUrl";
    public static final String IMAGE_ID_KEY = "imageId";
    public static final String TITLE_KEY = "title";
    public static final String TYPE_KEY = "type";
    /**
     * Match the type values that showDialog branches on; showDialog compares against the literals
     * 1 and 2.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_MESSAGE = 2;

    static {
        Paladin.record(5381667953534343205L);
    }

    // Parses "dialog://<type>?key=value&..." into a map; the type is stored under "type".
    private static Map<String, String> parseParams(@NonNull String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy supports this call, its dispatched result is returned and the parsing
        // below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "540512637020b7e026f6277f21a67330", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "540512637020b7e026f6277f21a67330");
        }
        // An empty or null string yields an empty map, which showDialog treats as nothing to show.
        HashMap hashMap = new HashMap();
        if (!TextUtils.isEmpty(str)) {
            String[] split = str.split("\\?");
            // The split must give exactly two parts, so a string with no '?' or with a second '?'
            // yields an empty map.
            if (split != null && split.length == 2) {
                if (split[0].startsWith("dialog://")) {
                    hashMap.put(TYPE_KEY, split[0].replace("dialog://", ""));
                }
                // Pairs are read in order and put into the map, so a repeated key keeps its last
                // value, and a query key named "type" replaces the type taken from the scheme
                // part.
                String[] split2 = split[1].split("&");
                if (split2 != null && split2.length > 0) {
                    for (String str2 : split2) {
                        if (str2 != null && str2.contains("=")) {
                            String[] split3 = str2.split("=");
                            // A pair with more than one '=' or with an empty side is skipped, e.g.
                            // "a=b=c" splits into three parts and "imageId=" splits into one.
                            if (split3 != null && split3.length == 2) {
                                String str3 = "";
                                String str4 = str3;
                                // If decoding throws, whatever was decoded before the failure is
                                // kept and the rest stays "", so a bad value stores its key with
                                // "" and a bad key stores "" with "".
                                try {
                                    str3 = URLDecoder.decode(split3[0], "UTF-8");
                                    str4 = URLDecoder.decode(split3[1], "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    ExceptionLogger.log(e);
                                } catch (Exception e2) {
                                    ExceptionLogger.log(e2);
                                }
                                // Decoding turns "%20" and '+' into spaces, so "content=a+b" is
                                // stored as "a b".
                                hashMap.put(str3, str4);
                            }
                        }
                    }
                }
            }
        }
        return hashMap;
    }

    public static String appendImageId(@NonNull String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bcd4ff7d86383c66d38d658080cf1eb0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bcd4ff7d86383c66d38d658080cf1eb0");
        }
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(str) && i != 0) {
            String str2 = "";
            // If encoding fails the value stays "", and parseParams later skips the resulting
            // "imageId=" pair.
            try {
                str2 = URLEncoder.encode(String.valueOf(i), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                ExceptionLogger.log(e);
            } catch (Exception e2) {
                ExceptionLogger.log(e2);
            }
            sb.append(str);
            sb.append("&");
            sb.append("imageId");
            sb.append("=");
            sb.append(str2);
        }
        return sb.toString();
    }

    public static String appendButtonText(@NonNull String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4f3fba548dfc7d413de5770d7982015a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4f3fba548dfc7d413de5770d7982015a");
        }
        StringBuilder sb = new StringBuilder();
        // Returns "" when either argument is empty. The text is URL-encoded, so "OK now" is
        // appended as "buttonText=OK+now" and parseParams decodes it back to "OK now".
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            String str3 = "";
            try {
                str3 = URLEncoder.encode(str2, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                ExceptionLogger.log(e);
            } catch (Exception e2) {
                ExceptionLogger.log(e2);
            }
            sb.append(str);
            sb.append("&");
            sb.append("buttonText");
            sb.append("=");
            sb.append(str3);
        }
        return sb.toString();
    }

    public static String appendGotoUrl(@NonNull String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "40d2c14f4cfb662ebbfb6c13c23dd77d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "40d2c14f4cfb662ebbfb6c13c23dd77d");
        }
        StringBuilder sb = new StringBuilder();
        // Returns "" when either argument is empty. Encoding keeps a target URL in one piece, e.g.
        // "a?b=1" becomes "a%3Fb%3D1", so parseParams' splits on '?', '&' and '=' do not break it.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            String str3 = "";
            try {
                str3 = URLEncoder.encode(str2, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                ExceptionLogger.log(e);
            } catch (Exception e2) {
                ExceptionLogger.log(e2);
            }
            sb.append(str);
            sb.append("&");
            sb.append("gotoUrl");
            sb.append("=");
            sb.append(str3);
        }
        return sb.toString();
    }

    public static void showDialog(@NonNull FragmentActivity fragmentActivity, @NonNull String str) {
        Object[] objArr = {fragmentActivity, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1aa9bcd11643ae3dd0518ba86e479d33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1aa9bcd11643ae3dd0518ba86e479d33");
            return;
        }
        Map<String, String> parseParams = parseParams(str);
        if (!CollectionUtil.isEmpty(parseParams)) {
            int i = 0;
            // A missing type becomes 0, which matches neither branch, so nothing is shown; a
            // non-numeric type makes Integer.parseInt throw NumberFormatException out of this
            // method.
            if (TextUtils.isEmpty(parseParams.get(TYPE_KEY))) {
                i = 0;
            } else {
                i = Integer.parseInt(parseParams.get(TYPE_KEY));
            }
            // For type 1, title becomes the hint, imageId the mode, content the label, buttonText
            // the action text, and gotoUrl both the info text and the route opened on click.
            if (i == 1) {
                final DialogInputConfig dialogInputConfig = new DialogInputConfig();
                dialogInputConfig.hint = parseParams.get(TITLE_KEY);
                if (!TextUtils.isEmpty(parseParams.get("imageId"))) {
                    dialogInputConfig.mode = Integer.parseInt(parseParams.get("imageId"));
                }
                dialogInputConfig.label = parseParams.get(CONTENT_KEY);
                String str2 = parseParams.get(BUTTON_TEXT_KEY);
                dialogInputConfig.infoText = parseParams.get(GOTO_URL_KEY);
                // Captured in a final local because the anonymous listener below reads it after
                // this method returns.
                final String str3 = dialogInputConfig.infoText;
                dialogInputConfig.actionText = str2;
                dialogInputConfig.actionListener = new SimpleViewDialog.OnViewCreatedListener() { // from class: com.sankuai.meituan.retail.framework.utils.DialogUrlHelper.1
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
                    public final void onClick(Dialog dialog, View view) {
                        // With no gotoUrl the click does nothing and the dialog stays open;
                        // otherwise the route opens before the dialog is dismissed.
                        if (!TextUtils.isEmpty(str3)) {
                            MemoryGcHook.createRoute(AppContextHolder.getContext(), str3).open(fragmentActivity);
                            DialogUrlHelper.dismissDialog(dialog);
                        }
                    }
                };
                // The raw dialog string is passed along with the config and activity.
                DialogManager.getInstance().showCommonDialog(dialogInputConfig, fragmentActivity, str);
            } else if (i == 2) {
                DialogConfig dialogConfig = new DialogConfig();
                dialogConfig.title = parseParams.get(TITLE_KEY);
                dialogConfig.subtitle = parseParams.get(CONTENT_KEY);
                // Type 2 dialogs can be cancelled, and their single secondary button only
                // dismisses the dialog.
                dialogConfig.cancelable = true;
                // An absent button text is passed as "" rather than null.
                dialogConfig.setSecondary(TextUtils.isEmpty(parseParams.get(BUTTON_TEXT_KEY)) ? "" : parseParams.get(BUTTON_TEXT_KEY), new SimpleViewDialog.OnViewCreatedListener() { // from class: com.sankuai.meituan.retail.framework.utils.DialogUrlHelper.2
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
                    public final void onClick(Dialog dialog, View view) {
                        Object[] objArr2 = {dialog, view};
                        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "1fe6f14bc4fa503090f42b510210e6da", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "1fe6f14bc4fa503090f42b510210e6da");
                        } else {
                            DialogUrlHelper.dismissDialog(dialog);
                        }
                    }
                });
                // The config type is set to 2 before it goes to showListDialog.
                dialogConfig.type = 2;
                DialogManager.getInstance().showListDialog(dialogConfig, fragmentActivity, str);
            }
        }
    }

    public static void showQualificationDialog(FragmentActivity fragmentActivity, String str, final int i) {
        Object[] objArr = {fragmentActivity, str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "62ec22cb284c6c04f5f908b3f918919b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "62ec22cb284c6c04f5f908b3f918919b");
            return;
        }
        // Copied to a final local for the positive-button listener below; the negative listener
        // instead uses the final parameter i.
        final FragmentActivity fragmentActivity2 = fragmentActivity;
        // The alert is themed through a ContextThemeWrapper, and a null message is shown as an
        // empty one.
        new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(fragmentActivity, R.style.Theme_RooDesign)).setTitle(R.string.retail_qualification_dialog_title).setMessage(str == null ? "" : str).setNegativeButton(fragmentActivity.getResources().getString(R.string.retail_qualification_dialog_cancel), new DialogInterface.OnClickListener() { // from class: com.sankuai.meituan.retail.framework.utils.DialogUrlHelper.3
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i2) {
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                // Cancelling reports the given tab type with 0; confirming reports it with 1,
                // after any route is opened.
                OceanReportTracker.reportTabType(i, 0);
            }
        }).setPositiveButton(fragmentActivity.getResources().getString(R.string.retail_licence_dialog_confirm), new DialogInterface.OnClickListener() { // from class: com.sankuai.meituan.retail.framework.utils.DialogUrlHelper.4
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i2) {
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                // The qualification page opens only when current poi info exists and has a
                // non-empty qualificationUrl; otherwise confirming just dismisses and reports.
                if (RestaurantManager.getCurrentPoiInfo() != null && !TextUtils.isEmpty(RestaurantManager.getCurrentPoiInfo().qualificationUrl)) {
                    MemoryGcHook.createRoute(AppContextHolder.getContext(), "mrn://app-api.example").appendParam("url", RestaurantManager.getCurrentPoiInfo().qualificationUrl).open(fragmentActivity2);
                }
                OceanReportTracker.reportTabType(i, 1);
            }
        }).show();
    }

    private static void dismissIfShowing(@NonNull Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Accepts null and a dialog that is not showing, doing nothing in either case, so callers need
     * not check first.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
