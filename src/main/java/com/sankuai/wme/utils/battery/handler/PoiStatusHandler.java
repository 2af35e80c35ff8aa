/*
 * Decides whether to turn keep-alive off for a non-retail shop that is currently not trading.
 * handle first checks two preferences and that keep-alive is already on. It then works out the
 * minutes until the next opening from the shop's weekday time slots. It compares that wait with
 * the comma-separated durations stored under keepalive, each padded by a configurable margin.
 * Keep-alive is switched off, and the next handler run, only when enough durations are stored and
 * none of them covers the wait, with each decision stage reported as a 0 or 1 code.
 */
package com.sankuai.wme.utils.battery.handler;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BatteryUtils;
import com.sankuai.wme.utils.KeepAliveUtils2;
import com.sankuai.wme.utils.battery.bgpolling.KeepPoiPrebook;
import com.sankuai.wme.utils.battery.bgpolling.KeepPrebookRequestBuilder;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public final class PoiStatusHandler extends BatteryHandler {

    public static final String TAG = "PoiStatusHandler";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4497797746745219626L);
    }

    @Override
    public final void handle() {
        // Both preferences default to false, so this step runs only after both were stored as
        // true.
        boolean enable = SpManager.getInstance().getBoolean("battery_enable", false)
                && SpManager.getInstance().getBoolean("poi_status_keepalive", false);
        if (!enable) {
            AppLogger.logInfo(TAG, "not enable");
            return;
        }

        // This step can only turn keep-alive off, so it has nothing to do when keep-alive is
        // already off; the stage is still reported, with 0.
        boolean isEnable = KeepAliveUtils2.isKeepAliveEnabled();
        //不开启直接返回
        if (!isEnable) {
            AppLogger.logInfo(TAG, "PoiStatusHandler no need");
            BatteryUtils.reportPoiStage("allDayClose", 0);
            return;
        } else {
            BatteryUtils.reportPoiStage("allDayClose", 1);
        }

        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // A missing shop info or a retail shop ends the step with no further reports and no change
        // to keep-alive.
        if (poiInfo == null) {
            return;
        } else if (poiInfo.isRetail()) {
            return;
        }

        //距离下次营业时间还有多久
        int time = minutesUntilNextOpen(poiInfo);
        //非营业关闭
        if (isOutOfBusiness(poiInfo)) {
            BatteryUtils.reportPoiStage("status", 1);
            // Splitting an empty string yields one empty element, so with nothing stored the list
            // size is 1, below the default threshold of 3; "40,60" gives 2 and also counts as too
            // few samples.
            List<String> keeps = Arrays.asList(SpManager.getInstance().getString("keepalive", "").split(","));
            //数值不可信
            if (keeps == null || keeps.size() < SpManager.getInstance().getInt("poi_status_keepalive_number", 3)) {
                // With too few samples the keep-alive setting is left unchanged and the chain
                // stops here.
                AppLogger.logInfo(TAG, "保活时长数据不足");
                BatteryUtils.reportPoiStage("timeCount", 0);
            } else {
                BatteryUtils.reportPoiStage("timeCount", 1);
                //保活时长是否覆盖下次开门营业时间
                if (isKeepAliveCoveringOpenTime(time, keeps)) {
                    // Covered: keep-alive stays on and the next handler is not run.
                    BatteryUtils.reportPoiStage("timeKeep", 0);
                    AppLogger.logInfo(TAG, "保活时长可覆盖后续开门营业时间");
                } else {
                    BatteryUtils.reportPoiStage("timeKeep", 1);
                    AppLogger.logInfo(TAG, "keepAliveTime  close KeepAlive");
                    // Only this branch disables keep-alive and continues the chain.
                    KeepAliveUtils2.setKeepAliveEnabled(false);
                    if (nextHandler != null) {
                        nextHandler.handle();
                    }
                }
            }
        } else {
            // A trading shop keeps its current setting; the wait computed above goes unused.
            AppLogger.logInfo(TAG, "门店营业中");
            BatteryUtils.reportPoiStage("status", 0);
        }
    }

    /**
     * Returns true at the first stored duration that, plus the poi_status_keepalive_add margin
     * (default 120), is strictly greater than the wait. An entry that fails to parse, including an
     * empty one, counts as 0 and still yields the bare margin. For example, keeps ["30","abc"]
     * with a wait of 200 gives 150, then 120; neither is above 200, so the result is false. With a
     * wait of 140, the first entry already gives 150 and returns true.
     */
    private boolean isKeepAliveCoveringOpenTime(int time, List<String> keeps) {
        if (PatchProxy.isSupport(new Object[]{time, keeps}, this, changeQuickRedirect, false, "bd8a0e0a7fd6f35884b5e8f98f5dac5f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{time, keeps}, this, changeQuickRedirect, false, "bd8a0e0a7fd6f35884b5e8f98f5dac5f");
        }
        int additionTime = SpManager.getInstance().getInt("poi_status_keepalive_add", 120);
        int keepAliveTime;
        for (int i = 0; i < keeps.size(); i++) {
            try {
                keepAliveTime = Integer.parseInt(keeps.get(i));
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logExceptionTagged(TAG, e);
                keepAliveTime = 0;
            }
            keepAliveTime = keepAliveTime + additionTime;
            AppLogger.logInfo(TAG, "keepAliveTime " + keepAliveTime + " nextOpenTime " + time);
            if (keepAliveTime > time) {
                AppLogger.logInfo(TAG, "keepAliveTime  > nextOpenTime   no need closeKeepAlive");
                return true;
            }
        }
        return false;
    }

    /**
     * 是否非营业状态
     */
    private boolean isOutOfBusiness(PoiInfo poiInfo) {
        // The shop counts as not trading when status equals 3 or subStatus equals 4; any other
        // combination counts as trading. poiInfo must be non-null, which handle ensures before
        // calling.
        return PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "d7aef5773717bbbbf18cc5cbab932689", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "d7aef5773717bbbbf18cc5cbab932689") : poiInfo.status == 3 || poiInfo.subStatus == 4;
    }

    /**
     * 距离下次开始营业还有多少分钟
     */
    private int minutesUntilNextOpen(PoiInfo poiInfo) {
        // Reads poiInfo.shippingTimeX as a JSON array of seven day arrays, indexed with Monday
        // first. Each day array holds ordered "HH:mm-HH:mm" slot strings, and the method returns
        // the whole minutes from now to the next slot start.
        if (PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "83d047d960c14c16f82606ff513e389e", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "83d047d960c14c16f82606ff513e389e");
        } else if (poiInfo == null) {
            return 0;
        }
        int indexInJsonArray;
        Calendar calendar = Calendar.getInstance();
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1, so this switch remaps DAY_OF_WEEK to a Monday-based index
        // from 0 to 6.
        switch (weekday) {
            case Calendar.MONDAY:
                indexInJsonArray = 0;
                break;
            case Calendar.TUESDAY:
                indexInJsonArray = 1;
                break;
            case Calendar.WEDNESDAY:
                indexInJsonArray = 2;
                break;
            case Calendar.THURSDAY:
                indexInJsonArray = 3;
                break;
            case Calendar.FRIDAY:
                indexInJsonArray = 4;
                break;
            case Calendar.SATURDAY:
                indexInJsonArray = 5;
                break;
            case Calendar.SUNDAY:
                indexInJsonArray = 6;
                break;
            default:
                indexInJsonArray = 0;
                break;
        }
        //明天
        int tomorrowIndex = (indexInJsonArray == 6) ? 0 : indexInJsonArray + 1;
        // Every time is parsed as HH:mm only, so all dates fall on the same epoch day and
        // differences are in-day milliseconds. SimpleDateFormat is lenient by default, so "24:00"
        // parses to the following midnight, 24 hours after "00:00".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // Stays 0 while now is not before today's first slot and has not passed the end of any of
        // today's slots. A JSON or parse failure returns whatever value was reached before it.
        long delta = 0L;//距离下次营业还有多少时间
        try {
            JSONArray today = new JSONArray(poiInfo.shippingTimeX).getJSONArray(indexInJsonArray); //今天
            JSONArray tomorrow = new JSONArray(poiInfo.shippingTimeX).getJSONArray(tomorrowIndex);//明天
            // Formatting and reparsing drops the date and seconds, so now can be compared directly
            // with the slot times.
            Date now = sdf.parse(sdf.format(new Date()));

            if (today != null && today.length() > 0) {
                Date firstStartTime = sdf.parse(today.get(0).toString().split("-")[0]);
                // Before the first slot, the wait is that slot's start minus now: 08:30 against
                // "10:00-14:00" gives 90.
                if (now.before(firstStartTime)) {
                    delta = (firstStartTime.getTime() - now.getTime()) / (1000 * 60);
                }
                // Each slot whose end has passed overwrites delta, so the last ended slot decides.
                // With slots "10:00-14:00","17:00-21:00" at 15:30, slot 0 gives 17:00 minus 15:30
                // = 90, and slot 1 has not ended, so the result is 90. At 22:00, slot 0 first
                // gives -300. Slot 1 is the last one, so it then gives 120 minutes to midnight
                // plus 600 to a tomorrow start of 10:00, which is 720.
                for (int i = 0; i < today.length(); i++) {
                    //startTime    stopTime
                    Date stopTime = sdf.parse(today.get(i).toString().split("-")[1]);
                    //当前时间在时间段i的结束时间之后，并且还有下一个时间段
                    if (now.after(stopTime) && i < today.length() - 1) {
                        Date startTime = sdf.parse(today.get(i + 1).toString().split("-")[0]);
                        delta = (startTime.getTime() - now.getTime()) / (1000 * 60);
                        AppLogger.logInfo(TAG, "当前时间 " + now + " 在时间段 " + today.get(i) + " 的结束时间之后，并且在下一个时间段 " + today.get(i + 1) + " 的开始时间之前");
                        AppLogger.logInfo(TAG, "距离下一个时间段开始还有 " + delta + " 分钟");
                    } else if (now.after(stopTime) && i == today.length() - 1) {
                        //当前时间在今天最后一个时间段的结束时间之后 分成两段计算时间
                        if (tomorrow != null && tomorrow.length() > 0) {
                            //到今天24：00 + 从明天00：00到开始营业
                            Date tomorrowStartTime = sdf.parse(tomorrow.get(0).toString().split("-")[0]);
                            // seg1 runs to midnight and seg2 from midnight to tomorrow's first
                            // start, both in milliseconds until the division.
                            long seg1 = sdf.parse("24:00").getTime() - now.getTime();
                            long seg2 = tomorrowStartTime.getTime() - sdf.parse("00:00").getTime();
                            delta = (seg1 + seg2) / (1000 * 60);
                            AppLogger.logInfo(TAG, "当前时间 " + now + " 在时间段 " + today.get(i) + " 的结束时间之后，并且在下一个时间段 " + tomorrow.get(0) + " 的开始时间之前");
                            AppLogger.logInfo(TAG, "距离下一个时间段开始还有 " + delta + " 分钟");
                        } else {
                            AppLogger.logInfo(TAG, " 第二天不营业");
                            //两天24点之间距离
                            long day1 = sdf.parse("24:00").getTime() - sdf.parse("00:00").getTime();
                            //到今天24：00
                            long seg1 = sdf.parse("24:00").getTime() - now.getTime();
                            // With no slots tomorrow, the wait is the time to midnight plus one
                            // full day, so 22:00 gives 120 + 1440 = 1560 minutes.
                            delta = (seg1 + day1) / (1000 * 60);
                            AppLogger.logInfo(TAG, "距离下一个时间段开始还有 " + delta + " 分钟");
                        }
                    } else {
                        AppLogger.logInfo(TAG, "当前时间 " + now + " 在时间段 " + today.get(i) + " 的结束之前");
                    }
                }
            } else {
                //今天全天不营业
                AppLogger.logInfo(TAG, " 今天不营业");
                // delta holds milliseconds until the division below. At 20:00 with tomorrow
                // opening at 09:00 it ends as 240 + 540 = 780 minutes, or 240 + 1440 = 1680 if
                // tomorrow is also closed.
                delta = sdf.parse("24:00").getTime() - now.getTime();
                if (tomorrow == null || tomorrow.length() == 0) {
                    AppLogger.logInfo(TAG, " 第二天不营业");
                    delta += 86400000L;
                } else {
                    Date tomorrowStartTime = sdf.parse(tomorrow.get(0).toString().split("-")[0]);
                    //从明天00：00到开始营业
                    delta += tomorrowStartTime.getTime() - sdf.parse("00:00").getTime();
                }
                delta = delta / (1000 * 60);
                AppLogger.logInfo(TAG, "距离下一个时间段开始还有 " + delta + " 分钟");
            }
        } catch (Exception e) {
            // Failures are logged and not rethrown, so the caller always receives a number.
            AppLogger.logInfo(TAG, e.toString());
        }
        // Waits derived here stay within about two days of minutes, so the int cast keeps the
        // value.
        return (int) delta;
    }

    /**
     * Sets keep-alive from the shop's prebook switches. It queries the server only when more than
     * 86400000 ms, one day, has passed since the time stored under requestPoiPrebook. That time
     * defaults to 0, so a device with nothing stored queries.
     */
    private void requestPrebookStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a11fdb5056f71ec17f9c0881ad3a4de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a11fdb5056f71ec17f9c0881ad3a4de");
            return;
        }
        //查询距离上次请求时间多久（间隔一天再次请求数据）
        long lastTime = SpManager.getInstance().getLong("requestPoiPrebook", 0L);
        long current = System.currentTimeMillis();

        if (current - lastTime > 86400000L) {
            //判断预约单状态
            ResponseSubscriber<BaseResponse<KeepPoiPrebook>> subscriber =
                    new ResponseSubscriber<BaseResponse<KeepPoiPrebook>>(NetworkErrorAlertType.NONE) {
                        @Override
                        public final void onSuccess(BaseResponse<KeepPoiPrebook> response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "9734ec4dd16077f28a2ad92cd580f39b", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "9734ec4dd16077f28a2ad92cd580f39b");
                                return;
                            }
                            if (response != null && response.data != null) {
                                KeepPoiPrebook data = response.data;
                                // Keep-alive is turned on only when close_switch and open_switch
                                // both equal 1. Otherwise the cached verdict becomes false, but
                                // the current keep-alive setting is not changed here.
                                if (data != null && data.close_switch == 1 && data.open_switch == 1) {
                                    AppLogger.logInfo(PoiStatusHandler.TAG, "judeByPreBookStatus  enableKeepAlive");
                                    KeepAliveUtils2.setKeepAliveEnabled(true);
                                    SpManager.getInstance().putBoolean("poiPrebook", true);
                                    BatteryUtils.reportPoiStage("poiPrebook", 0);
                                } else {
                                    AppLogger.logInfo(PoiStatusHandler.TAG, "judeByPreBookStatus  closeKeepAlive");
                                    SpManager.getInstance().putBoolean("poiPrebook", false);
                                    BatteryUtils.reportPoiStage("poiPrebook", 1);
                                }
                            } else {
                                //无数据时降级为开启保活
                                SpManager.getInstance().putBoolean("poiPrebook", true);
                                // A response without data falls back to keep-alive on, reported
                                // with code 1.
                                KeepAliveUtils2.setKeepAliveEnabled(true);
                                BatteryUtils.reportPoiStage("poiPrebook", 1);
                            }
                        }

                        @Override
                        public final void handleError(@NonNull ResponseWrapper<BaseResponse<KeepPoiPrebook>> responseWrapper) {
                            if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "079d884a4f3b1b2a570792a1b6ca5261", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "079d884a4f3b1b2a570792a1b6ca5261");
                                return;
                            }
                            // After the base class handles the error, a failed request also falls
                            // back to keep-alive on and caches true; no stage is reported.
                            super.handleError(responseWrapper);
                            SpManager.getInstance().putBoolean("poiPrebook", true);
                            KeepAliveUtils2.setKeepAliveEnabled(true);
                        }
                    };
            WMNetwork.sendRequest(WMNetwork.getService(KeepPrebookRequestBuilder.class).request(), subscriber, "KeepAliveSwitch");
        } else {
            AppLogger.logInfo(TAG, "judeByPreBookStatus no need request ");
            // Inside the one-day window the cached verdict is reused, defaulting to true, so
            // keep-alive is turned on if no answer was ever stored.
            Boolean b = SpManager.getInstance().getBoolean("poiPrebook", true);
            KeepAliveUtils2.setKeepAliveEnabled(b);
            BatteryUtils.reportPoiStage("poiPrebook", b ? 0 : 1);
        }
    }

}
