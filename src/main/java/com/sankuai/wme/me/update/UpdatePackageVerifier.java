/*
 * Checks that the running app is signed with the expected release key and, when it is not, warns
 * the user and offers to fetch a fresh package through the browser. verifyAppSignature reads the
 * app's first signature via getSignatureBytes, hashes it with getSignatureHash and compares the
 * result with a fixed string; a mismatch shows a toast and a dialog whose download button calls
 * openBrowserUrl with the given URL. openBrowserUrl and openUrlInBrowser build the same VIEW
 * intent and start it from the application context. Debug builds and a null activity skip the
 * check entirely.
 */
package com.sankuai.wme.me.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.android.recce.utils.Md5Utils;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;

public final class UpdatePackageVerifier {

    public static final String TAG = "UpdatePackageSignUtils";

    /**
     * When PatchProxy reports a replacement for a method, its static call goes to accessDispatch
     * with a null target and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6978432375689086230L);
    }

    public static void openBrowserUrl(final Activity activity, final String url) {
        if (PatchProxy.isSupport(new Object[]{activity, url}, null, changeQuickRedirect, true, "74f2c5f682d80e989367ef4b540226c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, url}, null, changeQuickRedirect, true, "74f2c5f682d80e989367ef4b540226c7");
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // BROWSABLE restricts matching to activities that declare they can be opened from a
            // link.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Needed because the intent is started from the application context rather than the
            // passed activity, which this method never uses to launch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            AppEnv.getAppContext().startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as a null url or no app able to handle the link, is logged and a
            // toast built from please_try_download_again is shown instead.
            AppLogger.logExceptionTagged(TAG, e);
            ToastUtils2.showToast(AppEnv.getAppContext(), AppEnv.getAppContext().getString(R.string.please_try_download_again));
        }
    }

    /**
     * 获取应用的签名的byte[]
     */
    @SuppressLint("PackageManagerGetSignatures")
    private static byte[] getSignatureBytes(Context context, String packageName) {
        if (PatchProxy.isSupport(new Object[]{context, packageName}, null, changeQuickRedirect, true, "99bbb4a792488d5b2edca40172e2514b", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{context, packageName}, null, changeQuickRedirect, true, "99bbb4a792488d5b2edca40172e2514b");
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // GET_SIGNATURES makes the package manager fill packageInfo.signatures with the
            // signing certificates.
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Only the first non-null signature is used, so an app with several signers is
            // compared on that one alone.
            for (Signature sig : packageInfo.signatures) {
                byte[] signature = sig.toByteArray();
                if (signature != null) {
                    return signature;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }
        // Null when the package is not found or no signature yields bytes.
        return null;
    }

    /**
     * 获取应用的签名的MD5值
     */
    private static String getSignatureHash(Context context, String packageName) {
        if (PatchProxy.isSupport(new Object[]{context, packageName}, null, changeQuickRedirect, true, "e1ad744911c9bd9d294aa2949c8caa47", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, packageName}, null, changeQuickRedirect, true, "e1ad744911c9bd9d294aa2949c8caa47");
        } else {
            // The bytes from getSignatureBytes go straight to Md5Utils.md5, including when they
            // are null.
            return Md5Utils.md5(getSignatureBytes(context, packageName));
        }
    }

    /**
     * 校验当前应用签名是否与正式签名一致，不一致时提示并引导重新下载；debug 模式下不校验
     *
     */
    private static boolean verifyAppSignature(final Activity activity, final String url) {
        if (PatchProxy.isSupport(new Object[]{activity, url}, null, changeQuickRedirect, true, "51f0155c103afe2de2577c5796cc084a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity, url}, null, changeQuickRedirect, true, "51f0155c103afe2de2577c5796cc084a");
        } else if (null == activity || AppEnv.isDebugMode()) {
            return true;
        }
        // Starts true, so an exception thrown before the comparison leaves the method returning
        // true.
        boolean result = true;
        try {
            String packageName = activity.getPackageName();
            String signSHA1 = getSignatureHash(activity, packageName);
            // Fixed value the computed hash must equal; TextUtils.equals also returns false when
            // getSignatureHash yields null.
            String signSHA1RELEASE = "638c81261479c2104ede3f2518e91725";
            result = TextUtils.equals(signSHA1RELEASE, signSHA1);
            if (!result) {
                ToastUtils2.showToastById(activity, R.string.signature_not_right);
                HashMap<String, String> map = new HashMap<>();
                map.put("signature", signSHA1);
                // The dialog is not waited on: the method returns false right after showing it,
                // the cancel button has no listener, and only the download button acts, opening
                // url in the browser.
                DialogUtils.showDialog(activity, 0, null, activity.getString(R.string.package_not_right),
                        activity.getString(R.string.cancel), null, activity.getString(R.string.download_hint),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UpdatePackageVerifier.openBrowserUrl(activity, url);
                            }
                        });
            }

        } catch (Exception e) {
            // Logged with logExceptionWithTag, unlike openBrowserUrl, and no toast is shown here.
            AppLogger.logExceptionWithTag(TAG, e);
        }
        return result;
    }

    /**
     * 打开浏览器
     */
    private static void openUrlInBrowser(Activity activity, String url) {
        // Matches openBrowserUrl step for step, including the application-context launch and the
        // retry toast, so a change to one should be mirrored in the other.
        if (PatchProxy.isSupport(new Object[]{activity, url}, null, changeQuickRedirect, true, "74f2c5f682d80e989367ef4b540226c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, url}, null, changeQuickRedirect, true, "74f2c5f682d80e989367ef4b540226c7");
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            AppEnv.getAppContext().startActivity(intent);
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            ToastUtils2.showToast(AppEnv.getAppContext(), AppEnv.getAppContext().getString(R.string.please_try_download_again));
        }
    }
}
