/*
 * Pins a launcher shortcut and deals with the outcome: addShortcut logs the request, loads the
 * icon from a URL, asks the system to pin it on Android O and later, and after a delay checks the
 * pin result together with ShortcutUtils.hasShortcut. Success shows a toast and reports a success
 * metric, while failures show a toast or the permission dialog and go through reportAddFailed with
 * a reason. The permission dialog has a close button, a help page opened by tapping the message,
 * and a positive button aimed at a settings screen chosen by RomUtils checks. Icon callbacks stay
 * in PENDING_TARGETS between prepare and result, and each static method first asks PatchProxy
 * whether to divert the call.
 */
package com.meituan.mmp.lib.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.api.auth.WebAuthDialog;
import com.meituan.mmp.lib.api.report.MetricsModule;
import com.meituan.mmp.lib.executor.DelayedExecutor;
import com.meituan.mmp.lib.widget.ConfirmDialog2;
import com.meituan.mmp.main.MMPEnvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.shortcut.PinShortcutResult;
import com.sankuai.common.utils.shortcut.ShortcutInfoCompat;
import com.sankuai.common.utils.shortcut.ShortcutUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 小程序桌面快捷方式相关方法
 */
public final class ShortcutHelper {
    /**
     * Page opened in a WebAuthDialog by openHelpPage and showHelpPage.
     */
    public static final String HELP_URL = "https://help.example/shortcut/index.html";
    /**
     * Read at the start of every static method here and passed to PatchProxy.isSupport; the
     * dialog-setup steps use ConfirmDialog2's own field instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Icon targets held strongly while their load is pending.
     */
    private static final Set<com.squareup.picasso.ai> PENDING_TARGETS = new HashSet<>();

    static {
        Paladin.record(-5608829856683511697L);
    }

