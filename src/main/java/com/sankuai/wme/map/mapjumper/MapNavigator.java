/*
 * Chooses a map app and launches navigation in it. findInstalledDirector walks a fixed priority
 * list of directors and returns the first whose package is installed. navigate then checks
 * installation again, asks that director for its URL and starts an ACTION_VIEW activity with it.
 * Each method first offers the call to PatchProxy, which may answer it instead of the body.
 * Failures are logged under TAG and reported as false, but debug builds rethrow exceptions.
 */
package com.sankuai.wme.map.mapjumper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public final class MapNavigator {

    public static final String TAG = "MapDirectors";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1930042478429181826L);
    }

    public static MapDirector findInstalledDirector() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f3aec6440325ba5e174470661da15b9e",
                4611686018427387904L)) {
            return (MapDirector) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "f3aec6440325ba5e174470661da15b9e");
        }
        // The order from getDirectors sets the priority: BaiduDirector, then AmapDirector, then
        // TencentDirector; null means none of the three packages is installed.
        List<MapDirector> directors = getDirectors();
        for (int i = 0, len = directors.size(); i < len; i++) {
            if (isPackageInstalled(directors.get(i).getPackageName())) {
                return directors.get(i);
            }
        }
        return null;
    }


    @NonNull
    private static ArrayList<MapDirector> getDirectors() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "44364ad78fb36a19fcaa588b2bbade1d",
                4611686018427387904L)) {
            return (ArrayList<MapDirector>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "44364ad78fb36a19fcaa588b2bbade1d");
        }
        // A new list is built on every call, so changing it cannot affect later lookups; the
        // capacity of 6 exceeds the three entries added.
        ArrayList<MapDirector> list = new ArrayList<>(6);

        //百度地图
        list.add(new BaiduDirector());

        //高德地图
        list.add(new AmapDirector());

        //腾讯地图
        list.add(new TencentDirector());

        return list;
    }

    public volatile static SparseArray<MapDirector> directorCache = null;

    /**
     * 判断这个包名对应的App是否已经安装
     */
    private static boolean isPackageInstalled(String packagename) {
        Object[] args = {packagename};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2d694578eaeb71dea17f2f0b1dbf3182",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "2d694578eaeb71dea17f2f0b1dbf3182");
        }
        // Delegates to ActivityStackTracker, so the installed check follows that helper's package
        // lookup.
        return ActivityStackTracker.isPackageInstalled(packagename);
    }

    /**
     * 使用指定的地图App发起导航，成功启动时返回true
     */
    public static boolean navigate(Context context, MapDirector mapDirector, DirectInfo directInfo) {
        Object[] args = {context, mapDirector, directInfo};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "042994735b9e8510a1005f3bd8b7f871",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "042994735b9e8510a1005f3bd8b7f871");
        }
        // A null context, director or info ends in false before any intent is built; only the null
        // directInfo case is logged.
        if (context == null) {
            return false;
        }

        if (mapDirector == null) {
            return false;
        }

        if (directInfo == null) {
            AppLogger.logInfo(TAG, "directInfo is empty");
            return false;
        }

        // Checked here as well because callers may pass any director, not only one returned by
        // findInstalledDirector.
        if (!isPackageInstalled(mapDirector.getPackageName())) {
            AppLogger.logInfo(TAG, "没有安装此种类型的地图App,packageName=[" + mapDirector.getPackageName() + "]");
            return false;
        }


        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            // URL building sits inside the try, so an exception thrown by a director is handled
            // like a failed launch; a null or empty URL falls through to the log below and ends in
            // false.
            String dataUrl = mapDirector.buildNavigationUrl(directInfo);
            if (!TextUtils.isEmpty(dataUrl)) {
                AppLogger.logInfo(TAG, "navigate url : " + dataUrl);
                intent.setData(Uri.parse(dataUrl));
                // NEW_TASK is needed when context is not an Activity, since starting an activity
                // from another kind of context without it throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } else {
                AppLogger.logInfo(TAG, "navigate dataUrl is empty [" + mapDirector.getClass().getSimpleName() + "]");
            }
        } catch (Exception e) {
            // Resolution is checked only after a failure, to log whether any installed activity
            // accepts the URL at all.
            if (!canResolveIntent(context, intent)) {
                AppLogger.logInfo(TAG, "No validate intent receiver for navigate");
            }
            AppLogger.logExceptionTagged(TAG, e);
            // Debug builds rethrow so the failure surfaces; other builds swallow it and return
            // false.
            if (AppEnv.isDebugMode()) {
                throw e;
            }
        }
        return false;
    }

    /**
     * 判断是否有可以处理此intent的activity
     */
    private static boolean canResolveIntent(@NonNull Context activity, @NonNull Intent intent) {
        Object[] args = {activity, intent};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "32e8faba2326373f02daceeffcd908f1",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "32e8faba2326373f02daceeffcd908f1");
        }
        // Any activity matching the intent's action, category and data counts, with no filter
        // flags.
        List<ResolveInfo> rev = activity.getPackageManager().queryIntentActivities(intent, 0);
        return rev != null && !rev.isEmpty();
    }


}
