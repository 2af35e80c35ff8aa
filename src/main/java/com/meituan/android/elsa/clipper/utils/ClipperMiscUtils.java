/*
 * Stateless helpers that format durations and counts for display, convert dp to pixels, read the
 * status bar height and device tier, and choose whether a dynamically delivered resource comes
 * from the local copy or the network. The two getLoadStrategy overloads share one decision path.
 * The other helpers stand alone.
 */
package com.meituan.android.elsa.clipper.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.metrics.util.DeviceUtil;
import com.sankuai.common.utils.VersionUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ClipperMiscUtils {

    static {
        Paladin.record(7170120337708789572L);
    }

    /**
     * Hours are not wrapped; minutes and seconds are. So 3,725,000 ms gives "01:02:05" and 65,000
     * ms gives "01:05". Locale.CHINA keeps the digits ASCII whatever the device locale is.
     */
    public static String formatDuration(long duration) {
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60;
        String durationText;
        if (hours > 0) {
            durationText = String.format(Locale.CHINA,"%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            durationText = String.format(Locale.CHINA,"%02d:%02d", minutes, seconds);
        }
        return durationText;
    }

    /**
     * Picks the largest whole unit and truncates, so 90,000 ms gives "1分钟" (minutes). Anything
     * under one second, including zero and negatives, returns "".
     */
    public static String formatDurationUnit(int milliseconds) {
        if (milliseconds >= TimeUnit.HOURS.toMillis(1)) {
            return milliseconds / TimeUnit.HOURS.toMillis(1) + "小时";
        } else if (milliseconds >= TimeUnit.MINUTES.toMillis(1)) {
            return milliseconds / TimeUnit.MINUTES.toMillis(1) + "分钟";
        } else if (milliseconds >= TimeUnit.SECONDS.toMillis(1)) {
            return milliseconds / TimeUnit.SECONDS.toMillis(1) + "秒";
        }
        return "";
    }

    public static String formatCount(int count) {
        // Groups digits by threes using the default locale's separator, so 1234567 becomes
        // "1,234,567" in an English locale.
        return new DecimalFormat("#,###,###").format(count);
    }

    /**
     * Any level other than the three known ones, including null, maps to "UN_KNOW".
     */
    public static String getDeviceLevel(Context context) {
        DeviceUtil.LEVEL level = DeviceUtil.getDeviceLevel(context);
        if (level == DeviceUtil.LEVEL.HIGH) {
            return "HIGH";
        }
        if (level == DeviceUtil.LEVEL.MIDDLE) {
            return "MIDDLE";
        }
        if (level == DeviceUtil.LEVEL.LOW) {
            return "LOW";
        }
        return "UN_KNOW";
    }

    /**
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the platform dimen by name. When the identifier is not found, resourceId is 0
        // and the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static float dpToPx(Resources resources, float dp) {
        if (resources == null) {
            return 0;
        }
        // A density of 3.0 turns 16 dp into 48 px. Null resources give 0.
        return resources.getDisplayMetrics().density * dp;
    }

    /**
     * 判断 dynamic 下载更新策略,先使用本地资源或者直接走网络
     */
    public static DDLoadStrategy getLoadStrategy(Context context, String bizName, String resName, String version){
        // With no requested version, any local copy is accepted.
        if (TextUtils.isEmpty(version)) {
            return DDLoadStrategy.LOCAL_FIRST;
        } else {
            List<DDResource> list = DDLoaderFactory.getLoader(bizName).getLocalResources(context,resName);
            if(list!=null&&!list.isEmpty()&&list.get(0)!=null){
                // Versions are compared section by section, numerically, so "1.10" sorts above
                // "1.9". Only the first local resource is compared.
                if(VersionUtils.compareVersion(version, list.get(0).getVersion()) > 0){
                    return DDLoadStrategy.NET_ONLY;
                }else{
                    return DDLoadStrategy.LOCAL_FIRST;
                }
            }else{
                // Without a usable local resource, the network is the only source.
                return DDLoadStrategy.NET_ONLY;
            }
        }
    }

    /**
     * Uses the business name as the resource name too.
     */
    public static DDLoadStrategy getLoadStrategy(Context context, String biz, String version){
        return getLoadStrategy(context,biz,biz,version);
    }
}
