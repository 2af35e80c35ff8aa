/*
 * Helpers for play gating, rectangle change checks, lenient number parsing, device model matching
 * and tip styling. canPlay and savePlay share two string entries in StorageUtil shared storage: a
 * play count under poiId+layerId, and a last-play time in milliseconds under the same key plus
 * "time". savePlay is expected after each play that canPlay allowed. The resource count methods
 * keep a separate count under a key the caller chooses, and every stored number is read back
 * through the strTo helpers.
 */
package com.sankuai.wme.asg.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.asg.model.ActionItem;

import java.util.Collection;
import java.util.Date;

public class AsgUtil {
    static {
        Paladin.record(793237516910100560L);
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Returns true when there is no previous rect; otherwise it compares incoming's area with its
     * overlap with old. For example, incoming 0,0,10,10 (area 100) and old 0,0,10,9 overlap by 90,
     * and with threshold 0.1 the difference of 10 is within 10, so no refresh is needed.
     */
    public static boolean needRefresh(RectF old, RectF incoming, float threshold) {
        if (old == null) {
            return true;
        }

        // Overlap width and height are clamped to 0, so disjoint rects have zero overlap and force
        // a refresh.
        float w = Math.max(0, Math.min(old.right, incoming.right) - Math.max(old.left, incoming.left));
        float h = Math.max(0, Math.min(old.bottom, incoming.bottom) - Math.max(old.top, incoming.top));

        float areaShare = w * h;
        float areaIncoming = (incoming.bottom - incoming.top) * (incoming.right - incoming.left);

        if (Math.abs(areaShare - areaIncoming) <= threshold * areaIncoming) {
            return false;
        }
        return true;
    }

    /**
     * A play is allowed when the stored count is below maxCount and either no time is stored or
     * more than interval days have passed; interval 0.5 means 43,200,000 ms. A maxCount of -1
     * returns early without touching storage.
     */
    public static boolean canPlay(Context context, String poiId, double interval, long maxCount, String layerId) {
        if (maxCount == -1) {
            return true;
        }
        String countKey = poiId + layerId;
        String timeKey = poiId + layerId + "time";
        String countStr = StorageUtil.getSharedValue(context, countKey);
        String timeStr = StorageUtil.getSharedValue(context, timeKey);
        long count = 0;
        if (!TextUtils.isEmpty(countStr)) {
            count = AsgUtil.strToLong(countStr);
        }
        long time = 0;
        if (!TextUtils.isEmpty(timeStr)) {
            time = AsgUtil.strToLong(timeStr);
        }
        if (count < maxCount) {
            Date date = new Date();
            long timeNow = date.getTime();
            // A time of 0 means never played, and a missing or unparsable entry reads as 0.
            if (time == 0 || (timeNow - time > (long) (interval * 1000 * 60 * 60 * 24))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Increments the count and overwrites the time with now, using the same keys that canPlay
     * reads, so the two methods must change together.
     */
    public static void savePlay(Context context, String poiId, String layerId) {
        String countKey = poiId + layerId;
        String countStr = StorageUtil.getSharedValue(context, countKey);
        long count = 0;
        if (!TextUtils.isEmpty(countStr)) {
            count = AsgUtil.strToInt(countStr);
        }
        count += 1;
        if (countKey != null) {
            StorageUtil.putSharedValue(context, countKey, String.valueOf(count), 1);
        }

        String timeKey = poiId + layerId + "time";
        Date date = new Date();
        long time = date.getTime();
        if (timeKey != null) {
            StorageUtil.putSharedValue(context, timeKey, Long.valueOf(time).toString(), 1);
        }
    }

    /**
     * Reads, increments and writes one count; a missing entry starts at 0, so the first call
     * stores 1.
     */
    public static void saveResourePlayCount(Context context, String key) {
        String countStr = StorageUtil.getSharedValue(context, key);
        long count = 0;
        if (!TextUtils.isEmpty(countStr)) {
            count = AsgUtil.strToInt(countStr);
        }
        count += 1;
        if (key != null) {
            StorageUtil.putSharedValue(context, key, String.valueOf(count), 1);
        }
    }

    public static long getResourcePlayCount(Context context, String key) {
        String countStr = StorageUtil.getSharedValue(context, key);
        long count = 0;
        if (!TextUtils.isEmpty(countStr)) {
            count = AsgUtil.strToLong(countStr);
        }
        return count;
    }

    /**
     * Null or empty input returns 0 without parsing, so a missing value cannot be told apart from
     * a stored 0.
     */
    public static long strToLong(String str) {
        long dest = 0;
        try {
            if (!TextUtils.isEmpty(str)) {
                dest = Long.valueOf(str);
            }
        } catch (Exception e) {
            // unparsable input falls back to 0
        }
        return dest;
    }

    public static double strToDouble(String str) {
        double dest = 0.0;
        try {
            if (!TextUtils.isEmpty(str)) {
                dest = Double.valueOf(str);
            }
        } catch (Exception e) {
            // unparsable input falls back to 0
        }
        return dest;
    }

    public static int strToInt(String str) {
        int dest = 0;
        try {
            if (!TextUtils.isEmpty(str)) {
                dest = Integer.valueOf(str);
            }
        } catch (Exception e) {
            // unparsable input falls back to 0
        }
        return dest;
    }

    /**
     * Lowercases manufacturer plus model and returns true if any substring in the fixed list
     * matches.
     */
    public static boolean isPosDevice() {
        String mode = android.os.Build.MANUFACTURER + android.os.Build.MODEL;
        return mode.toLowerCase().contains("landi")
                || mode.toLowerCase().contains("sunmi")
                || mode.toLowerCase().contains("weipass")
                || mode.toLowerCase().contains("xiaolajiao")
                || mode.toLowerCase().contains("topwise")
                || mode.toLowerCase().contains("mt-")
                || mode.toLowerCase().contains("mtdp");
    }

    /**
     * Always sets the title; theme colors apply only when a theme is present, so without one the
     * view keeps its earlier color and background. Color.parseColor throws on a malformed string.
     */
    public static void refreshContent(Context context, TextView tipsContent, ActionItem actionItem) {
        tipsContent.setText(actionItem.title);
        if (actionItem.theme != null) {
            if (!TextUtils.isEmpty(actionItem.theme.textColor)) {
                tipsContent.setTextColor(Color.parseColor(actionItem.theme.textColor));
            }
            // mutate() gives this view its own drawable state, so the color and stroke set here do
            // not alter other views that use the same resource.
            GradientDrawable background = (GradientDrawable) context.getDrawable(Paladin.trace(R.drawable.smart_layer_btn_customer)).mutate();
            if (!TextUtils.isEmpty(actionItem.theme.bgColor)) {
                background.setColor(Color.parseColor(actionItem.theme.bgColor));
            }
            if (!TextUtils.isEmpty(actionItem.theme.borderColor)) {
                background.setStroke(1, Color.parseColor(actionItem.theme.borderColor));
            }
            tipsContent.setBackground(background);
        }
    }
}
