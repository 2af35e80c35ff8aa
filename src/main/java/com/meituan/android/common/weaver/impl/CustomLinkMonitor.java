/*
 * Decides whether a page belongs to a custom link and reports each link once. It reads the link
 * start time from the ffp_custom_link_start_time query parameter of the activity's launch URI, and
 * uses it to gate sampling and to stamp FFP events. report merges the page tag into the custom tag
 * and logs the delay from link start to report time. ffpStartTimeSet keeps the most recent
 * pageLimit reported start times in insertion order. report changes that set under lock, while
 * isCustomLinkSample reads it without the lock.
 */
package com.meituan.android.common.weaver.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.weaver.impl.natives.NativeFFPEvent;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.WeaverEvent;
import com.meituan.android.common.weaver.interfaces.ffp.ContainerEvent;
import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;

import java.util.LinkedHashSet;
import java.util.Map;

public class CustomLinkMonitor {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2924544070668470403L);
    }

    /**
     * The same name serves as the URI query parameter, the pageTag key and the key added to FFP
     * events.
     */
    public static final String FFP_CUSTOM_LINK_START_TIME = "ffp_custom_link_start_time";
    public static final String REPORT_TYPE = "ffp_custom_link";


    /**
     * Guards ffpStartTimeSet during the check-add-evict sequence in report.
     */
    public final Object lock = new Object();

    public int pageLimit = 5; // 保存最近分析事件的链接数量
    /**
     * Insertion order lets report evict the oldest start time first.
     */
    public LinkedHashSet<Long> ffpStartTimeSet = new LinkedHashSet<>();

    /**
     * The holder class is initialised on first access, so the single instance is created lazily by
     * getInstance.
     */
    private static class SingletonHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        public static final CustomLinkMonitor INSTANCE = new CustomLinkMonitor();

        public SingletonHolder() {
        }
    }

    public static CustomLinkMonitor getInstance() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ec65972b4c4e073645a7833f77a816bf", 4611686018427387904L)) {
            return (CustomLinkMonitor) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ec65972b4c4e073645a7833f77a816bf");
        } else {
            return SingletonHolder.INSTANCE;
        }
    }


    /**
     * Mutates customTag in place: page tag entries it lacks are added, and ffp_value is set.
     */
    public void report(long currentMs, long fspValue, @NonNull Map<String, Object> customTag, Map<String, Object> pageTag, String details) {
        Object[] objArr = {Long.valueOf(currentMs), Long.valueOf(fspValue), customTag, pageTag, details};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "30dca963f18b211f4053127b5b19956b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "30dca963f18b211f4053127b5b19956b");
            return;
        }
        // Stays 0 when the start-time key is present but maps to null; the report is still sent
        // with that value and no dedup is done.
        long delay = 0L;

        // pageTag 中缺失 customLink start time 时不上报
        if (!pageTag.containsKey(FFP_CUSTOM_LINK_START_TIME)) {
            return;
        }


        Object ffpCustomLinkStartTime = pageTag.get(FFP_CUSTOM_LINK_START_TIME);
        if (ffpCustomLinkStartTime != null) {
            synchronized (lock) {
                // The value must be a boxed Long; any other type makes this unboxing cast throw.
                long startTime = (long) ffpCustomLinkStartTime;
                if (ffpStartTimeSet.contains(startTime)) {
                    // 相同的link链接不再上报
                    return;
                }
                // With pageLimit 5, adding a sixth distinct time evicts the oldest, so an evicted
                // start time can be reported again later.
                ffpStartTimeSet.add(startTime);

                // 只保存指定数量的事件记录
                if (ffpStartTimeSet.size() > pageLimit) {
                    Long first = ffpStartTimeSet.iterator().next();
                    ffpStartTimeSet.remove(first);
                }

                // Example: currentMs 5000 and startTime 2000 give a reported value of 3000.
                delay = currentMs - startTime;
            }
        }

        // 把 pageTag 中 customTag 没有的字段补充到 customTag 中
        for (String key : pageTag.keySet()) {
            if (customTag.containsKey(key)) {
                continue;
            }
            customTag.put(key, pageTag.get(key));
        }
        // 将本身的 ffpValue 放进 optional 中
        customTag.put("ffp_value", fspValue);
        Logger.getLogger().d("long link report:", "options: ", customTag, "value: ", delay, "details: ", details);
        // The report carries the merged tags as optional data and the link delay, not fspValue, as
        // its value.
        Babel.logRT(new Log.Builder("")
                .reportChannel("prism-report-fsp")
                .lv4LocalStatus(true)
                .tag(REPORT_TYPE)
                .optional(customTag)
                .details(details)
                .value(delay)
                .build());
    }


    /**
     * 是否命中此次页面长链接采样
     *
     * @param activity 页面的activity对象
     * @return 是否命中采样
     */
    public boolean isCustomLinkSample(@NonNull Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84a76c01ae2816c6a1337f0980090fdb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84a76c01ae2816c6a1337f0980090fdb")).booleanValue();
        }

        // Global switch from remote config; when off, no page is sampled.
        if (!RemoteConfig.sConfig.customLinkEnable) {
            return false;
        }

        String startTimeStr = getCustomLinkStartTime(activity);
        if (TextUtils.isEmpty(startTimeStr)) {
            return false;
        }

        // An unparseable string becomes 0 and is rejected by the range check below.
        long startTime = NumberUtils.parseLong(startTimeStr, 0L);

        // 长链接的开始时间应该是一个过去的时间
        if (startTime <= 0 || startTime > FFPUtil.currentTimeMillis()) {
            return false;
        }

        // 若已经分析过有识别到长链接，就忽略后面的长链接标记
        if (ffpStartTimeSet.contains(startTime)) {
            return false;
        }

        return true;
    }


    public String getCustomLinkStartTime(@NonNull Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5fee2f6afef7aa3d417d70343350cf86", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5fee2f6afef7aa3d417d70343350cf86");
        }

        // Returned when the activity has no intent or no data URI; a URI without the parameter
        // yields null from getQueryParameter instead.
        String startTimeStr = "";

        Intent i = activity.getIntent();
        if (i == null) {
            return startTimeStr;
        }
        Uri data = i.getData();
        if (data == null) {
            return startTimeStr;
        }

        startTimeStr = data.getQueryParameter(FFP_CUSTOM_LINK_START_TIME);

        return startTimeStr;
    }


    public void addCustomLinkStartTimeForEvent(@NonNull Activity activity, WeaverEvent event) {
        Object[] objArr = {activity, event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2247970137329247ec376fb7f7e8a128", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2247970137329247ec376fb7f7e8a128");
            return;
        }
        String startTimeStr = getCustomLinkStartTime(activity);
        long startTime = NumberUtils.parseLong(startTimeStr, 0L);
        // Zero stands for a missing or unparseable parameter; no sampling, config or time-range
        // check is done here.
        if (startTime == 0L) {
            return;
        }
        // Only NativeFFPEvent and ContainerEvent receive the start time; other event types are
        // left unchanged.
        if (event instanceof NativeFFPEvent) {
            ((NativeFFPEvent) event).with(FFP_CUSTOM_LINK_START_TIME, startTime);
        } else if (event instanceof ContainerEvent) {
            ((ContainerEvent) event).addInfo(FFP_CUSTOM_LINK_START_TIME, startTime);
        }
    }

}
