/*
 * Adds a one-time or repeating event to the device calendar and removes events, either by writing
 * through a privacy-wrapped content resolver or by opening the system calendar screen. Add
 * requests go through handleAddEvent: validateParams runs first, then buildRecurrenceRule for
 * repeat requests, then either addEventViaSystemIntent or insertEventToProvider, which writes the
 * event row and then its reminder rows. Remove requests either open the calendar's day view at
 * startTime or delete a row by its numeric eventId. requirePermissions asks for calendar write
 * access only on the resolver paths, chosen by the same switchToCalendar flag that the handlers
 * test. Every outcome reaches the caller through MsiCallback.onSuccess or onError.
 */
package com.meituan.msi.api.calendar;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.IRequirePermissionApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.context.ActivityResultCallback;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.saferun.SafeRunTask;
import com.meituan.msi.util.MainThreadPoster;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 系统日历事件的添加与删除
 */
public class CalendarApi implements IMsiApi, IRequirePermissionApi {

    /**
     * Secondary codes wrapped by ApiError.error or ApiError.fatal in onError calls; the first
     * onError argument (400, 500 or API_EXCEPTION) is a separate status.
     */
    public static final int ERR_CODE_CALL_FAILED = 20001;
    public static final int ERR_CODE_DUPLICATE = 20001;
    public static final int ERR_CODE_SYSTEM = 20002;
    public static final int ERR_CODE_CALENDAR_ERROR = 20003;
    public static final int ERR_CODE_DELETE = 20005;
    public static final int ERR_CODE_INSERT = 20006;


    /**
     * Used when creating the resolver fails on the insert path; the delete path reports 59996 in
     * that case.
     */
    public static final int ERR_CODE_RESOLVER = 10001;
    public static final String CALENDARS_URI = "content://com.android.calendar/calendars";
    public static final String EVENTS_URI = "content://com.android.calendar/events";
    public static final String REMINDERS_URI = "content://com.android.calendar/reminders";
    /**
     * Provider inserts always target calendar row 1; no calendar or account lookup happens before
     * writing.
     */
    public static final int DEFAULT_CALENDAR_ID = 1;
    public static final int MAX_EXTRA_ALARMS = 5;
    public static final int DEFAULT_ALARM_METHOD = 1;// 默认提醒类型  0-default 1-alert 2-email 3-sms

    public static final String GET_ACCOUNT_ERROR_MSG = "get calendar account error";
    public static final String ADD_EVENT_ERROR_MSG = "add calendar event error";
    public static final String ADD_ALARM_ERROR_MSG = "add calendar alarm error";

    /**
     * Returned by validateParams or chosen in removeAfterPermission, and always sent with status
     * 400 and secondary code 29999.
     */
    public static final String START_TIME_INVALID_MSG =
            "param error: param.startTime should be correct Unix timestamp";
    public static final String EVENT_ID_INVALID_MSG = "param error: param.eventId should be number string";
    public static final String START_TIME_UNDEFINED_MSG = "param error: param.startTime is undefined";
    public static final String TITLE_UNDEFINED_MSG = "param error: param.title is undefined";
    public static final String START_AFTER_END_MSG =
            "param error: param.startTime need to be less than param.endTime";

    public static final String API_ADD_PHONE_CALENDAR = "addPhoneCalendar";
    public static final String API_ADD_PHONE_REPEAT_CALENDAR = "addPhoneRepeatCalendar";
    public static final String API_REMOVE_PHONE_CALENDAR = "removePhoneCalendar";

    /**
     * Times are Unix seconds: 0 means startTime was not supplied, and 1000000000 is the smallest
     * accepted value, so 999999999 gets the invalid message while 0 gets the undefined one.
     */
    public static long ZERO_TIME = 0;
    public static long MIN_UNIX_TIMESTAMP = 1000000000L;

    @MsiApiMethod(name = "addPhoneCalendar", request = AddPhoneCalendarParam.class, response = AddPhoneCalendarResponse.class)
    public void addPhoneCalendar(AddPhoneCalendarParam param, final MsiCallback callback) {
        handleAddEvent(param, callback);
    }