    /**
     * 显示添加快捷方式的权限引导弹窗
     */
    public static void showPermissionGuide(Activity activity) {
        // When isSupport returns true for these arguments, the call goes to accessDispatch and
        // none of the body below runs; otherwise the dialog is built step by step.
        Object[] args = {activity};
        ChangeQuickRedirect redirect = ShortcutHelper.changeQuickRedirect;
        // Declared before the outer check and stays null unless the settings-intent step further
        // down assigns it.
        Intent intent = null;
        if (PatchProxy.isSupport(args, null, redirect, true, "55dfcaa5be6708fc6ec1e49e9a815e34",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "55dfcaa5be6708fc6ec1e49e9a815e34");
        } else {
            ConfirmDialog2 dialog = new ConfirmDialog2(activity);
            dialog.setTitle(R.string.mmp_shortcut_permission_title);
            // Default positive-button label; it is replaced with the settings label once a
            // non-null intent is found.
            int confirmTextRes = R.string.mmp_shortcut_permission_confirm_know_more;
            SpannableString knowMore = new SpannableString(activity.getString(R.string.mmp_shortcut_permission_confirm_know_more));
            // The know-more text is styled over its whole length, from 0 to length(), before being
            // appended to the message.
            knowMore.setSpan(new UnderlineSpan(), 0, knowMore.length(), 18);
            knowMore.setSpan(new ForegroundColorSpan(-12303292), 0, knowMore.length(), 18);
            // The message is the content string with the app name substituted, a line break, and
            // then the styled know-more text.
            dialog.setMessage(new SpannableStringBuilder()
                    .append(String.format(activity.getString(R.string.mmp_shortcut_permission_content), AppUtils.getAppName(activity)))
                    .append("\n").append(knowMore));
            HelpClickListener helpListener = new HelpClickListener(activity);
            Object[] args1 = {helpListener};
            ChangeQuickRedirect redirect1 = ConfirmDialog2.changeQuickRedirect;
            // Each dialog-setup step has its own PatchProxy check against ConfirmDialog2's
            // redirect with the dialog as target, so one step can be diverted while the others
            // still run.
            if (PatchProxy.isSupport(args1, dialog, redirect1, false, "a5de48e009c5b47952df14b17d691781",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args1, dialog, redirect1, false, "a5de48e009c5b47952df14b17d691781");
            } else {
                // The listener goes on the whole messageView, so a tap anywhere in the message,
                // not just on the underlined text, opens the help page.
                dialog.messageView.setOnClickListener(helpListener);
            }
            DismissClickListener dismissListener = new DismissClickListener(dialog);
            // A diverted step receives the resource id as an Integer, whereas the default path
            // resolves it to text first.
            Object[] args2 = {new Integer(R.string.mmp_shortcut_dialog_ok), dismissListener};
            ChangeQuickRedirect redirect2 = ConfirmDialog2.changeQuickRedirect;
            if (PatchProxy.isSupport(args2, dialog, redirect2, false, "96fc8b1d14648db240233ae11ecba60c",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args2, dialog, redirect2, false, "96fc8b1d14648db240233ae11ecba60c");
            } else {
                dialog.setNegativeButton(dialog.getContext().getString(R.string.mmp_shortcut_dialog_ok), dismissListener);
            }
            Object[] args3 = {activity};
            ChangeQuickRedirect redirect3 = ShortcutHelper.changeQuickRedirect;
            // Uses the same key as getPermissionSettingsIntent and repeats its body inline, so a
            // redirect for that method also supplies the intent here.
            if (PatchProxy.isSupport(args3, null, redirect3, true, "32709de097d99452d5557667c82856a3",
                    4611686018427387904L)) {
                intent = (Intent) PatchProxy.accessDispatch(args3, null, redirect3, true,
                        "32709de097d99452d5557667c82856a3");
            } else if (activity != null) {
                intent = new Intent();
                // Checks run in the order MIUI, Oppo, Vivo, Meizu and the first true one wins; a
                // device matching none gets the system app-details page.
                if (RomUtils.isMiui()) {
                    intent.setComponent(new ComponentName("com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity"));
                    intent.putExtra("extra_pkgname", activity.getPackageName());
                } else if (RomUtils.isOppo()) {
                    intent.setComponent(new ComponentName("com.oppo.launcher",
                            "com.oppo.launcher.shortcut.ShortcutSettingsActivity"));
                    intent.setAction("coloros.intent.action.launcher.SHORTCUT_SETTINGS");
                } else if (RomUtils.isVivo()) {
                    intent.setComponent(new ComponentName("com.bbk.launcher2",
                            "com.bbk.launcher2.installshortcut.PurviewActivity"));
                } else if (RomUtils.isMeizu()) {
                    // Meizu replaces the Intent built above with one that has an action and
                    // default category but no component, and names the package under packageName.
                    intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.putExtra("packageName", activity.getPackageName());
                } else {
                    // A package: URI built from this app's package name selects its details page.
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                }
            }
            // Worked case: if isVivo() is the first true check, intent names the bbk launcher
            // component, it is non-null, and the button reads the settings label; a null from the
            // redirect keeps the know-more label.
            if (intent != null) {
                confirmTextRes = R.string.mmp_shortcut_permission_confirm_settings;
            }
            // The listener captures intent and activity now, so later changes to either variable
            // do not reach it.
            SettingsClickListener settingsListener = new SettingsClickListener(intent, activity);
            Object[] args4 = {new Integer(confirmTextRes), settingsListener};
            ChangeQuickRedirect redirect4 = ConfirmDialog2.changeQuickRedirect;
            if (PatchProxy.isSupport(args4, dialog, redirect4, false, "ff2b588bc9150278183ef5894ebda0df",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args4, dialog, redirect4, false, "ff2b588bc9150278183ef5894ebda0df");
            } else {
                dialog.setPositiveButton(dialog.getContext().getString(confirmTextRes), settingsListener);
            }
            dialog.show();
        }
    }

