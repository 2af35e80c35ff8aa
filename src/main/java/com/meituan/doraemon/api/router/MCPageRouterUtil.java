/*
 * Passes result strings back between activities, moving large ones through the shared cache so the
 * result Intent stays small. On the returning side `setResultData` stores long strings in
 * `MCShareCacheManager` and puts only the key in the Intent. On the receiving side
 * `onPreActivityResult` must run before "resultData" is read: it puts the cached string back and
 * deletes the cache entry. `isIntentCanOpenPage` reports whether any activity resolves an Intent.
 */
package com.meituan.doraemon.api.router;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.UiThread;

import com.meituan.doraemon.api.storage.cache.MCCacheManager;
import com.meituan.doraemon.api.storage.cache.MCShareCacheManager;

public class MCPageRouterUtil {
    private static final String TAG = "MCPageRouterUtil";
    /**
     * Both limits are mutable statics, and `HALF_LIMIT_SIZE` is computed once at class load
     * (500000 >> 1 = 250000), so changing `LIMIT_SIZE` later does not change it.
     */
    public static int LIMIT_SIZE = 500000;
    public static int HALF_LIMIT_SIZE = LIMIT_SIZE >> 1;
    public static final String MC_BIG_DATA_SEND_RECEIVER = "MC_BIG_DATA_SEND_RECEIVER";
    public static final String MC_SHARE_DATA_KEY = "MCShareDataKey";

    /**
     * 供小程序调用,用来设置返回值,过大的数据存入共享缓存
     *
     * @param activity   当前Activity
     * @param resultCode 要返回的resultCode
     * @param resultData 要返回的数据
     */
    @UiThread
    public static void setResultData(Activity activity, int resultCode, String resultData) {
        if (activity == null) return;
        Intent data = new Intent();
        // The threshold counts characters: 250000 stays inline, 250001 goes to the cache, and a
        // null string is stored inline as a null extra.
        if (resultData != null && resultData.length() > HALF_LIMIT_SIZE) {
            // The extra holds what `setShareStorage` returns, which `onPreActivityResult` later
            // uses as the lookup key.
            data.putExtra(MCPageRouterUtil.MC_SHARE_DATA_KEY,
                    MCShareCacheManager.instance()
                            .setShareStorage(MCCacheManager.genKey(), resultData));
        } else {
            data.putExtra("resultData", resultData);
        }
        activity.setResult(resultCode, data);
    }

    /**
     * activity的onActivityResult调用前,处理原来的数据，将原数据的超过限制的大数据还原
     *
     * @param activity    当前activity
     * @param requestCode 要返回的requestCode
     * @param resultCode  要返回的resultCode
     * @param data        要返回的数据
     */
    @UiThread
    public static void onPreActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Intents without the share key, including ordinary small results, pass through untouched.
        if (data == null) return;
        if (data.hasExtra(MCPageRouterUtil.MC_SHARE_DATA_KEY)) {
            String shareStorageKey = data.getStringExtra(MCPageRouterUtil.MC_SHARE_DATA_KEY);
            // The string is restored under "resultData" before the key extra and the cache entry
            // are removed, so a repeated call finds no key and does nothing.
            data.putExtra("resultData",
                    MCShareCacheManager.instance().getShareStorage(shareStorageKey));
            data.removeExtra(MCPageRouterUtil.MC_SHARE_DATA_KEY);
            MCShareCacheManager.instance().removeShareStorage(shareStorageKey);
        }
    }

    /**
     * 判断intent能否打开一个有效的页面
     */
    public static boolean isIntentCanOpenPage(Intent intent, PackageManager pm) {
        if (intent != null && pm != null) {
            // `resolveActivity` returns null when no activity matches, giving false; a null intent
            // or manager also gives false.
            return intent.resolveActivity(pm) != null;
        }
        return false;
    }
}