    @MsiApiMethod(name = "addPhoneRepeatCalendar", request = AddPhoneRepeatCalendarParam.class, response = AddPhoneCalendarResponse.class)
    public void addPhoneRepeatCalendar(AddPhoneRepeatCalendarParam param, final MsiCallback callback) {
        // The repeat parameter type is passed to handleAddEvent as an AddPhoneCalendarParam, which
        // detects it later with instanceof.
        handleAddEvent(param, callback);
    }

    @MsiApiMethod(name = "removePhoneCalendar", request = RemovePhoneCalendarParam.class)
    public void removePhoneCalendar(final RemovePhoneCalendarParam param, final MsiCallback callback) {
        handleRemoveEvent(param, callback);
    }

    /**
     * 添加日历事件
     *
     * @param param    请求参数
     */
    private void handleAddEvent(AddPhoneCalendarParam param, MsiCallback callback) {
        // A null result means every check passed; any message stops the request before the
        // provider or an activity is touched.
        String validateMsg = validateParams(param);
        if (validateMsg != null) {
            callback.onError(400, validateMsg, ApiError.error(29999));
            return;
        }

        // rrule stays null for plain adds, so neither path sets a recurrence rule.
        String rrule = null;
        if (param instanceof AddPhoneRepeatCalendarParam) {
            rrule = buildRecurrenceRule((AddPhoneRepeatCalendarParam) param);
        }
        // The intent path lets the user confirm the event in the calendar app; requirePermissions
        // makes the same choice, so only the resolver path asks for write access.
        if (param.switchToCalendar) {
            addEventViaSystemIntent(callback, param, rrule);
        } else {
            insertEventToProvider(callback, param, rrule);
        }
    }

    /**
     * 删除日历事件
     *
     * @param param    请求参数
     */
    private void handleRemoveEvent(RemovePhoneCalendarParam param, MsiCallback callback) {
        // True opens the calendar at the event's time for the user to delete it there; false
        // deletes directly by eventId.
        if (param.switchToCalendar) {
            removeAfterPermission(param, callback);
        } else {
            deleteEventById(param, callback);
        }
    }


