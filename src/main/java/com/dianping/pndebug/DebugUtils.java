/*
 * Static helpers that turn a list of PrefetchModel entries into short display strings and counts,
 * and format a millisecond timestamp. Each method first asks PatchProxy.isSupport whether a
 * redirect applies and, if so, returns what PatchProxy.accessDispatch yields instead of running
 * its own body. No method keeps state between calls; each only reads the arguments passed in.
 */
package com.dianping.pndebug;

import com.dianping.prenetwork.PrefetchCacheMode;
import com.dianping.prenetwork.PrefetchModel;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DebugUtils {
    /**
     * Each method reads this into a local and hands it to PatchProxy.isSupport and accessDispatch
     * along with its arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3634399405019568653L);
    }

    public static String getPageSchema(List<PrefetchModel> pageList) {
        Object[] objArr = {pageList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2ce1b8827d9abbddd9076e0e8e8d6112", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2ce1b8827d9abbddd9076e0e8e8d6112");
        }
        // Only the first model's schema URL is used, so the list must be non-empty; an empty list
        // makes List.get(0) throw IndexOutOfBoundsException.
        return pageList.get(0).schemaUrl;
    }

    public static String getPrefetchInfo(List<PrefetchModel> pageList) {
        Object[] objArr = {pageList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5b3e31be89a5d06432497a5d892ce3e6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5b3e31be89a5d06432497a5d892ce3e6");
        }
        // Models with statisticsValid set count as matched and the rest as forwarded. For 5 models
        // with 3 flagged, the text reports 5 requested, 3 matched and 5 - 3 = 2 forwarded.
        int matchCount = 0;
        for (PrefetchModel model : pageList) {
            if (model.statisticsValid) {
                matchCount++;
            }
        }

        return "提前请求" + pageList.size() + "个，匹配" + matchCount + "个，转发" + (pageList.size() - matchCount) + "个";
    }

    public static String getUpdateInfo(List<PrefetchModel> pageList) {
        Object[] objArr = {pageList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fa3a3a84af221d5080a571ce0a45acc1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fa3a3a84af221d5080a571ce0a45acc1");
        }
        // Same counting rule as getUpdateCount, wrapped in text; an empty list puts 0 in the
        // string.
        int updateCount = 0;
        for (PrefetchModel model : pageList) {
            if (model.cacheMode == PrefetchCacheMode.UPDATE) {
                updateCount++;
            }
        }
        return "使用后更新" + updateCount + "个";
    }

    public static int getUpdateCount(List<PrefetchModel> pageList) {
        Object[] objArr = {pageList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6c27a9bc97f93f156409fdb09b2eaf31", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6c27a9bc97f93f156409fdb09b2eaf31");
        }
        // Counts models whose cacheMode is PrefetchCacheMode.UPDATE and returns the bare number.
        int updateCount = 0;
        for (PrefetchModel model : pageList) {
            if (model.cacheMode == PrefetchCacheMode.UPDATE) {
                updateCount++;
            }
        }
        return updateCount;
    }

    public static String getReduceTime(List<PrefetchModel> pageList) {
        Object[] objArr = {pageList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f45b78e633f1e3ee24a338db1891cb69", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f45b78e633f1e3ee24a338db1891cb69");
        }
        // Starts from 0, so an empty list or only negative reduce times give "0ms". With values
        // 12, 40 and 7 the result is "40ms".
        long maxReduce = 0;
        for (PrefetchModel model : pageList) {
            if (model.getReduceTime() > maxReduce) {
                maxReduce = model.getReduceTime();
            }
        }

        return maxReduce + "ms";
    }

    public static String formatTimeInMillis(long timeInMillis) {
        Object[] objArr = {new Long(timeInMillis)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bad7476f3ce2c803ae310acb2bb145af", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bad7476f3ce2c803ae310acb2bb145af");
        }
        // Calendar.getInstance and SimpleDateFormat both use the default time zone. The pattern
        // puts a colon before three-digit milliseconds, so a time 7 ms past a whole second ends in
        // ":007". A new formatter is built per call, so none is shared across threads.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);

        Date date = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        return simpleDateFormat.format(date);
    }
}
