/*
 * Reads a text file from the app's assets, optionally under a pageName folder, and returns its
 * content as one string. It falls back to an empty string when there is no context or when the
 * read fails.
 */
package com.meituan.android.bizpaysdk.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Description: assets读取文件辅助类
 */
public final class AssetUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3565059581332041471L);
    }

    public static String readAssetFile(@NonNull Context context, String pageName, @NonNull String jsonFileName) {
        // When PatchProxy reports a patch, its result is returned and no file is read.
        if (PatchProxy.isSupport(new Object[]{context, pageName, jsonFileName}, null, changeQuickRedirect, true, "89ce463d3aafbd104c28742c85b6e9b2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, pageName, jsonFileName}, null, changeQuickRedirect, true, "89ce463d3aafbd104c28742c85b6e9b2");
        }

        StringBuilder sb = new StringBuilder();
        try {
            if (context == null) {
                return "";
            }
            // Example: pageName "pay" and jsonFileName "a.json" open "pay/a.json", and a null or
            // empty pageName opens "a.json" at the assets root.
            String path = TextUtils.isEmpty(pageName) ? "" : (pageName + "/");
            try (
                    InputStream input = context.getAssets().open(Paladin.trace(path + jsonFileName));
                    BufferedReader in = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
            ) {
                String line;
                // readLine drops line breaks, so lines are joined with nothing between them: a
                // file holding "{" then "}" comes back as "{}".
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                return sb.toString();
            }
        } catch (Exception ex) {
            // A missing file or a read error ends here and the method returns an empty string, so
            // callers cannot tell a failure from an empty file.
            MTBizPayLogger.b("readFileFromAssert ex: {0}", ex);
        }
        return "";
    }
}