    /**
     * 跳转至系统日历中 startTime 对应的时间页面
     */
    private void removeAfterPermission(final RemovePhoneCalendarParam param, final MsiCallback callback) {
        // Only startTime is checked here; 0 reports it as undefined and any other value below the
        // minimum reports it as invalid.
        if (param.startTime < MIN_UNIX_TIMESTAMP) {
            String message = param.startTime == ZERO_TIME ? START_TIME_UNDEFINED_MSG : START_TIME_INVALID_MSG;
            callback.onError(400, message, ApiError.error(29999));
            return;
        }

        // The activity is started from the main thread; the task is constructed with the callback.
        MainThreadPoster.post(new SafeRunTask(callback) {
            @Override
            public void execute() {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri.Builder uriBuilder = CalendarContract.CONTENT_URI.buildUpon();
                uriBuilder.appendPath("time");
                uriBuilder.appendPath(Long.toString(param.startTime * 1000L));
                intent.setData(uriBuilder.build());

                callback.startActivityForResult(intent, new ActivityResultCallback() {

                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // The result code is only logged; success is reported whatever the user
                        // did, and this path itself removes nothing.
                        MsiLogger.log("Calendar system delete result:" + resultCode);
                        callback.onSuccess("");

                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        callback.onError(errorCode, errorMessage, ApiError.fatal(ERR_CODE_SYSTEM));
                    }
                });
            }
        });
    }


    /**
     * 根据eventId删除系统日历事件
     */
    private void deleteEventById(RemovePhoneCalendarParam param, MsiCallback callback) {
        // Null or non-numeric eventId makes parseLong throw, and the request fails with 400 before
        // any resolver is created.
        long _id = 0L;
        try {
            _id = Long.parseLong(param.eventId);
        } catch (Exception e) {
            callback.onError(400, EVENT_ID_INVALID_MSG, ApiError.error(29999));
            return;
        }
        // The scene token defaults to empty when _mt is absent and is passed to the privacy
        // resolver factory.
        String sceneToken = "";
        if(param._mt != null) {
            sceneToken = param._mt.sceneToken;
        }
        PrivacyContentResolver resolver = Privacy.createContentResolver(MsiEnvironment.getContext(), sceneToken);
        if (resolver == null) {
            callback.onError(500, "create resolver error", ApiError.error(59996));
            return;
        }

        // Appends the id to the events URI, for example eventId "42" targets row 42 of the events
        // table.
        Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, _id);
        // delete returns the number of rows removed, so 0 means no event had that id.
        if (resolver.delete(deleteUri, null, null) > 0) {
            callback.onSuccess("");
        } else {
            callback.onError(500, "delete failed by eventId, no data can delete", ApiError.fatal(ERR_CODE_CALL_FAILED));
        }
    }

    /**
     * ContentResolver插入日历事件和提醒
     */
    private void insertEventToProvider(MsiCallback callback, AddPhoneCalendarParam param, String rrule) {
        // Same scene-token lookup as the delete path; the token is handed to
        // Privacy.createContentResolver.
        String sceneToken = "";
        if(param._mt != null) {
            sceneToken = param._mt.sceneToken;
        }
        PrivacyContentResolver resolver = Privacy.createContentResolver(
                MsiEnvironment.getContext(), sceneToken);
        if (resolver == null) {
            callback.onError(500, "create resolver error", ApiError.fatal(ERR_CODE_RESOLVER));
            return;
        }

        // The event row is always built for DEFAULT_CALENDAR_ID; a recurrence rule, when present,
        // goes into the "rrule" column.
        ContentValues eValues = buildEventValues(param, DEFAULT_CALENDAR_ID);
        if (rrule != null) {
            eValues.put("rrule", rrule);
        }
        // The provider returns the new row's URI, or null if it refused the insert, in which case
        // no reminders are written.
        Uri eUri = resolver.insert(Uri.parse(EVENTS_URI), eValues);
        if (eUri == null) {
            callback.onError(500, "insert content failed", ApiError.error(ERR_CODE_INSERT));
            return;
        }
        // The last path segment is the new event's id as a string, the same value
        // removePhoneCalendar accepts as eventId.
        String eventId = eUri.getLastPathSegment();

        // 非全天且需要提醒时插入提醒；有 extraAlarmOffsets 时按其逐个插入，否则使用 alarmOffset
        if (!param.allDay && param.alarm) {
            // A non-empty extraAlarmOffsets replaces alarmOffset entirely; each offset gets its
            // own reminder row.
            if (param.extraAlarmOffsets != null && param.extraAlarmOffsets.length > 0) {

                // A failed reminder insert is only logged with its index; the loop continues and
                // the event stays in place.
                for (int i = 0; i < param.extraAlarmOffsets.length; i++) {
                    ContentValues rValues = buildReminderValues(param.extraAlarmOffsets[i], eUri);
                    Uri rUri = resolver.insert(Uri.parse(REMINDERS_URI), rValues);
                    if (rUri == null) {
                        MsiLogger.log("extraAlarmOffsets insert alarm failed " + i);
                    }
                }
            } else {
                ContentValues rValues = buildReminderValues(param.alarmOffset, eUri);
                Uri rUri = resolver.insert(Uri.parse(REMINDERS_URI), rValues);
                if (rUri == null) {
                    MsiLogger.log("insert alarm failed");
                }
            }
        }

        // Success is reported once the event row exists, even if some reminder inserts failed.
        callback.onSuccess(new AddPhoneCalendarResponse(eventId));
    }

    /**
     * 进入系统日历页面添加事件
     */
    private void addEventViaSystemIntent(final MsiCallback callback, AddPhoneCalendarParam param, String rrule) {
        // The rrule travels as an intent extra, so the calendar app applies the recurrence.
        Intent intent = buildInsertIntent(param);
        if (rrule != null) {
            intent.putExtra("rrule", rrule);
        }
        try {
            // Starting the activity may throw; the catch below turns that into an API_EXCEPTION
            // error.
            callback.startActivityForResult(intent, new ActivityResultCallback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    MsiLogger.log("Calendar system result:" + resultCode);//0 - cancel, -1 - ok
                    // Success is reported for both cancel and ok; the response is built without an
                    // event id because no row was inserted here.
                    callback.onSuccess(new AddPhoneCalendarResponse());
                }

                @Override
                public void onFail(int errorCode, String errorMessage) {
                    callback.onError(500, "call system calendar: " + errorCode + ", " + errorMessage, ApiError.error(ERR_CODE_CALL_FAILED));
                }
            });
        } catch (Exception e) {
            // The full stack trace goes to the log, while the caller only receives the exception
            // message.
            MsiLogger.log("Calendar system error: " + MsiLogger.getStackTraceString(e));
            callback.onError(ApiResponse.API_EXCEPTION, "call calendar error: " + e.getMessage(), ApiError.error(ERR_CODE_CALENDAR_ERROR));
        }
    }

    /**
     * 根据重复类型生成日历重复规则
     */
    @SuppressLint("SimpleDateFormat")
    private String buildRecurrenceRule(AddPhoneRepeatCalendarParam addPhoneRepeatCalendarParam) {
        // A missing interval defaults to monthly, and the switch's default case also maps unknown
        // values to monthly.
        String repeatInterval = addPhoneRepeatCalendarParam.repeatInterval;
        if (repeatInterval == null) {
            repeatInterval = "month";
        }
        String RRULE_FREQ_DAILY = "DAILY";
        String RRULE_FREQ_WEEKLY = "WEEKLY";
        String RRULE_FREQ_MONTHLY = "MONTHLY";
        String RRULE_FREQ_YEARLY = "YEARLY";


        String rrule;
        // Maps "year", "month", "week" and "day" to the RFC 5545 FREQ values, for example "week"
        // gives FREQ=WEEKLY.
        switch (repeatInterval) {
            case "year":
                rrule = "FREQ=" + RRULE_FREQ_YEARLY;
                break;
            case "month":
                rrule = "FREQ=" + RRULE_FREQ_MONTHLY;
                break;
            case "week":
                rrule = "FREQ=" + RRULE_FREQ_WEEKLY;
                break;
            case "day":
                rrule = "FREQ=" + RRULE_FREQ_DAILY;
                break;
            default:
                rrule = "FREQ=" + RRULE_FREQ_MONTHLY;
                break;

        }

        // repeatEndTime is in seconds; negative values become 0, and the end is appended as a UTC
        // UNTIL value, for example 1700000000 with "week" gives
        // FREQ=WEEKLY;UNTIL=20231114T221320Z.
        Long until = addPhoneRepeatCalendarParam.repeatEndTime;
        if (until != null) {
            long startTime = until > 0 ? until : 0;

            // The formatter is created per call, and its zone is set to UTC to match the literal
            // 'Z' suffix in the pattern.
            SimpleDateFormat untilFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
            untilFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            rrule += ";UNTIL=" + untilFormat.format(startTime * 1000L);
        }
        return rrule;
    }


    /**
     * 构建跳转至系统日历页面的 Intent
     */
    private Intent buildInsertIntent(AddPhoneCalendarParam param) {
        // Despite the names, these hold seconds at this point; both branches below convert them to
        // milliseconds.
        long startTimeInMillis = param.startTime;
        long endTimeInMillis = param.endTime;

        if (param.allDay) {
            // 全天事件的开始与结束都取开始日期的本地零点
            Calendar c = Calendar.getInstance();
            Date startDate = new Date(startTimeInMillis * 1000L);

            c.setTime(startDate);
            c.setTimeZone(TimeZone.getDefault());
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Milliseconds are already zero because the Date came from whole seconds, so this
            // gives exact local midnight.
            c.set(year, month, day, 0, 0, 0);
            startTimeInMillis = c.getTimeInMillis();
            // All-day events ignore the request's endTime and pass a zero-length range to the
            // calendar app.
            endTimeInMillis = startTimeInMillis;

        } else {
            // Seconds to milliseconds, for example 1700000000 becomes 1700000000000.
            startTimeInMillis = startTimeInMillis * 1000L;
            endTimeInMillis = endTimeInMillis * 1000L;
        }

        return new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTimeInMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTimeInMillis)
                .putExtra(CalendarContract.Events.TITLE, param.title)
                .putExtra(CalendarContract.Events.DESCRIPTION, buildDescription(param))
                .putExtra(CalendarContract.Events.ALL_DAY, param.allDay)
                .putExtra(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID())
                .putExtra(CalendarContract.Events.HAS_ALARM, param.alarm)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, param.location);
    }

    /**
     * 拼接 description 与 url
     *
     * @return description
     */
    @NonNull
    private String buildDescription(@NonNull AddPhoneCalendarParam param) {
        // Joins both with " \n", for example "A" and "B" give "A \nB"; returns an empty string
        // when both are empty or null.
        if (!TextUtils.isEmpty(param.description) && !TextUtils.isEmpty(param.url)) {
            return param.description + " \n" + param.url;
        } else if (!TextUtils.isEmpty(param.description)) {
            return param.description;
        } else if (!TextUtils.isEmpty(param.url)) {
            return param.url;
        } else {
            return "";
        }
    }

    /**
     * 校验日历API必传参数
     */
    private String validateParams(AddPhoneCalendarParam param) {
        // Checks run in this order and the first failure wins, so a missing startTime is reported
        // before a missing title.
        long startTime = param.startTime;
        long endTime = param.endTime;
        String title = param.title;

        if (startTime == 0) {
            return START_TIME_UNDEFINED_MSG;
        } else if (TextUtils.isEmpty(title)) {
            return TITLE_UNDEFINED_MSG;
        } else if (startTime < 1000000000L) {
            return START_TIME_INVALID_MSG;
        } else if (!param.allDay && startTime > endTime) {
            return START_AFTER_END_MSG;
        } else if (param instanceof AddPhoneRepeatCalendarParam && ((AddPhoneRepeatCalendarParam) param).repeatEndTime != null
                && ((AddPhoneRepeatCalendarParam) param).repeatEndTime < param.startTime) {
            return "repeatEndTime param error";
        } else {
            return null;
        }
    }

    // 取时间戳所在本地日期的 UTC 零点毫秒值
    private long toDayStartMillis(long timestamp) {
        // target reads the date in the device zone, and dayStart rebuilds that calendar date at
        // midnight in UTC; for example, in UTC+8 the timestamp 1700000000 falls on 15 November
        // locally, so the result is 15 November 00:00 UTC.
        Calendar target = Calendar.getInstance();
        Calendar dayStart = Calendar.getInstance();

        target.setTimeZone(TimeZone.getDefault());
        dayStart.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date startDate = new Date(timestamp * 1000L);

        target.setTime(startDate);
        dayStart.set(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        return dayStart.getTimeInMillis();
    }

    /**
     * 构建插入subalarm的contentValue
     */
    private ContentValues buildReminderValues(int minuteBef, Uri eUri) {
        // The event id is parsed from the inserted event's URI, so eUri must end in a numeric id.
        ContentValues rValues = new ContentValues();
        rValues.put(CalendarContract.Reminders.EVENT_ID, Long.valueOf(ContentUris.parseId(eUri)));
        // Offsets are treated as seconds and divided into whole minutes with truncation, for
        // example 900 gives 15 minutes and 90 gives 1.
        rValues.put(CalendarContract.Reminders.MINUTES, minuteBef / 60);
        rValues.put(CalendarContract.Reminders.METHOD, DEFAULT_ALARM_METHOD);

        return rValues;
    }

    /**
     * 构建插入 event的contentValue
     */
    private ContentValues buildEventValues(AddPhoneCalendarParam param, int calendarId) {
        // All-day events store UTC midnight of the start and end dates; timed events store the
        // second values converted to milliseconds.
        long dtStart;
        long dtEnd;
        long startTimeInMillis = param.startTime;
        long endTimeInMillis = param.endTime;

        if (param.allDay) {
            dtStart = toDayStartMillis(startTimeInMillis);
            dtEnd = toDayStartMillis(endTimeInMillis);
        } else {
            dtStart = startTimeInMillis * 1000L;
            dtEnd = endTimeInMillis * 1000L;

        }

        ContentValues eValues = new ContentValues();
        eValues.put(CalendarContract.Events.TITLE, param.title);
        eValues.put(CalendarContract.Events.DESCRIPTION, buildDescription(param));
        // The calendar id comes from the caller; the only shown caller passes DEFAULT_CALENDAR_ID.
        eValues.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        eValues.put(CalendarContract.Events.EVENT_LOCATION, param.location);

        eValues.put(CalendarContract.Events.DTSTART, dtStart);
        eValues.put(CalendarContract.Events.DTEND, dtEnd);
        eValues.put(CalendarContract.Events.HAS_ALARM, param.alarm);
        eValues.put(CalendarContract.Events.ALL_DAY, param.allDay);
        // The device's default zone id is stored for all events, including all-day ones.
        eValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

        return eValues;
    }


    @Override
    public String[] requirePermissions(String apiName, Object data) {

        // Write access is requested only when the request will use the resolver, that is when
        // switchToCalendar is false.
        if (API_ADD_PHONE_CALENDAR.equals(apiName) || API_ADD_PHONE_REPEAT_CALENDAR.equals(apiName)) {
            if (data instanceof AddPhoneCalendarParam &&
                    !((AddPhoneCalendarParam) data).switchToCalendar) {
                return new String[]{"Calendar.write"};
            }

        } else if (API_REMOVE_PHONE_CALENDAR.equals(apiName)) {
            if (data instanceof  RemovePhoneCalendarParam &&
                    !((RemovePhoneCalendarParam)data).switchToCalendar ) {
                return  new String[]{"Calendar.write"};
            }
        }

        // An empty array covers the intent paths, unknown API names and data of an unexpected
        // type.
        return new String[0];
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    static final class CalendarAccount implements Comparable {
        /**
         * Failure-like states are negative and settled states positive; a new instance has status
         * 0 until create assigns one.
         */
        public static int STATUS_UNKNOWN = -1;
        public static int STATUS_PENDING = -2;
        public static int STATUS_FAILED = -3;
        public static int STATUS_SYNCED = 1;
        public static int STATUS_DELETED = 2;

        public int status;

        public int accountId;
        public String accountName;
        public String accountType;
        public String ownerAccount;

        public int sortKey;
        public int subKey;

        /**
         * -1 marks an account id that has not been set yet.
         */
        public CalendarAccount() {
            accountId = -1;
        }

        private static CalendarAccount create(int status) {
            CalendarAccount calendarAccount = new CalendarAccount();
            calendarAccount.status = status;
            return calendarAccount;
        }

        private CalendarAccount setAccountId(int accountId) {
            this.accountId = accountId;
            return this;
        }

        private CalendarAccount setAccountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        private CalendarAccount setAccountType(String accountType) {
            this.accountType = accountType;
            return this;
        }

        private CalendarAccount setOwnerAccount(String ownerAccount) {
            this.ownerAccount = ownerAccount;
            return this;
        }

        private CalendarAccount setSortKey(int sortKey) {
            this.sortKey = sortKey;
            return this;
        }

        private CalendarAccount setSubKey(int subKey) {
            this.subKey = subKey;
            return this;
        }


        /**
         * Builds a single log line from the given message and the account's status, id, name and
         * owner.
         */
        private String describe(String description) {
            return "Calendar msg: " + description + " status: " + this.status +
                    " accountId: " + this.accountId + " accountName: " + this.accountName + " ownerAccount: " + this.ownerAccount;
        }

        /**
         * Same formula as compareTo: the sortKey difference doubled plus the subKey difference;
         * null counts as lower priority.
         */
        private int priorityDiff(CalendarAccount another) {
            if (another == null) {
                return 1;
            }
            return ((sortKey - another.sortKey) << 1) + (subKey - another.subKey);
        }

        @Override
        public final int compareTo(Object anotherObj) {
            // Objects of any other type fail the cast with ClassCastException; for example,
            // sortKey 2 against 1 with subKey 0 against 1 gives (1 << 1) + (-1) = 1, so this
            // account sorts after the other.
            CalendarAccount another = (CalendarAccount) anotherObj;
            if (another == null) {
                return 1;
            }
            return ((sortKey - another.sortKey) << 1) + (subKey - another.subKey);
        }
    }
}
