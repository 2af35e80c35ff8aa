package com.sankuai.wme.decoration.poster;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.decoration.model.DecorationConfigManager;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.decoration.poster.model.PosterEffectiveTimePeriodModel;
import com.sankuai.wme.utils.text.TextFormatUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts of a poster's effective period (days in seconds, times in seconds of the day, weeks as
 * "[1,...,7]" with 1 = Monday), and the purchase url of a poster template.
 */
public final class PosterFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final long MILLIS_PER_SECOND = 1000L;
    private static final int DAYS_PER_WEEK = 7;

    private PosterFormatter() {
    }

    /** "start - end" with the given format; "" when the day range is unlimited. */
    public static String formatDateRange(SimpleDateFormat fmt, PosterEffectiveTimePeriodModel model) {
        if (model == null || model.beginDay == PosterEffectiveTimePeriodModel.UN_LIMIT || model.endDay == PosterEffectiveTimePeriodModel.UN_LIMIT) {
            return "";
        }
        return fmt.format(new Date(model.beginDay * MILLIS_PER_SECOND)) + " - " + fmt.format(new Date(model.endDay * MILLIS_PER_SECOND));
    }

    public static String formatWeekDays(PosterEffectiveTimePeriodModel model) {
        if (model == null || TextUtils.isEmpty(model.weeks)) {
            return formatWeeks(null);
        }
        String weeks = model.weeks.trim();
        if (weeks.startsWith("[")) {
            weeks = weeks.substring(1);
        }
        if (weeks.endsWith("]")) {
            weeks = weeks.substring(0, weeks.length() - 1);
        }
        return formatWeeks(weeks.trim().split(","));
    }

    /** Time of day "HH:mm-HH:mm", or the all-day text when unlimited. */
    public static String formatDayTime(PosterEffectiveTimePeriodModel model) {
        if (model == null || (model.beginTime == PosterEffectiveTimePeriodModel.UN_LIMIT && model.endTime == PosterEffectiveTimePeriodModel.UN_LIMIT)) {
            return TextFormatUtils.getString(R.string.poster_all_day);
        }
        return formatSecondOfDay(model.beginTime) + "-" + formatSecondOfDay(model.endTime);
    }

    /** Week numbers ("1".."7", 1 = Monday) to day names; all seven (or none) give the all-week text. */
    public static String formatWeeks(String[] selectedWeeks) {
        String[] names = AppEnv.getAppContext().getResources().getStringArray(R.array.week);
        StringBuilder builder = new StringBuilder();
        int count = 0;
        if (selectedWeeks != null) {
            for (String week : selectedWeeks) {
                int day;
                try {
                    day = Integer.parseInt(week.trim());
                } catch (NumberFormatException e) {
                    continue;
                }
                if (day < 1 || day > names.length) {
                    continue;
                }
                if (count > 0) {
                    builder.append("、");
                }
                builder.append(names[day - 1]);
                count++;
            }
        }
        if (count == 0 || count == DAYS_PER_WEEK) {
            return TextFormatUtils.getString(R.string.poster_all_week);
        }
        return builder.toString();
    }

    /** Purchase page url of a template: the decoration market link with the template's sku as "skus" JSON. */
    public static String buildUrl(ShopPosterManagerTemplateVo vo) {
        String url = DecorationConfigManager.getInstance().getPurchaseUrl();
        if (vo == null) {
            return url;
        }
        JSONArray skus = new JSONArray();
        JSONObject sku = new JSONObject();
        try {
            sku.put("spuId", vo.spuId);
            sku.put("skuId", vo.skuId);
            sku.put("skuPrice", parsePrice(vo.goingPrice));
            sku.put("skuCount", 1);
        } catch (JSONException e) {
            return url;
        }
        skus.put(sku);
        return url + (url.contains("?") ? "&" : "?") + "skus=" + Uri.encode(skus.toString());
    }

    private static double parsePrice(String price) {
        try {
            return Double.parseDouble(price);
        } catch (Exception e) {
            return -1.0d;
        }
    }

    private static String formatSecondOfDay(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 3600, (seconds / 60) % 60);
    }
}
