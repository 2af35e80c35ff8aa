package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.openhours;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TimePicker;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.PoiApi;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.PoiInfoListener;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.openhour.OpenHourParser;
import com.sankuai.wme.openhour.TimeRange;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The steps of OpenHoursActivity (the old form of OpenHoursController): loading the stored
 * shippingTimeX into the slot list and the open days, the day picker, building the seven-day JSON
 * back from the screen, checking it and saving it. A save ends in a BulletinChangedEvent, on which
 * the activity closes.
 */
public final class OpenHoursNavigator {
    /** Index i names entry i of the seven-day schedule, starting with Monday. */
    public static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private OpenHoursNavigator() {
    }

    public static void initViews(final OpenHoursActivity activity) {
        activity.mAdapter = new AdapterOpenHours(null, activity);
        activity.mListOpenHours.setAdapter(activity.mAdapter);
        activity.mBtnAddOpenHour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(activity, true, null);
            }
        });
    }

    /**
     * Picking a start time opens the picker again for the end time; only the second pick adds a
     * slot.
     */
    private static void showTimePicker(final OpenHoursActivity activity, final boolean isStart, final TimeRange range) {
        TimePickerDialog dialog = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                try {
                    Date date = activity.mSdf.parse(hourOfDay + ":" + minute);
                    if (isStart) {
                        showTimePicker(activity, false, new TimeRange(date, null));
                    } else if (range != null) {
                        activity.mAdapter.addItem(new TimeRange(range.begin, date));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 0, true);
        dialog.setCancelable(true);
        dialog.setTitle(isStart ? "请设置开始营业时间" : "请设置结束营业时间");
        dialog.show();
    }

    public static void refreshViews(OpenHoursActivity activity) {
        if (!loadOpenHours(activity)) {
            return;
        }
        // The screen edits one slot list that collectOpenHours writes to every open day, so the
        // first open day's slots are shown.
        for (int i = 0, len = activity.mOpenHours.size(); i < len; i++) {
            if (activity.mOpenHours.get(i) != null) {
                activity.mAdapter.setItems(activity.mOpenHours.get(i));
                break;
            }
        }
        activity.mTxtOpenDay.setText(describeOpenDays(activity));
    }

    private static boolean loadOpenHours(OpenHoursActivity activity) {
        PoiInfo poiInfo = PersistenceManager.getInstance().get(PoiInfo.class);
        if (poiInfo == null) {
            activity.showToast(PoiLabelHelper.formatLabel("请先刷新%1$s信息", 1));
            activity.finish();
            return false;
        }
        activity.mTime = poiInfo.shippingTimeX;
        if (TextUtils.isEmpty(activity.mTime)) {
            activity.showToast(PoiLabelHelper.formatLabel("尚无营业时间,请刷新%1$s信息", 1));
            activity.finish();
            return false;
        }
        try {
            activity.mTimeArray = new JSONArray(activity.mTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (activity.mTimeArray == null || activity.mTimeArray.length() != 7) {
            activity.showToast(PoiLabelHelper.formatLabel("营业时间异常,请刷新%1$s信息", 1));
            activity.finish();
            return false;
        }
        try {
            activity.mOpenHours = OpenHourParser.parseWeek(activity.mTimeArray);
            if (activity.mOpenHours.size() != 7) {
                throw new Exception("时间异常");
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast(PoiLabelHelper.formatLabel("营业时间异常,请刷新%1$s信息", 1));
            activity.finish();
            return false;
        }
        for (int i = 0, len = activity.mOpenHours.size(); i < len; i++) {
            activity.mOpenDays[i] = activity.mOpenHours.get(i) != null;
        }
        return true;
    }

    /** "每天" when all seven days are open, else the open days' names, e.g. "周一 周三". */
    private static String describeOpenDays(OpenHoursActivity activity) {
        if (activity.mOpenDays == null || activity.mOpenDays.length != 7) {
            return "";
        }
        boolean whole = true;
        StringBuilder sb = new StringBuilder();
        for (int i = 0, len = activity.mOpenDays.length; i < len; i++) {
            if (activity.mOpenDays[i]) {
                sb.append(WEEK_NAMES[i]).append(" ");
            } else {
                whole = false;
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return whole ? "每天" : sb.toString();
    }

    public static void showOpenDayPicker(final OpenHoursActivity activity) {
        // The picker edits mOpenDays in place; cancelling puts the copy back.
        final boolean[] savedOpenDays = Arrays.copyOf(activity.mOpenDays, activity.mOpenDays.length);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMultiChoiceItems(WEEK_NAMES, activity.mOpenDays, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                        activity.mOpenDays[i] = b;
                    }
                }).setTitle("请选择营业天数")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        activity.mTxtOpenDay.setText(describeOpenDays(activity));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                }).create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                activity.mOpenDays = savedOpenDays;
            }
        });
        dialog.show();
    }

    /**
     * The seven-day JSON of the screen: each open day gets every slot, each closed day an empty
     * array, e.g. [["09:00-14:00","17:00-21:00"],[],[],[],[],[],[]]. With no slots every day is "".
     */
    public static String collectOpenHours(OpenHoursActivity activity) {
        ArrayList<TimeRange> openHours = activity.mAdapter.getItems();
        JSONArray timeArray = new JSONArray();
        int size = openHours.size();
        int len = activity.mOpenDays.length;
        if (size == 0) {
            for (int i = 0; i < len; i++) {
                timeArray.put("");
            }
        } else {
            SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
            for (int i = 0; i < len; i++) {
                JSONArray dayTimes = new JSONArray();
                if (activity.mOpenDays[i]) {
                    for (int j = 0; j < size; j++) {
                        dayTimes.put(sf.format(openHours.get(j).begin) + "-" + sf.format(openHours.get(j).end));
                    }
                }
                timeArray.put(dayTimes);
            }
        }
        return timeArray.toString();
    }

    /** Leaves at once when nothing changed, else asks whether to save first. */
    public static void handleBack(final OpenHoursActivity activity) {
        if (activity.mTime == null || activity.mAdapter == null) {
            activity.finish();
            return;
        }
        final String shippingTimeX = collectOpenHours(activity);
        if (activity.mTime.equals(shippingTimeX)) {
            activity.finish();
            return;
        }
        new CommonDialog.AlertDialogBuilder(activity).setTitle("提示")
                .setMessage("您修改的营业时间尚未保存,是否确认修改?")
                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveOpenHours(activity, shippingTimeX);
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                }).create().show();
    }

    public static void saveOpenHours(final OpenHoursActivity activity, String shippingTimeX) {
        if (activity == null || !validateOpenHours(activity) || !checkDeliveryTimes(activity, activity.mDeliveryTimes)) {
            return;
        }
        // The progress stays until the activity receives the BulletinChangedEvent or the error.
        activity.showProgress("正在更新营业时间...");
        HashMap<String, String> params = new HashMap<>();
        params.put("shippingTimeX", shippingTimeX);
        PoiApi.updatePoiInfo(params, activity.getNetWorkTag(), new PoiInfoListener(activity) {
            @Override
            public void onError(VolleyError volleyError) {
                super.onError(volleyError);
                activity.hideProgress();
            }
        });
    }

    /** Every slot must end after it begins, and no slot may begin before the previous one ends. */
    private static boolean validateOpenHours(OpenHoursActivity activity) {
        if (activity.mAdapter == null) {
            return false;
        }
        ArrayList<TimeRange> openHours = activity.mAdapter.getItems();
        int size = openHours.size();
        for (int i = 0; i < size; i++) {
            TimeRange range = openHours.get(i);
            if (!range.end.after(range.begin)) {
                showAlert(activity, "修改营业时间失败", "结束营业时间(" + activity.mSdf.format(range.end)
                        + ")小于开始营业时间(" + activity.mSdf.format(range.begin) + ")");
                return false;
            }
        }
        for (int j = 1; j < size; j++) {
            Date currentBegin = openHours.get(j).begin;
            Date lastEnd = openHours.get(j - 1).end;
            if (currentBegin.before(lastEnd)) {
                showAlert(activity, "修改营业时间失败", "下一时间段的开始时间(" + activity.mSdf.format(currentBegin)
                        + ")小于上一时间段的结束时间(" + activity.mSdf.format(lastEnd) + ")");
                return false;
            }
        }
        return true;
    }

    /**
     * Each slot must last at least half an hour; with partner delivery or shippingTimeX on, it
     * must also lie inside one of the delivery slots.
     */
    private static boolean checkDeliveryTimes(OpenHoursActivity activity, List<TimeRange> deliveryTimes) {
        ArrayList<TimeRange> openHours = activity.mAdapter.getItems();
        int size = openHours.size();
        for (int i = 0; i < size; i++) {
            TimeRange range = openHours.get(i);
            if ((range.end.getTime() - range.begin.getTime()) / (30 * 60 * 1000L) < 1) {
                showAlert(activity, "修改营业时间失败", "第" + (i + 1)
                        + "个营业时间修改失败，同一个营业时间段结束时间必需晚于开始时间，且至少相差半小时！");
                return false;
            }
        }
        if (!PoiLicenseHelper.isPartnerDelivery() && !PoiLicenseHelper.isShippingTimeXEnabled()) {
            return true;
        }
        if (deliveryTimes == null || deliveryTimes.size() <= 0) {
            showAlert(activity, "无配送时间", "美团配送点，无法获取配送营业时间！");
            return false;
        }
        for (int i = 0; i < size; i++) {
            TimeRange range = openHours.get(i);
            boolean inside = false;
            for (TimeRange deliveryTime : deliveryTimes) {
                if (range.begin.compareTo(deliveryTime.begin) >= 0 && range.end.compareTo(deliveryTime.end) <= 0) {
                    inside = true;
                    break;
                }
            }
            if (!inside) {
                showAlert(activity, "修改营业时间失败", "第" + (i + 1)
                        + "个营业时间修改失败，为了保证店铺正常营业，请在配送营业时间内做修改！");
                return false;
            }
        }
        return true;
    }

    private static void showAlert(Context context, String title, String message) {
        new CommonDialog.AlertDialogBuilder(context).setTitle(title).setMessage(message)
                .setNegativeButton(R.string.dialog_btn_i_get_it, null).setCancelable(true).create().show();
    }
}