    /**
     * 上报添加快捷方式失败
     */
    public static void reportAddFailed(HashMap map, String reason) {
        // Writes the reason into the caller's own map and reports that map under the add-failed
        // metric; a null map fails at put, and an earlier reason key is overwritten.
        Object[] args = {map, reason};
        ChangeQuickRedirect redirect = ShortcutHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "066e4fb1a7bd12cadf7504cc51d530a5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "066e4fb1a7bd12cadf7504cc51d530a5");
        } else {
            // Because the map is not copied, addShortcut's params keeps shortcutId, shortcutName
            // and this reason after the call.
            map.put("reason", reason);
            MetricsModule.report("mmp.util.shortcut.add.failed", map);
        }
    }

    /**
     * 打开帮助页
     */
    public static void openHelpPage(Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect redirect = ShortcutHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ba0e773d7b5d21441f576cc07a5bc59f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ba0e773d7b5d21441f576cc07a5bc59f");
        } else {
            // A new help dialog is created on every call; the permission dialog is not dismissed
            // along this path.
            new WebAuthDialog(activity, HELP_URL).show();
        }
    }

    /**
     * 添加快捷方式的方法
     */
    public static void addShortcut(Activity activity, String iconUrl, String shortcutId, String shortcutName, Intent intent) {
        // Returns as soon as the icon load is started; the outcome is handled later in the
        // callbacks below, so the caller gets no result.
        Object[] args = {activity, iconUrl, shortcutId, shortcutName, intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "cbd577861a6365bd96660f4a55de477f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "cbd577861a6365bd96660f4a55de477f");
            return;
        }
        // One raw map is shared by the start log, the success metric and each failure report, and
        // reportAddFailed adds its reason key to it.
        HashMap params = new HashMap<>();
        params.put("shortcutId", shortcutId);
        params.put("shortcutName", shortcutName);
        // The start log goes out before the icon load, whatever the outcome turns out to be.
        MMPEnvHelper.getLogger().log("mmp.util.shortcut.add", null, params);
        // The chain is given the activity, iconUrl and the anonymous callback below; only its
        // three overridden methods decide what happens next.
        Picasso.k(activity).d(iconUrl).a(new com.squareup.picasso.ai() {

            @Override
            public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Removed first on every result path; if onPrepareLoad never ran, remove is a
                // no-op.
                PENDING_TARGETS.remove(this);
                // Below Android O the loaded bitmap is dropped with no toast and no report; this
                // check also covers Icon.createWithBitmap, which needs API 23.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    return;
                }
                // A null or finishing activity also ends the attempt silently.
                if (activity != null && !activity.isFinishing()) {
                    // A launcher that cannot pin shortcuts gets a toast and a failure report with
                    // "system not supported", and no request is made.
                    if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
                        ToastUtils.show(activity.getString(R.string.mmp_shortcut_not_supported));
                        ShortcutHelper.reportAddFailed(params, "system not supported");
                        return;
                    }
                    // Id, short label and long label come straight from the arguments; the same
                    // intent is set singly and as a one-element array.
                    ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder().setId(shortcutId)
                            .setShortLabel(shortcutName).setLongLabel(shortcutName)
                            .setIcon(Icon.createWithBitmap(bitmap))
                            .setIntent(intent).setIntents(new Intent[]{intent}).info;
                    // The result is kept for the delayed check rather than acted on at once.
                    PinShortcutResult result = ShortcutUtils.requestPinShortcut(activity, shortcutInfo, 2);
                    // 延迟检查快捷方式是否添加成功
                    DelayedExecutor.postDelayed(new Runnable() {

                        @Override
                        public final void run() {
                            // Checked again because the activity may finish during the delay.
                            if (activity != null && !activity.isFinishing()) {
                                // Both must hold: a successful request whose shortcut
                                // ShortcutUtils.hasShortcut then finds; if either fails, the user
                                // gets the permission guide.
                                if (result.isSuccess() && ShortcutUtils.hasShortcut(activity, shortcutInfo, 2)) {
                                    ToastUtils.show(activity.getString(R.string.mmp_shortcut_add_success));
                                    MetricsModule.report("mmp.util.shortcut.add.success", params);
                                } else {
                                    // The guide opens before the failure report, and both use the
                                    // activity and params captured above.
                                    ShortcutHelper.showPermissionGuide(activity);
                                    ShortcutHelper.reportAddFailed(params, "permission denied or other reason");
                                }
                            }
                        }
                    }, 500L);
                }
            }

            @Override
            public final void onBitmapFailed(Drawable drawable) {
                // Unlike the loaded path, this one runs on every API level and does not check the
                // activity's state.
                PENDING_TARGETS.remove(this);
                ToastUtils.show(activity.getString(R.string.mmp_shortcut_add_failed));
                ShortcutHelper.reportAddFailed(params, "onBitmapFailed");
            }

            @Override
            public final void onPrepareLoad(Drawable drawable) {
                // Keeps the callback in the static set from prepare until a result arrives; an
                // entry stays if neither result callback ever runs.
                PENDING_TARGETS.add(this);
            }
        });
    }

    /**
     * Checks PatchProxy with the same key string as reportAddFailed and then does the same put and
     * report, with a typed map in place of the raw one.
     */
    private static void logAddFailed(HashMap<String, Object> map, String reason) {
        Object[] args = {map, reason};
        ChangeQuickRedirect redirect = ShortcutHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "066e4fb1a7bd12cadf7504cc51d530a5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "066e4fb1a7bd12cadf7504cc51d530a5");
            return;
        }
        map.put("reason", reason);
        MetricsModule.report("mmp.util.shortcut.add.failed", map);
    }

    /**
     * Same steps and redirect keys as showPermissionGuide, but it returns early when the outer
     * redirect applies instead of using an else block.
     */
    private static void showPermissionDialog(Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect redirect = ShortcutHelper.changeQuickRedirect;
        Intent intent = null;
        if (PatchProxy.isSupport(args, null, redirect, true, "55dfcaa5be6708fc6ec1e49e9a815e34",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "55dfcaa5be6708fc6ec1e49e9a815e34");
            return;
        }
        ConfirmDialog2 dialog = new ConfirmDialog2(activity);
        dialog.setTitle(R.string.mmp_shortcut_permission_title);
        int confirmTextRes = R.string.mmp_shortcut_permission_confirm_know_more;
        SpannableString knowMore = new SpannableString(activity.getString(R.string.mmp_shortcut_permission_confirm_know_more));
        knowMore.setSpan(new UnderlineSpan(), 0, knowMore.length(), 18);
        knowMore.setSpan(new ForegroundColorSpan(-12303292), 0, knowMore.length(), 18);
        dialog.setMessage(new SpannableStringBuilder()
                .append(String.format(activity.getString(R.string.mmp_shortcut_permission_content), AppUtils.getAppName(activity)))
                .append("\n").append(knowMore));
        HelpClickListener helpListener = new HelpClickListener(activity);
        Object[] args1 = {helpListener};
        ChangeQuickRedirect redirect1 = ConfirmDialog2.changeQuickRedirect;
        if (PatchProxy.isSupport(args1, dialog, redirect1, false, "a5de48e009c5b47952df14b17d691781",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args1, dialog, redirect1, false, "a5de48e009c5b47952df14b17d691781");
        } else {
            dialog.messageView.setOnClickListener(helpListener);
        }
        DismissClickListener dismissListener = new DismissClickListener(dialog);
        Object[] args2 = {new Integer(R.string.mmp_shortcut_dialog_ok), dismissListener};
        ChangeQuickRedirect redirect2 = ConfirmDialog2.changeQuickRedirect;
        if (PatchProxy.isSupport(args2, dialog, redirect2, false, "96fc8b1d14648db240233ae11ecba60c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args2, dialog, redirect2, false, "96fc8b1d14648db240233ae11ecba60c");
        } else {
            dialog.setNegativeButton(dialog.getContext().getString(R.string.mmp_shortcut_dialog_ok), dismissListener);
        }
        Object[] args3 = {activity};
        ChangeQuickRedirect redirect3 = ShortcutHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args3, null, redirect3, true, "32709de097d99452d5557667c82856a3",
                4611686018427387904L)) {
            intent = (Intent) PatchProxy.accessDispatch(args3, null, redirect3, true,
                    "32709de097d99452d5557667c82856a3");
        } else if (activity != null) {
            intent = new Intent();
            if (RomUtils.isMiui()) {
                intent.setComponent(new ComponentName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"));
                intent.putExtra("extra_pkgname", activity.getPackageName());
            } else if (RomUtils.isOppo()) {
                intent.setComponent(new ComponentName("com.oppo.launcher",
                        "com.oppo.launcher.shortcut.ShortcutSettingsActivity"));
                intent.setAction("coloros.intent.action.launcher.SHORTCUT_SETTINGS");
            } else if (RomUtils.isVivo()) {
                intent.setComponent(new ComponentName("com.bbk.launcher2",
                        "com.bbk.launcher2.installshortcut.PurviewActivity"));
            } else if (RomUtils.isMeizu()) {
                intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.putExtra("packageName", activity.getPackageName());
            } else {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            }
        }
        if (intent != null) {
            confirmTextRes = R.string.mmp_shortcut_permission_confirm_settings;
        }
        SettingsClickListener settingsListener = new SettingsClickListener(intent, activity);
        Object[] args4 = {new Integer(confirmTextRes), settingsListener};
        ChangeQuickRedirect redirect4 = ConfirmDialog2.changeQuickRedirect;
        if (PatchProxy.isSupport(args4, dialog, redirect4, false, "ff2b588bc9150278183ef5894ebda0df",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args4, dialog, redirect4, false, "ff2b588bc9150278183ef5894ebda0df");
        } else {
            dialog.setPositiveButton(dialog.getContext().getString(confirmTextRes), settingsListener);
        }
        dialog.show();
    }

    /**
     * Same key and body as openHelpPage: either the redirect runs or a fresh WebAuthDialog for
     * HELP_URL is shown.
     */
    private static void showHelpPage(Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect redirect = ShortcutHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ba0e773d7b5d21441f576cc07a5bc59f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ba0e773d7b5d21441f576cc07a5bc59f");
            return;
        }
        new WebAuthDialog(activity, HELP_URL).show();
    }

    /**
     * 按 ROM 获取快捷方式权限设置页的 intent
     */
    private static Intent getPermissionSettingsIntent(Context context) {
        // Returns the redirect's Intent when isSupport says so; otherwise builds it per ROM in the
        // same order as showPermissionGuide.
        Object[] args = {context};
        ChangeQuickRedirect redirect = ShortcutHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "32709de097d99452d5557667c82856a3",
                4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(args, null, redirect, true,
                    "32709de097d99452d5557667c82856a3");
        }
        // Without a context there is no package name for the extras or the URI, so null is
        // returned.
        if (context == null) {
            return null;
        }
        Intent intent = new Intent();
        if (RomUtils.isMiui()) {
            intent.setComponent(new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"));
            intent.putExtra("extra_pkgname", context.getPackageName());
        } else if (RomUtils.isOppo()) {
            intent.setComponent(new ComponentName("com.oppo.launcher",
                    "com.oppo.launcher.shortcut.ShortcutSettingsActivity"));
            intent.setAction("coloros.intent.action.launcher.SHORTCUT_SETTINGS");
        } else if (RomUtils.isVivo()) {
            intent.setComponent(new ComponentName("com.bbk.launcher2",
                    "com.bbk.launcher2.installshortcut.PurviewActivity"));
        } else if (RomUtils.isMeizu()) {
            // As in the dialog code, Meizu replaces the component-less Intent created above
            // instead of changing it.
            intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.putExtra("packageName", context.getPackageName());
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        return intent;
    }
}
