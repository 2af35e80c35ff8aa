/*
 * Limits how often a keyed event may happen by keeping two entries in the store returned by
 * SpManager.clearObservers(): a per-day counter and the last show time. shouldShow only reads them
 * and never changes state, so a check on its own uses none of the quota. recordShow must follow
 * each real show to advance both entries. The day comes from the device's local date, while the
 * interval uses TimeUtil2.getServerTimeMillis().
 */
package com.sankuai.wme.media;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.sp.SpManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 基于展示时间间隔和限制次数的每日展示策略工具类。
 * <p>
 * 用于控制某个场景（例如弹窗）在一天内的最大展示次数，以及两次展示之间的最小时间间隔。
 * 通过给每个场景传入唯一的 key，此工具类会使用 SpManager 存储以下数据：
 * <ul>
 *   <li><b>上次展示时间</b>：存储在 <code>{@code <key>_last_show_time}</code> 键下</li>
 *   <li><b>今日展示次数</b>：存储在 <code>{@code <key>_times_day}</code> 键下，格式为 "yyyy-MM-dd_次数"</li>
 * </ul>
 * <p>
 * <b>使用示例：</b>
 * <pre>{@code
 * // 定义一个场景的唯一key，可以包含用户ID等信息以区分
 * String dialogKey = "SHOW_MUTE_DIALOG_" + accountId;
 *
 * // 在展示前，检查是否可以展示
 * // 此处设置最多每天展示1次，且两次展示间隔至少2小时
 * if (DailyShowLimiter.shouldShow(dialogKey, 1, 2 * 60 * 60 * 1000)) {
 *     // 展示弹窗
 *     showDialog();
 *     // 记录此次展示
 *     DailyShowLimiter.recordShow(dialogKey);
 * }
 * }</pre>
 * </p>
 */
public final class DailyShowLimiter {

    public static final String TIMES_DAY_SUFFIX = "_times_day";
    public static final String LAST_SHOW_TIME_SUFFIX = "_last_show_time";
    /**
     * Also splits the stored counter: a yyyy-MM-dd date holds no underscore, so the first '_'
     * marks where the count begins.
     */
    public static final String KEY_SEPARATOR = "_";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3137386830480263749L);
    }

    /**
     * 判断当前场景是否应该展示。
     * <p>
     * 该方法会同时检查两个条件：
     * <ol>
     *     <li>当前时间距离上次展示时间，是否超过预设间隔</li>
     *     <li>当日已展示次数，是否小于预设的最大次数</li>
     * </ol>
     * </p>
     *
     * @param key              场景的唯一标识，不能为空
     * @param maxTimesPerDay   一天内允许展示的最大次数
     * @param minIntervalMs    允许的最小展示间隔，单位为毫秒
     * @return 如果满足展示条件则返回 {@code true}，否则返回 {@code false}
     */
    public static boolean shouldShow(String key, int maxTimesPerDay, long minIntervalMs) {
        // If PatchProxy reports a redirect through changeQuickRedirect, its result is returned and
        // the checks below are skipped; the same guard heads every method here.
        if (PatchProxy.isSupport(new Object[]{key, maxTimesPerDay, minIntervalMs}, null, changeQuickRedirect, true, "05777c6e5546f47a77350525407f0f37", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{key, maxTimesPerDay, minIntervalMs}, null, changeQuickRedirect, true, "05777c6e5546f47a77350525407f0f37");
        }

        if (TextUtils.isEmpty(key)) {
            // key为空时不展示
            return false;
        }

        long lastShowTime = getLastShowTime(key);
        int todayShowCount = getTodayShowCount(key);

        // A maxTimesPerDay of 0 or less makes this false every time.
        boolean notExceedMaxTimes = todayShowCount < maxTimesPerDay;

        // Both tests are strict. With 3 per day and 7,200,000 ms, a count of 2 and a show 3 hours
        // ago gives 2 < 3 and 10,800,000 > 7,200,000, so the result is true. A gap of exactly
        // 7,200,000 gives false. A key never shown has lastShowTime 0, so the gap is the whole
        // server time.
        return notExceedMaxTimes && (TimeUtil2.getServerTimeMillis() - lastShowTime) > minIntervalMs;
    }

    /**
     * 记录一次场景展示。
     * <p>
     * 每次成功展示后应调用此方法。它会更新上次展示时间为当前时间，并将当日展示次数加一。
     * </p>
     *
     * @param key 场景的唯一标识，不能为空
     */
    public static void recordShow(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "b741d326df91bf61f80a3e83a7bc0ce4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "b741d326df91bf61f80a3e83a7bc0ce4");
            return;
        }

        if (TextUtils.isEmpty(key)) {
            return;
        }

        // A counter from an earlier day reads as 0 here, so the first show of a new day writes
        // "<today>_1" and replaces the old entry.
        int count = getTodayShowCount(key);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String newCountStr = today + KEY_SEPARATOR + (count + 1);

        SpManager.clearObservers().putString(key + TIMES_DAY_SUFFIX, newCountStr);
        // The timestamp is server time, matching the subtraction in shouldShow.
        SpManager.clearObservers().putLong(key + LAST_SHOW_TIME_SUFFIX, TimeUtil2.getServerTimeMillis());
    }

    /**
     * 获取指定场景上次展示的时间戳。
     *
     * @param key 场景的唯一标识
     * @return 上次展示的时间戳（毫秒），如果从未展示过则返回0
     */
    private static long getLastShowTime(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "15d8313ea4efd9105fd76763fd8b2216", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "15d8313ea4efd9105fd76763fd8b2216");
        }
        return SpManager.clearObservers().getLong(key + LAST_SHOW_TIME_SUFFIX, 0L);
    }

    /**
     * 获取指定场景在当天的展示次数。
     *
     * @param key 场景的唯一标识
     * @return 当天的展示次数。如果缓存的日期不是今天，则返回0
     */
    private static int getTodayShowCount(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "2ec570764257917ad437adc6cf91d8cd", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "2ec570764257917ad437adc6cf91d8cd");
        }

        // The date is formatted in the device's default time zone on each call, so the count
        // restarts at local midnight.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String storedCountStr = SpManager.clearObservers().getString(key + TIMES_DAY_SUFFIX, "");

        int count = 0;
        if (!TextUtils.isEmpty(storedCountStr)) {
            int separatorIndex = storedCountStr.indexOf(KEY_SEPARATOR);
            String storedDate = storedCountStr.substring(0, separatorIndex);

            // 仅当日期为今天时，才累计展示次数，否则视为从0开始
            if (today.equals(storedDate)) {
                // Everything after the first '_' is the count, so "<today>_2" yields 2.
                count = Integer.parseInt(storedCountStr.substring(separatorIndex + 1, storedCountStr.length()));
            }
        }
        return count;
    }
}
