/*
 * Holds two static helpers for Flutter hosting. One styles the status bar of a host activity. The
 * other reads a version string from a bundled asset, logging failures instead of throwing.
 */
package com.sankuai.wme.flutter.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.AppLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FlutterEnvUtils {

    public static String TAG = "FlutterUtils";

    public static void applyStatusBarStyle(Activity activity) {
        // Android M 以下不处理
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Translucent status must be cleared and system bar backgrounds enabled, otherwise the
        // window ignores setStatusBarColor.
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.white, null));
        // Lays content out behind the status bar and requests dark status bar icons, which stay
        // readable on the white background.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static String readModuleVersion(@NonNull Application application) {
        String result = "Unkown";
        String[] info = {"", "", "", ""};
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        String line = null;
        try {
            inputStreamReader = new InputStreamReader(application.getAssets().open(Paladin.trace("flutter_assets/mtf_module_info")));
            reader = new BufferedReader(inputStreamReader);
            int i = 0;
            // Keeps at most the first four lines. With input lines a, b, c, d, e the array becomes
            // [a, b, c, d] and the result is d.
            while ((line = reader.readLine()) != null && i <= 3) {
                info[i++] = line;
            }
            // If the asset has fewer than four lines, info[3] keeps its initial empty string and
            // that is returned.
            String version = info[3];
            AppLogger.logInfo(TAG, "version: " + version);
            result = info[3];
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        } finally {
            if (reader != null) {
                try {
                    // Closing the BufferedReader also closes the InputStreamReader and asset
                    // stream it wraps.
                    reader.close();
                } catch (IOException e) {
                    AppLogger.logExceptionTagged(TAG, e);
                }
            }
        }
        return result;
    }
}
