/*
 * Answers whether an app with a given package name is present, replying with "installed" set to 1
 * or 0. The name is first checked against a package-name pattern. A valid name is looked up in
 * PackageManager's installed list and, failing that, by testing for a directory with that name
 * beside this app's own external data directory. Any exception on the way leaves the answer at 0.
 */
package com.dianping.titans.js.jshandler;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.DebugConfig;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询是否包含某些应用App
 * {
 * { "package": "com.xxx.yyyyy" }
 * }
 */
public class IsInstalledAppJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("6d1ab63b0bf2f332c5ed8a30a0e725ed");
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb10e5bbd26d0c429fe570841dd071d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb10e5bbd26d0c429fe570841dd071d6");
            return;
        }
        // A missing key gives "", which fails the pattern and yields 0.
        String packageName = jsBean().argsJson.optString("package");
        JSONObject jsResult = new JSONObject();
        boolean isInstalled = false;
        boolean invalid = true;
        try {
            // Every dot-separated segment must start with a letter: "com.example_2.app" matches,
            // while "com.2app" and "" do not.
            Pattern pattern = Pattern.compile("[a-zA-Z]+[0-9a-zA-Z_]*(\\.[a-zA-Z]+[0-9a-zA-Z_]*)*");
            invalid = !pattern.matcher(packageName).matches();
        } catch (Exception e) {
            e.printStackTrace();
            invalid = false;
        }
        if (!invalid) {
            Context context = jsHost().getContext();
            try {
                PackageManager pm = context.getPackageManager();
                int flags;
                // With GET_UNINSTALLED_PACKAGES, the list also includes packages that were removed
                // but kept their data.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    flags = PackageManager.GET_UNINSTALLED_PACKAGES;
                } else {
                    flags = 0;
                }
                List<PackageInfo> pinfo = pm.getInstalledPackages(flags);
                if (pinfo != null) {
                    for (int i = 0; i < pinfo.size(); i++) {
                        // The match is exact and case-sensitive.
                        if (packageName
                                .equals(pinfo.get(i).packageName)) {
                            isInstalled = true;
                            break;
                        }
                    }
                }
            } catch (Throwable e) {
                if (DebugConfig.isDebug()) {
                    e.printStackTrace();
                }
            }
            if (!isInstalled) {
                try {
                    // Example: path "/sdcard/Android/data/com.my.app/files/files" and own package
                    // "com.my.app" give the prefix "/sdcard/Android/data/", so the check is
                    // whether "/sdcard/Android/data/<package>" exists. A null directory or a path
                    // without the own package name throws and leaves 0.
                    String path = context.getExternalFilesDir("files").getPath();
                    String sPackName = context.getPackageName();
                    String pPath = path.substring(0, path.indexOf(sPackName));
                    File file = new File(pPath, packageName);
                    isInstalled = file.exists();
                } catch (Throwable ignored) {
                }
            }
        }
        try {
            // The answer is the integer 1 or 0, not a JSON boolean.
            jsResult.put("installed", isInstalled ? 1 : 0);
        } catch (JSONException e) {

        }
        jsCallback(jsResult);
    }

    @Override
    public int jsHandlerType() {
        return 1;
    }
}
