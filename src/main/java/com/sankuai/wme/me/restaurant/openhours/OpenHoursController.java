/*
 * Static helpers that drive a store's weekly opening-hours screen, keeping all their state in
 * fields of the OpenHoursActivity passed in. refreshOpenHours loads the stored schedule string
 * from PoiManager, checks it is a seven-day JSON array, puts one list of time ranges into the
 * adapter and marks which weekdays are open. Ranges are added through a two-step start-then-end
 * picker, and days are toggled in a multi-choice dialog. buildOpenHoursJson writes the same ranges
 * for every open day, and confirmExit compares that text with the loaded string, offering
 * saveOpenHours, which validates before sending. initView must run first, because the pickers and
 * the add button do nothing while mAdapter is null.
 */
package com.sankuai.wme.me.restaurant.openhours;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TimePicker;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.calendarcard.BaseTimePicker;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.openhour.OpenHourParser;
import com.sankuai.wme.openhour.TimeRange;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class OpenHoursController {

    public static final String TAG = "OpenHoursController";
    /**
     * Monday-first labels; index i lines up with mOpenDays[i] and with entry i of the
     * seven-element schedule array.
     */
    public static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * Two-step picker. The add button calls it with isStart true and no range. Confirming parses
     * the chosen time and reopens this method with isStart false and a range holding only that
     * begin. Confirming the second step builds begin-end and adds it to the adapter.
     */
    public static void showCalendarCard(final OpenHoursActivity activity, final boolean isStart, final TimeRange range) {
        if (activity.mAdapter == null) {
            return;
        }

        BaseTimePicker cc = new BaseTimePicker(activity);
        cc.listener = new BaseTimePicker.OnTimeConfirmListener() {
            @Override
            public boolean onTimeConfirm(String hour, String minute) {
                // Hour and minute arrive as strings, so "08" and "30" become "08:30" before mSdf
                // parses them. A parse failure is only logged, and no range is added.
                String newTime = hour + ":" + minute;
                AppLogger.logDebug(TAG, "newTime: " + newTime);

                try {
                    Date date = activity.mSdf.parse(newTime);

                    if (isStart) {
                        TimeRange timeRange = new TimeRange(date, null);
                        showCalendarCard(activity, false, timeRange);
                    } else {
                        // An end step reached without a range has no begin time, so the pick is
                        // accepted and nothing is added.
                        if (range == null) {
                            return true;
                        }
                        TimeRange timeRange = new TimeRange(range.begin, date);
                        activity.mAdapter.addOpenHour(timeRange);
                    }

                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
                return true;
            }
        };
        cc.c(isStart ? "开始时间" : "结束时间");

        cc.show();
        // 显示之前设置的时间
        if (range != null) {
            if (isStart) {
                cc.selectTime(range.getBeginHour(), range.getBeginMinute());
            } else {
                cc.selectTime(range.getEndHour(), range.getEndMinute());
            }
        }
    }

    /**
     * Same start-then-end flow as showCalendarCard, but it uses the platform TimePickerDialog. The
     * final constructor argument true selects the 24-hour view.
     */
    public static void showTimePickerDialog(final OpenHoursActivity activity, final boolean isStart, final TimeRange range) {
        if (activity.mAdapter == null) {
            return;
        }
        int hour = 0;
        int minute = 0;
        // The start step opens at 00:00. The end step opens at the begin time chosen in the first
        // step, so the user starts from that value.
        if (!isStart && range != null) {
            if (range.begin != null) {
                GregorianCalendar calendar = new GregorianCalendar();
                calendar.setTime(range.begin);
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);
            }


        }

        TimePickerDialog removeDialog = new TimePickerDialog(activity,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int setHour,
                                          int setMinute) {
                        // The ints are not zero-padded, so 8 and 5 give "8:5", which is passed to
                        // mSdf unchanged.
                        String newTime = setHour + ":" + setMinute;
                        try {
                            Date date = activity.mSdf.parse(newTime);

                            if (isStart) {
                                TimeRange timeRange = new TimeRange(date, null);
                                showTimePickerDialog(activity, false, timeRange);
                            } else {
                                if (range == null) {
                                    return;
                                }
                                TimeRange timeRange = new TimeRange(range.begin, date);

                                activity.mAdapter.addOpenHour(timeRange);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, hour, minute, true);

        removeDialog.setCancelable(true);
        if (isStart) {
            removeDialog.setTitle("请设置开始营业时间");

        } else {
            removeDialog.setTitle("请设置结束营业时间");

        }
        removeDialog.show();
    }

    /**
     * Creates the adapter with no initial list. The add button starts the picker only while fewer
     * than getMaxCount() ranges exist; at the cap a click does nothing.
     */
    public static void initView(final OpenHoursActivity activity) {
        activity.mAdapter = new AdapterOpenHours(null, activity);
        activity.mListOpenHours.setAdapter(activity.mAdapter);
        activity.mBtnAddOpenHour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.mAdapter != null) {
                    if (activity.mAdapter.getOpenHours().size() < activity.getMaxCount()) {
                        showCalendarCard(activity, true, null);
                    }
                }
            }
        });
    }

    /**
     * On a load failure the activity is already finishing, so the method just returns.
     */
    public static void refreshOpenHours(OpenHoursActivity activity) {
        if (!loadOpenHours(activity)) {
            return;
        }
        // The adapter holds one range list shared by all days: it takes the first open day's list.
        // For example, if Monday is closed and Tuesday is open, Tuesday's ranges are used. If
        // every day is closed, the adapter keeps whatever it already held.
        for (int i = 0, len = activity.mOpenHours.size(); i < len; i++) {
            if (activity.mOpenHours.get(i) != null) {
                activity.mAdapter.setOpenHours(activity.mOpenHours.get(i));
                break;
            }
        }
        activity.mTxtOpenDay.setText(describeOpenDays(activity));

        activity.showCloseProtectTip();
    }

    /**
     * Each of its failure paths shows a toast, finishes the activity and returns false: no
     * PoiInfo, an empty schedule string, an array that is not seven entries long, or a parse
     * failure. mTime keeps the raw string, which confirmExit later compares against.
     */
    private static boolean loadOpenHours(OpenHoursActivity activity) {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            activity.showToast(PoiLabelHelper.formatLabel("请先刷新%1$s信息", 1));
            activity.finish();
            return false;
        } else {
            activity.mTime = poiInfo.shippingTimeX;
            if (TextUtils.isEmpty(activity.mTime)) {
                activity.showToast(PoiLabelHelper.formatLabel("尚无营业时间,请刷新%1$s信息", 1));
                activity.finish();
                return false;
            } else {
                try {
                    // A JSONException is only printed. mTimeArray then keeps its previous value
                    // (null on a first load), and a null is caught by the length check below.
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
                    // A parsed week that is not exactly seven entries goes to the same catch block
                    // as a parser exception.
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
                    // A null day entry means closed. mOpenDays must already exist with room for
                    // every parsed day.
                    activity.mOpenDays[i] = activity.mOpenHours.get(i) != null;
                }
                return true;
            }
        }
    }

    /**
     * Returns "" when the activity or a seven-entry day array is missing. Open day names are
     * joined with spaces; for example, Monday and Wednesday give "周一 周三". If all seven days are
     * open, "每天" is returned instead.
     */
    public static String describeOpenDays(OpenHoursActivity activity) {
        if (activity == null || activity.mOpenDays == null || activity.mOpenDays.length != 7) {
            return "";
        }
        boolean whole = true;
        StringBuilder sb = new StringBuilder();
        for (int i = 0, len = activity.mOpenDays.length; i < len; i++) {
            if (activity.mOpenDays[i]) {
                sb.append(WEEK_NAMES[i]);
                sb.append(" ");
            } else {
                whole = false;
            }
        }
        // The trailing space is removed only when at least one name was appended, so no open days
        // yields "".
        if (!TextUtils.isEmpty(sb)) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return whole ? "每天" : sb.toString();
    }

    /**
     * The dialog writes each checkbox change straight into activity.mOpenDays, and tempOpenDays is
     * a snapshot taken before it opens. Confirming keeps the edits and refreshes the label;
     * cancelling puts the snapshot back.
     */
    public static void showDayPicker(final OpenHoursActivity activity) {
        String[] listItems = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        final boolean[] tempOpenDays = Arrays.copyOf(activity.mOpenDays, activity.mOpenDays.length);
        AlertDialog dialog =
                new AlertDialog.Builder(activity)
                        .setMultiChoiceItems(listItems, activity.mOpenDays, new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                                activity.mOpenDays[i] = b;
                            }
                        }).setTitle("请选择营业天数")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                activity.mTxtOpenDay.setText(describeOpenDays(activity));
                                activity.showCloseProtectTip();
                                Log.d("OpenHoursActivity", Arrays.toString(activity.mOpenDays));
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // cancel() fires the OnCancelListener below, so this button
                                // restores the days just as back or an outside tap does.
                                dialogInterface.cancel();
                            }
                        }).create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Log.d("OpenHoursActivity", "onCancel");
                // The field is pointed at the snapshot array rather than copied back into, so
                // later readers of mOpenDays see the pre-dialog values.
                activity.mOpenDays = tempOpenDays;
                Log.d("OpenHoursActivity", Arrays.toString(activity.mOpenDays));
            }
        });
        dialog.show();
    }

    /**
     * Builds one entry per mOpenDays element. With no ranges at all, every entry is the empty
     * string "". Otherwise each open day gets every range as "HH:mm-HH:mm", and a closed day gets
     * an empty array. For example, ranges 09:00-14:00 and 17:00-21:00 with only Monday open give
     * [["09:00-14:00","17:00-21:00"],[],[],[],[],[],[]].
     */
    public static String buildOpenHoursJson(OpenHoursActivity activity) {
        ArrayList<TimeRange> openHours = activity.mAdapter.getOpenHours();
        final JSONArray timeArray = new JSONArray();
        final int size = openHours.size();
        final int len = activity.mOpenDays.length;
        if (size == 0) {
            for (int i = 0; i < len; i++) {
                timeArray.put("");
            }
        } else {
            SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
            for (int i = 0; i < len; i++) {
                JSONArray singleDayTimes = new JSONArray();
                if (activity.mOpenDays[i]) {
                    for (int j = 0; j < size; j++) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(sf.format(openHours.get(j).begin)).append("-")
                                .append(sf.format(openHours.get(j).end));
                        singleDayTimes.put(sb.toString());
                    }
                }
                timeArray.put(singleDayTimes);
            }
        }
        return timeArray.toString();
    }

    /**
     * Leaves at once if no schedule was loaded, or if the rebuilt JSON text equals the loaded
     * string. The comparison is textual, so any formatting difference in the stored string also
     * counts as a change.
     */
    public static void confirmExit(final OpenHoursActivity activity) {
        if (activity.mTime == null) {
            activity.finish();
            return;
        }

        final String shippingTimeX = buildOpenHoursJson(activity);
        if (activity.mTime.equals(shippingTimeX)) {
            activity.finish();
            return;
        }

        // The button labelled 确认 is the negative one and saves. The one labelled 取消 is the
        // positive one and leaves without saving.
        new WmAlertDialog.Builder(activity).setTitle("提示")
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

    /**
     * Checks run in order: range order and overlap first, then duration and delivery windows. Each
     * failure shows its own alert and returns, leaving the screen open. The new schedule is sent
     * under the key shippingTimeX. On error only the progress indicator is hidden; on success the
     * activity also finishes.
     */
    public static void saveOpenHours(final OpenHoursActivity activity, final String shippingTimeX) {
        if (activity == null) {
            return;
        }

        // 验证营业时间设置是否正确
        if (!validateOpenHours(activity)) {
            return;
        }

        // 验证营业时间是否满足配送时间
        if (!checkDeliveryTimes(activity, activity.mDeliveryTimes)) {
            return;
        }

        // 请求更新营业信息
        activity.showProgress("正在更新营业时间...");

        HashMap<String, String> params = new HashMap<>();
        params.put("shippingTimeX", shippingTimeX);
        PoiManager.getInstance().sendPoiRequest(params, ObjectIdentity.identityOf(activity),
                new ResponseSubscriber<BaseResponse<PoiInfo>>() {
                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> responseWrapper) {
                        super.handleError(responseWrapper);
                        activity.hideProgress();
                    }

                    @Override
                    public void onSuccess(BaseResponse<PoiInfo> poiInfoBaseResponse) {
                        activity.hideProgress();
                        activity.finish();
                    }
                });
    }


    /**
     * Every range must end strictly after it begins. Then, in list order, each range may not start
     * before the previous one ends, though touching is allowed: 09:00-12:00 then 12:00-15:00
     * passes, but a second range starting at 11:30 fails. The list is not sorted here, and an
     * empty list passes.
     */
    private static boolean validateOpenHours(final OpenHoursActivity activity) {
        if (activity == null || activity.mAdapter == null
                || activity.mAdapter.getOpenHours() == null) {
            return false;
        }

        final int size = activity.mAdapter.getOpenHours().size();
        for (int i = 0; i < size; i++) {
            TimeRange range = activity.mAdapter.getOpenHours().get(i);
            if (!range.end.after(range.begin)) {
                String beginStr = activity.mSdf.format(range.begin);
                showAlert(activity, "修改营业时间失败", "结束营业时间("
                        + activity.mSdf.format(range.end) + ")小于开始营业时间(" + beginStr
                        + ")");
                return false;
            }
        }

        for (int j = 1; j < size; j++) {
            Date currentBegin = activity.mAdapter.getOpenHours().get(j).begin;
            Date lastEnd = activity.mAdapter.getOpenHours().get(j - 1).end;
            if (currentBegin.before(lastEnd)) {
                showAlert(activity, "修改营业时间失败", "下一时间段的开始时间("
                        + activity.mSdf.format(currentBegin) + ")小于上一时间段的结束时间("
                        + activity.mSdf.format(lastEnd) + ")");
                return false;
            }
        }

        return true;
    }

    /**
     * Divides the length by 30 minutes in milliseconds, so diffHours counts whole half-hours. A
     * 29-minute range gives 0 and fails, 30 minutes gives 1 and passes, and a negative length also
     * fails.
     */
    private static boolean validateDuration(final OpenHoursActivity activity) {
        if (activity == null || activity.mAdapter == null
                || activity.mAdapter.getOpenHours() == null) {
            return false;
        }

        final int size = activity.mAdapter.getOpenHours().size();
        for (int i = 0; i < size; i++) {
            TimeRange range = activity.mAdapter.getOpenHours().get(i);
            final long diffTimes = range.end.getTime() - range.begin.getTime();
            final int diffHours = (int) (diffTimes / (30 * 60 * 1000L));
            if (diffHours < 1) {
                showAlert(activity, "修改营业时间失败", "第" + (i + 1)
                        + "个营业时间修改失败，同一个营业时间段结束时间必需晚于开始时间，且至少相差半小时！");
                return false;
            }
        }
        return true;
    }


    /**
     * A null or empty delivery list fails with an alert. Each opening range must fit inside a
     * single delivery window; with a window of 08:00-22:00, a range of 07:30-10:00 fails. A range
     * that spans two adjacent windows also fails, because no one window contains it.
     */
    private static boolean validateDelivery(final OpenHoursActivity activity, final List<TimeRange> deliveryTimes) {
        if (deliveryTimes == null || deliveryTimes.size() <= 0) {
            showAlert(activity, "无配送时间", "美团配送点，无法获取配送营业时间！");
            return false;
        }

        final int size = activity.mAdapter.getOpenHours().size();
        for (int i = 0; i < size; i++) {
            TimeRange range = activity.mAdapter.getOpenHours().get(i);
            boolean check = false;

            for (int j = 0; j < deliveryTimes.size(); j++) {
                TimeRange deliveryTime = deliveryTimes.get(j);
                if (range.begin.compareTo(deliveryTime.begin) >= 0 && range.end.compareTo(deliveryTime.end) <= 0) {
                    check = true;
                    break;
                }
            }

            if (!check) {
                showAlert(activity, "修改营业时间失败", "第" + (i + 1)
                        + "个营业时间修改失败，为了保证店铺正常营业，请在配送营业时间内做修改！");
                return false;
            }
        }

        return true;
    }

    /**
     * Shows a single button with the R.string.dialog_btn_i_get_it text and no click listener. The
     * alert can also be dismissed with back or an outside touch.
     */
    private static void showAlert(Context context, String title, String message) {
        WmAlertDialog dialog = new WmAlertDialog.Builder(context).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setNegativeButton(context.getString(R.string.dialog_btn_i_get_it), null);
        dialog.show();
    }


    /**
     * The duration check always runs. Containment in delivery windows is checked only when partner
     * delivery or the shippingTimeX flag from PoiLicenseHelper is on.
     */
    private static boolean checkDeliveryTimes(final OpenHoursActivity activity, final List<TimeRange> deliveryTimes) {
        if (!validateDuration(activity)) {
            return false;
        }

        if (!PoiLicenseHelper.isPartnerDelivery() && !PoiLicenseHelper.isShippingTimeXEnabled()) {
            return true;
        }

        if (!validateDelivery(activity, deliveryTimes)) {
            return false;
        }

        return true;
    }

    /**
     * True only for exactly seven entries that are all true, the same case in which
     * describeOpenDays returns "每天".
     */
    public static boolean isAllDaysOpen(OpenHoursActivity activity) {
        if (activity == null || activity.mOpenDays == null
                || activity.mOpenDays.length != 7) {
            return false;
        }
        final int len = activity.mOpenDays.length;
        for (int i = 0; i < len; i++) {
            if (!activity.mOpenDays[i]) {
                return false;
            }
        }

        return true;
    }
}
