/*
 * Answers device-related calls that the container routes here by method name: phone dialing, SMS,
 * clipboard, screen brightness, keep-screen-on, wake lock, vibration, volume and mute state,
 * network type and change events, screenshot watching and capture, calendar events, code scanning,
 * SNTP time and printing. invoke dispatches each name to a private handler, and that handler
 * replies through the IModuleResultCallback, either directly or through ErrorCodeMsg with a
 * numeric error code. Handlers that touch windows, the clipboard or receivers move to the UI
 * thread, and the calendar insert runs on MCThreadUtil's executor. Several fields carry state
 * between calls: the screenshot listener, the network receiver, the scan callback and result key
 * (set by scanCode and consumed in onActivityResult), the cached brightness and the wake lock.
 * onCreate registers a lifecycle listener that unsubscribes both listeners when the host is
 * destroyed, and onDestroy removes that listener and releases the wake lock.
 */
package com.meituan.doraemon.api.modules;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.react.bridge.UiThreadUtil;
import com.meituan.android.mrn.utils.NetworkUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.time.SntpClock;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.basic.ApiParamUtils;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IContainerLifecycleEventListener;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentArray;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.basic.ModuleArgumentType;
import com.meituan.doraemon.api.bean.ScanCodeInfo;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.permission.IPermissionCallback;
import com.meituan.doraemon.api.screenshot.ScreenShotListener;
import com.meituan.doraemon.api.screenshot.ScreenShotWatcher;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.doraemon.api.utils.BitmapUtil;
import com.meituan.doraemon.api.utils.DeviceUtils;
import com.meituan.doraemon.api.utils.MCToastUtil;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.sankuai.meituan.android.knb.util.ImageSaveUtil;

import java.math.BigDecimal;
import java.util.TimeZone;

/**
 * 设备相关接口模块
 */

public class MCDeviceModule extends MCBaseModule {
    static {
        Paladin.record("a9386db4f39eb57abcaebd0125614eed");
    }

    /**
     * The one screenshot listener currently registered with ScreenShotWatcher, or null.
     * onUserCaptureScreen replaces it, and offUserCaptureScreen and host destroy clear it.
     */
    private ScreenShotListener screenShotListener;
    /**
     * The connectivity receiver currently registered on the context, or null. Each subscribe swaps
     * in a new one and unregisters the previous one, so at most one stays registered through this
     * field.
     */
    private BroadcastReceiver networkStatusChangeReceiver;
    /**
     * The callback of the scan that is waiting for a result. onActivityResult answers it and then
     * nulls it. A second scanCode before the result arrives overwrites it, so only the latest
     * caller gets an answer.
     */
    private IModuleResultCallback mScanCodeCallback;
    /**
     * The intent extra key under which the scanner activity returns its text, copied from
     * ScanCodeInfo when the scan starts.
     */
    private String mScanCodeResultKey;
    /**
     * The brightness as a fraction from 0 to 1 that was last applied to the window, or -1 when
     * unknown, in which case getScreenBrightness reads the system setting. It is volatile because
     * UI-thread runnables write it and the lifecycle listener resets it.
     */
    private volatile double currentScreenBrightnessValue = -1;

    /**
     * Non-null only between acquireWakeLock and releaseWakeLock, and it is used to avoid acquiring
     * twice.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Only the host-destroy event does work, tearing down the subscriptions this module registered
     * for the host.
     */
    private IContainerLifecycleEventListener containerLifecycleListener = new IContainerLifecycleEventListener() {
        @Override
        public void onHostResume() {

        }

        @Override
        public void onHostPause() {

        }

        @Override
        public void onHostDestroy() {
            // A null callback is passed because no script call is waiting for a reply during
            // teardown. These calls remove the network receiver and screenshot listener so they do
            // not outlive the host.
            MCDeviceModule.this.offNetworkStatusChange(null);
            MCDeviceModule.this.offUserCaptureScreen(null);
            // Forgets the brightness applied to the destroyed host's window, so the next
            // getScreenBrightness falls back to the system setting.
            currentScreenBrightnessValue = -1;
        }

        @Override
        public void onHostCreate() {

        }
    };

    public MCDeviceModule(MCContext mcContext) {
        super(mcContext);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with the removal in onDestroy, so the listener is registered exactly for the
        // module's lifetime.
        getMCContext().addLifecycleEventListener(containerLifecycleListener);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getMCContext().removeLifecycleEventListener(containerLifecycleListener);
        // The wake lock is acquired without a timeout, so without this release it would stay held
        // after the module is gone.
        releaseWakeLock();
    }

    @Override
    public void invoke(@NonNull String method, IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        // Each case name is the method key the caller sends. An unknown key reports a not-exist
        // error to the caller and is also logged.
        switch (method) {
            case "makePhoneCall":
                makePhoneCall(argMap, callback);
                break;
            case "setClipboardData":
                setClipboardData(argMap, callback);
                break;
            case "getClipboardData":
                getClipboardData(callback);
                break;
            case "onUserCaptureScreen":
                onUserCaptureScreen(callback);
                break;
            case "offUserCaptureScreen":
                offUserCaptureScreen(callback);
                break;
            case "setScreenBrightness":
                setScreenBrightness(argMap, callback);
                break;
            case "getScreenBrightness":
                getScreenBrightness(callback);
                break;
            case "setKeepScreenOn":
                setKeepScreenOn(argMap, callback);
                break;
            case "getNetworkType":
                getNetworkType(callback);
                break;
            case "onNetworkStatusChange":
                onNetworkStatusChange(callback);
                break;
            case "offNetworkStatusChange":
                offNetworkStatusChange(callback);
                break;
            case "scanCode":
                scanCode(argMap, callback);
                break;
            case "sendSMS":
                sendSMS(argMap, callback);
                break;
            case "currentSNTPTime":
                currentSNTPTime(callback);
                break;
            case "print":
                print(argMap, callback);
                break;
            case "captureScreen":
                captureScreen(argMap, callback);
                break;
            case "setupCalendarEvent":
                setupCalendarEvent(argMap, callback);
                break;
            case "vibrate":
                vibrate(argMap, callback);
                break;
            case "autoLock":
                autoLock(argMap, callback);
                break;
            case "getVolume":
                getVolume(argMap, callback);
                break;
            case "getMuteState":
                getMuteState(argMap, callback);
                break;
            default:
                ErrorCodeMsg.notExistFunctionCallBack(method, callback);
                // The Throwable is never thrown. It only carries the unknown key and a stack trace
                // into the code log.
                MCLog.codeLog(getModuleName(), new Throwable("MethodKey:" + method));
                break;
        }
    }

    private void getVolume(IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        // Reports the system stream volume as a fraction of its maximum, or a context error when
        // the audio service is unavailable.
        final AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            ErrorCodeMsg.contextErrorCallBack(callback);
            return;
        }
        final IModuleMethodArgumentMap outArgs = getModuleArgumentFactory().createMethodArgumentMapInstance();

        int maxStreamVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        // A maximum of zero or less would make the double division below produce Infinity or NaN,
        // so it is reported as a context error.
        if (maxStreamVolume <= 0) {
            ErrorCodeMsg.contextErrorCallBack(callback);
            return;
        }
        double curStreamVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);

        // For example, a current volume of 5 with a maximum of 7 gives 0.714..., and a muted
        // stream gives 0.0. The value is not rounded.
        double result = curStreamVolume * 1.0 / maxStreamVolume;
        outArgs.putDouble("volume", result);
        callback.success(outArgs);
    }

    /**
     * Maps the ringer mode to "mute", "vibrate" or "normal", and to "unknown" when there is no
     * audio service. This call never fails.
     */
    private void getMuteState(IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        String result;
        if (audioManager == null) {
            result = "unknown";
        } else {
            int ringerMode = audioManager.getRingerMode();
            if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
                result = "mute";
            } else if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                result = "vibrate";
            } else {
                result = "normal";
            }
        }

        IModuleMethodArgumentMap outArgs = getModuleArgumentFactory().createMethodArgumentMapInstance();
        outArgs.putString("muteState", result);
        callback.success(outArgs);
    }

    private void autoLock(IModuleMethodArgumentMap args, IModuleResultCallback callback) {
        // The enable key must be present and hold a boolean. A missing map, a missing key or a
        // string such as "true" all give a params error.
        if (!(args != null && args.hasKey("enable") && args.getType("enable") == ModuleArgumentType.Boolean)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        boolean musLock = args.getBoolean("enable");
        if (musLock) {
            // Both branches are idempotent: enabling again keeps the existing lock, and disabling
            // without a lock does nothing, so the call still succeeds.
            acquireWakeLock();
        } else {
            releaseWakeLock();
        }
        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    private void acquireWakeLock() {
        // Prevents stacking acquisitions, because a second lock would never be released once the
        // field pointed at the new one.
        if (wakeLock != null) {
            // already acquired
            return;
        }
        // If there is no power service, the method returns quietly and autoLock still reports
        // success.
        PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
            return;
        }
        // A full wake lock tagged with this class's canonical name. acquire() has no timeout, so
        // the lock stays held until releaseWakeLock runs from autoLock(false) or onDestroy.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
                getClass().getCanonicalName());
        wakeLock.acquire();
    }

    private void releaseWakeLock() {
        // The field is cleared only after a successful release, so a later acquireWakeLock creates
        // a fresh lock.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    private void vibrate(IModuleMethodArgumentMap args, IModuleResultCallback callback) {
        // The permission is checked before any argument parsing, so a missing VIBRATE permission
        // gives error 5001 even for bad arguments.
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.VIBRATE)
                != PackageManager.PERMISSION_GRANTED) {
            ErrorCodeMsg.errorCallBack(5001, callback);
            return;
        }

        // Defaults to 1000 ms when no duration is given. A duration must be a non-negative number;
        // for example {duration: 300} vibrates for 300 ms, and {duration: -1} is a params error.
        int duration = 1000;
        if (args != null && args.hasKey("duration")) {
            if (args.getType("duration") != ModuleArgumentType.Number) {
                ErrorCodeMsg.paramsErrorCallBack(callback);
                return;
            }
            duration = args.getInt("duration");
            if (duration < 0) {
                ErrorCodeMsg.paramsErrorCallBack(callback);
                return;
            }
        }

        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            ErrorCodeMsg.contextErrorCallBack(callback);
        } else {
            vibrator.vibrate(duration);
            ErrorCodeMsg.defSuccessCallBack(callback);
        }
    }

    private void captureScreen(IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        // Storage read and write permissions are requested through the container, and the capture
        // runs only in onGranted. A denial forwards the container's code and message unchanged.
        String[] permisonsNeeded = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        getMCContext().requestAPIPermissons("captureScreen", permisonsNeeded,
                new IPermissionCallback() {
                    @Override
                    public void onGranted(String methodName) {
                        try {
                            // Resolves the JPEG enum constant by name, which sets the file format
                            // passed to ImageSaveUtil.
                            Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf("JPEG");
                            // Captures the current activity's screen as a bitmap and saves it
                            // under the name "capture". If saveBitmap returns null, getPath throws
                            // here and the Throwable branch reports 1099.
                            Bitmap screenBitmap = BitmapUtil.getScreenBitmap(getCurrentActivity());
                            String path = ImageSaveUtil.saveBitmap(getContext(), "capture", format, screenBitmap).getPath();
                            // An empty path also counts as a failed save (1099). Otherwise the
                            // saved file path goes back under the key "uri".
                            if (TextUtils.isEmpty(path)) {
                                ErrorCodeMsg.errorCallBack(1099, callback);
                            } else {
                                IModuleMethodArgumentMap result = getModuleArgumentFactory().createMethodArgumentMapInstance();
                                result.putString("uri", path);
                                callback.success(result);
                            }
                            // Frees the bitmap's pixel memory once the file is written. Because it
                            // comes after the callbacks, it is skipped if anything above throws.
                            screenBitmap.recycle();
                        } catch (OutOfMemoryError memoryErr) {
                            ErrorCodeMsg.errorCallBack(1019, callback);
                        } catch (Throwable err) {
                            ErrorCodeMsg.errorCallBack(1099, callback);
                        }
                    }

                    @Override
                    public void onDenied(int errCode, String errMsg) {
                        callback.fail(errCode, errMsg);
                    }
                });

    }

    private void setupCalendarEvent(final IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        // Only presence is checked before the permission prompt, so a call without a title or
        // start fails without asking the user. Types are validated after permission is granted.
        if (argMap == null || !argMap.hasKey("title") || !argMap.hasKey("start")) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        String[] permisonsNeeded = new String[]{Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR};
        getMCContext().requestAPIPermissons("setupCalendarEvent", permisonsNeeded,
                new IPermissionCallback() {
                    @Override
                    public void onGranted(String methodName) {
                        // Start is an event time in milliseconds and must be a non-negative
                        // number. The title must be a string.
                        if (!argMap.hasKey("start") || argMap.getType("start") != ModuleArgumentType.Number) {
                            ErrorCodeMsg.paramsErrorCallBack(callback);
                            return;
                        }

                        double start = argMap.getDouble("start");
                        if (start < 0) {
                            ErrorCodeMsg.paramsErrorCallBack(callback);
                            return;
                        }

                        if (!argMap.hasKey("title") || argMap.getType("title") != ModuleArgumentType.String) {
                            ErrorCodeMsg.paramsErrorCallBack(callback);
                            return;
                        }
                        final String fTitle = argMap.getString("title");

                        // The default duration is 90 minutes, which is 5,400,000 ms. A supplied
                        // duration must be a non-negative number.
                        double duration = 90 * 60 * 1000;
                        if (argMap.hasKey("duration")) {
                            if (argMap.getType("duration") != ModuleArgumentType.Number) {
                                ErrorCodeMsg.paramsErrorCallBack(callback);
                                return;
                            }

                            duration = argMap.getDouble("duration");
                            if (duration < 0) {
                                ErrorCodeMsg.paramsErrorCallBack(callback);
                                return;
                            }
                        }

                        // An alarm is on by default. A supplied value must be a boolean, or the
                        // call is rejected.
                        boolean hasAlarm = true;
                        if (argMap.hasKey("alarm")) {
                            if (argMap.getType("alarm") != ModuleArgumentType.Boolean) {
                                ErrorCodeMsg.paramsErrorCallBack(callback);
                                return;
                            }

                            hasAlarm = argMap.getBoolean("alarm");
                        }

                        // Ahead is how many milliseconds before the start the reminder fires,
                        // defaulting to 0. Unlike start and duration, it is not checked for being
                        // negative.
                        double ahead = 0;
                        if (argMap.hasKey("ahead")) {
                            if (argMap.getType("ahead") != ModuleArgumentType.Number) {
                                ErrorCodeMsg.paramsErrorCallBack(callback);
                                return;
                            }

                            ahead = argMap.getDouble("ahead");
                        }

                        // The double values are truncated to longs. For example, start 1,000,000.7
                        // with the default duration gives fStart 1,000,000 and fEnd 6,400,000.
                        final long fEnd = (long) (start + duration);
                        final long fStart = (long) start;
                        final long fAhead = (long) ahead;
                        final boolean fHasAlarm = hasAlarm;
                        // The calendar query and inserts run on MCThreadUtil's executor rather
                        // than the thread that delivered the permission grant.
                        MCThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                addCalendarEvent(fTitle, fStart, fEnd, fHasAlarm, fAhead, callback);
                            }
                        });
                    }

                    @Override
                    public void onDenied(int errCode, String errMsg) {
                        callback.fail(errCode, errMsg);
                    }
                });
    }

    /**
     * Inserts the event into the first calendar the provider returns and optionally adds an alarm
     * reminder. It reports a context error when no calendar exists or the event insert fails.
     */
    private void addCalendarEvent(String title, long start, long end, boolean hasAlarm,
                                  long ahead, IModuleResultCallback callback) {
        Cursor cursor = getContext().getContentResolver()
                .query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
        // A null or empty cursor means no calendar is available. The cursor is closed before
        // returning so it does not leak.
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            ErrorCodeMsg.contextErrorCallBack(callback);
            return;
        }
        // The query has no selection or sort order, so which calendar comes first depends on the
        // provider.
        cursor.moveToFirst();
        int calIdCol = cursor.getColumnIndex(CalendarContract.Calendars._ID);
        int calIdd = cursor.getInt(calIdCol);
        cursor.close();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calIdd);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DTSTART, start);
        values.put(CalendarContract.Events.DTEND, end);
        values.put(CalendarContract.Events.HAS_ALARM, hasAlarm ? 1 : 0);
        // Uses the device's default time zone ID. DTSTART and DTEND are the millisecond values
        // computed by the caller.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = getContext().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
        if (uri == null) {
            ErrorCodeMsg.contextErrorCallBack(callback);
            return;
        }
        if (hasAlarm) {
            ContentValues values2 = new ContentValues();
            // The reminder is linked to the new event through the ID parsed from the URI returned
            // by the insert.
            values2.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri));
            // Converts milliseconds to minutes with long division, so 900,000 becomes 15, and
            // anything under 60,000 becomes 0 (a reminder at the start time).
            values2.put(CalendarContract.Reminders.MINUTES, ahead / 1000 / 60);
            values2.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALARM);
            // The result of the reminder insert is not checked, so success is reported once the
            // event itself is inserted.
            getContext().getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values2);
        }

        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    private void makePhoneCall(IModuleMethodArgumentMap argMap, IModuleResultCallback callback) {
        // Requires a string phoneNumber. An empty string is also rejected before any work is
        // scheduled.
        if (ApiParamUtils.checkApiParam(argMap, "phoneNumber", ModuleArgumentType.String)) {
            final String finalPhoneNumber = argMap.getString("phoneNumber");
            if (TextUtils.isEmpty(finalPhoneNumber)) {
                ErrorCodeMsg.paramsErrorCallBack(callback);
                return;
            }

            MCThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    if (getCurrentActivity() != null) {
                        // ACTION_DIAL opens the dialer with the number prefilled and leaves
                        // placing the call to the user, so no call permission is requested here.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + finalPhoneNumber));
                        // FLAG_ACTIVITY_NEW_TASK
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getCurrentActivity().startActivity(intent);
                        ErrorCodeMsg.defSuccessCallBack(callback);
                    } else {
                        ErrorCodeMsg.contextErrorCallBack(callback);
                    }
                }
            });

        } else {
            ErrorCodeMsg.paramsErrorCallBack(callback);
        }
    }

    private void setClipboardData(final IModuleMethodArgumentMap argMap,
                                  final IModuleResultCallback callback) {
        // Only the key's presence is checked. The value is read with getString later, on the UI
        // thread.
        if (argMap == null || !argMap.hasKey("data")) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        // The clipboard is read and written on the UI thread, and the reply is sent from there
        // too.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String data = argMap.getString("data");
                ClipboardManager clipboard = (ClipboardManager) getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip gets a null label and carries the data as plain text.
                ClipData clip = ClipData.newPlainText(null, data);
                boolean canSetClipboard = true;
                //设置剪贴板可能抛出 SecurityException 导致设置失败
                try {
                    clipboard.setPrimaryClip(clip);
                } catch (SecurityException e) {
                    canSetClipboard = false;
                    e.printStackTrace();
                }
                // The "copied" toast appears only when an activity with a window is present.
                // Success is reported either way once the clip is set.
                if (canSetClipboard) {
                    Activity currentActivity = getCurrentActivity();
                    if (currentActivity != null && currentActivity.getWindow() != null) {
                        MCToastUtil.showShortToast(currentActivity, "内容已复制");
                    }
                    ErrorCodeMsg.defSuccessCallBack(callback);
                } else {
                    ErrorCodeMsg.contextErrorCallBack(callback);
                }
            }
        });

    }

    private void getClipboardData(final IModuleResultCallback callback) {
        // Without a callback there is nowhere to deliver the text, so nothing is read.
        if (callback == null) {
            return;
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // Takes the text of the first clip item only. An empty clipboard, a missing item
                // or a non-text item all give the empty string.
                CharSequence text = null;
                if (clipboard != null && clipboard.getPrimaryClip() != null &&
                        clipboard.getPrimaryClip().getItemAt(0) != null) {
                    text = clipboard.getPrimaryClip().getItemAt(0).getText();
                }
                IModuleMethodArgumentMap result = getModuleArgumentFactory().createMethodArgumentMapInstance();
                if (text == null) {
                    result.putString("data", "");
                } else {
                    result.putString("data", text.toString());
                }
                callback.success(result);
            }
        });

    }

    /**
     * Synchronized with offUserCaptureScreen so the field swap and the watcher start and stop
     * calls do not interleave. The new listener starts before the old one stops.
     */
    private synchronized void onUserCaptureScreen(final IModuleResultCallback callback) {
        ScreenShotListener listener = new ScreenShotListener() {
            @Override
            public void onScreenshoted() {
                // Each screenshot emits the "UserCaptureScreeAction" event, spelled as here, with
                // no payload.
                getMCContext().emitEventMessageToJS("UserCaptureScreeAction", null);
            }
        };
        ScreenShotWatcher.startWatch(listener);
        if (screenShotListener != null) {
            ScreenShotWatcher.stopWatch(screenShotListener);
        }
        screenShotListener = listener;
        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    private synchronized void offUserCaptureScreen(final IModuleResultCallback callback) {
        // Succeeds even when nothing was registered, so repeated calls are harmless.
        if (screenShotListener != null) {
            ScreenShotWatcher.stopWatch(screenShotListener);
            screenShotListener = null;
        }

        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    private void setScreenBrightness(IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        // argMap is used without a null check. A present "value" must be a number, and a missing
        // key is a params error.
        if (argMap.hasKey("value")) {
            if (argMap.getType("value") != ModuleArgumentType.Number) {
                ErrorCodeMsg.paramsErrorCallBack(callback);
                return;
            }

            // Values outside 0 to 1 come back as -1 and are rejected. Valid values are rounded to
            // two decimals, so 0.456 is applied as 0.46.
            final Double value = getValideScreenBrightnessValue(argMap.getDouble("value"));
            if (value == -1) {
                ErrorCodeMsg.paramsErrorCallBack(callback);
                return;
            }

            MCThreadUtil.executeOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getCurrentActivity() != null) {
                        Window window = getCurrentActivity().getWindow();
                        if (window != null) {
                            WindowManager.LayoutParams layoutParams = window.getAttributes();
                            // The fraction goes straight into the window's screenBrightness, which
                            // affects only this activity's window and not the system setting.
                            layoutParams.screenBrightness = value.floatValue() * 1.0f;
                            // Caches the float that was actually applied, so getScreenBrightness
                            // reports this window value instead of the system setting.
                            currentScreenBrightnessValue = layoutParams.screenBrightness;
                            window.setAttributes(layoutParams);
                            ErrorCodeMsg.defSuccessCallBack(callback);
                        } else {
                            ErrorCodeMsg.contextErrorCallBack(callback);
                        }
                    } else {
                        ErrorCodeMsg.contextErrorCallBack(callback);
                    }
                }
            });
        } else {
            ErrorCodeMsg.paramsErrorCallBack(callback);
        }
    }


    private void print(IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        // Printing needs a printer object supplied through MCEnviroment, and its absence gives
        // 3500. A null map or empty content gives 3100.
        if (MCEnviroment.getMCPrint() == null) {
            ErrorCodeMsg.errorCallBack(3500, callback);
            return;
        }

        if (argMap == null) {
            ErrorCodeMsg.errorCallBack(3100, callback);
            return;
        }

        String content = null;
        if (argMap.hasKey("content")) {
            content = argMap.getString("content");
        }

        if (TextUtils.isEmpty(content)) {
            ErrorCodeMsg.errorCallBack(3100, callback);
            return;
        }

        MCEnviroment.getMCPrint().print(content);

        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    private void getScreenBrightness(final IModuleResultCallback callback) {
        MCThreadUtil.executeOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no cached value, the raw system brightness setting is divided by the
                // maximum reported by DeviceUtils. The result is cached and reused until the host
                // is destroyed.
                if (currentScreenBrightnessValue < 0) {
                    try {
                        currentScreenBrightnessValue = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) /
                                DeviceUtils.getMaximumScreenBrightnessSetting(getContext());
                    } catch (Settings.SettingNotFoundException e) {
                        // If the device has no brightness setting, the call fails with 1101 and
                        // the cache stays at -1.
                        callback.fail(1101, ErrorCodeMsg.getMsg(1101));
                        return;
                    }
                }

                IModuleMethodArgumentMap result = getModuleArgumentFactory().createMethodArgumentMapInstance();
                // The reported value goes through the same range check and rounding as input, so a
                // value outside 0 to 1 is reported as -1.0.
                result.putDouble("value", getValideScreenBrightnessValue(currentScreenBrightnessValue));
                callback.success(result);
            }
        });
    }

    /**
     * Returns -1 for values outside 0 to 1 and otherwise rounds half-up to two decimals. For
     * example, 1.2 gives -1.0, 0.333 gives 0.33 and 0.125 gives 0.13. BigDecimal(double) uses the
     * double's exact binary value.
     */
    private double getValideScreenBrightnessValue(double originalValue) {
        if (originalValue < 0 || originalValue > 1.0D) {
            originalValue = -1;
        }
        BigDecimal bigDecimal = new BigDecimal(originalValue);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private void setKeepScreenOn(IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        // argMap is used without a null check. The flag must be a boolean, and a missing key is a
        // params error.
        if (argMap.hasKey("keepScreenOn")) {
            if (argMap.getType("keepScreenOn") != ModuleArgumentType.Boolean) {
                ErrorCodeMsg.paramsErrorCallBack(callback);
                return;
            }

            final boolean keepScreenOn = argMap.getBoolean("keepScreenOn");
            MCThreadUtil.executeOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getCurrentActivity() != null) {
                        Window window = getCurrentActivity().getWindow();
                        if (window != null) {
                            // FLAG_KEEP_SCREEN_ON belongs to the current activity's window, so it
                            // stops applying when that window is no longer shown.
                            if (keepScreenOn) {
                                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            } else {
                                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            }
                            ErrorCodeMsg.defSuccessCallBack(callback);
                        } else {
                            ErrorCodeMsg.contextErrorCallBack(callback);
                        }
                    } else {
                        ErrorCodeMsg.contextErrorCallBack(callback);
                    }
                }
            });
        } else {
            ErrorCodeMsg.paramsErrorCallBack(callback);
        }
    }

    private void getNetworkType(IModuleResultCallback callback) {
        // Reports a one-off snapshot as one of "wifi", "2g", "3g", "4g", "none" or "unknown".
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType(getContext());
        IModuleMethodArgumentMap result = getModuleArgumentFactory().createMethodArgumentMapInstance();
        result.putString("networkType", translateNetworkTypeToDesc(networkType));
        callback.success(result);
    }

    private void onNetworkStatusChange(IModuleResultCallback callback) {
        // Runs on the UI thread, like offNetworkStatusChange, so both read and write
        // networkStatusChangeReceiver on one thread.
        MCThreadUtil.executeOnUiThread(new Runnable() {
            @Override
            public void run() {

                IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType(context);
                            IModuleMethodArgumentMap data = getModuleArgumentFactory().createMethodArgumentMapInstance();
                            // isConnected is false only for NETWORK_NO, so an unrecognized type
                            // still counts as connected.
                            data.putBoolean("isConnected", networkType != NetworkUtils.NetworkType.NETWORK_NO);
                            data.putString("networkType", translateNetworkTypeToDesc(networkType));
                            getMCContext().emitEventMessageToJS("NetworkStatusChangeAction", data);
                        }
                    }
                };
                // The new receiver is registered before the previous one is unregistered, and
                // there is no check for an existing subscription, so each call replaces it.
                getContext().registerReceiver(broadcastReceiver, intentFilter);
                if (networkStatusChangeReceiver != null) {
                    getContext().unregisterReceiver(networkStatusChangeReceiver);
                }
                networkStatusChangeReceiver = broadcastReceiver;
                ErrorCodeMsg.defSuccessCallBack(callback);
            }
        });
    }

    private void offNetworkStatusChange(IModuleResultCallback callback) {
        MCThreadUtil.executeOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no receiver registered, the call reports a context error, so a second
                // unsubscribe in a row fails.
                if (networkStatusChangeReceiver != null) {
                    getContext().unregisterReceiver(networkStatusChangeReceiver);
                    networkStatusChangeReceiver = null;
                    ErrorCodeMsg.defSuccessCallBack(callback);
                } else {
                    ErrorCodeMsg.contextErrorCallBack(callback);
                }
            }
        });
    }

    private void scanCode(IModuleMethodArgumentMap argMap, IModuleResultCallback callback) {
        // Without a callback there is no one to receive the scan result, so no scan starts.
        if (callback == null) {
            return;
        }

        final ScanCodeInfo scanCodeInfo = APIEnviroment.getInstance().getScanCodeInfo();
        // The host app must supply a ScanCodeInfo with valid parameters. Otherwise the call fails
        // with 3500 and the omission is logged.
        if (scanCodeInfo == null || !scanCodeInfo.isParamsValid()) {
            MCLog.codeLog(getModuleName(), "宿主APP没有注入扫码相关信息");
            callback.fail(3500, ErrorCodeMsg.getMsg(3500));
            return;
        }

        // Both values are stored before the permission prompt because onActivityResult needs them
        // to answer the caller.
        this.mScanCodeResultKey = scanCodeInfo.getResultKey();
        this.mScanCodeCallback = callback;

        String[] permisonsNeeded = new String[]{Manifest.permission.CAMERA};
        getMCContext().requestAPIPermissons("scanCode", permisonsNeeded,
                new IPermissionCallback() {
                    @Override
                    public void onGranted(String methodName) {
                        // Starts the host's scanner from the current activity with request code
                        // 61010, which onActivityResult matches.
                        scanCodeInfo.share(getCurrentActivity(), 61010);
                    }

                    @Override
                    public void onDenied(int errCode, String errMsg) {
                        if (mScanCodeCallback != null) {
                            mScanCodeCallback.fail(errCode, errMsg);
                        }
                    }
                });
    }

    /**
     * NetworkUtils types not listed here, including null, map to "unknown".
     */
    private String translateNetworkTypeToDesc(NetworkUtils.NetworkType networkType) {
        if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            return "wifi";
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            return "2g";
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            return "3g";
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            return "4g";
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_NO) {
            return "none";
        } else {
            return "unknown";
        }
    }

    private void sendSMS(IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        // Builds and launches an SMS compose intent on the UI thread. Recipients and content are
        // both optional.
        MCThreadUtil.executeOnUiThread(new Runnable() {
            @Override
            public void run() {

                String recipients = null;
                if (argMap != null && argMap.hasKey("recipients")) {
                    IModuleMethodArgumentArray recipientsArray = argMap.getArray("recipients");
                    if (recipientsArray != null && recipientsArray.size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        // Joins non-empty numbers with ';' and skips empty entries. For example,
                        // ["123", "", "456"] becomes "123;456".
                        for (int i = 0; i < recipientsArray.size(); i++) {
                            String phoneNumber = recipientsArray.getString(i);
                            if (!TextUtils.isEmpty(phoneNumber)) {
                                if (i > 0) {
                                    stringBuilder.append(";");
                                }
                                stringBuilder.append(phoneNumber);
                            }
                        }
                        recipients = stringBuilder.toString();
                    }
                }

                String content = null;
                if (argMap != null && argMap.hasKey("content")) {
                    content = argMap.getString("content");
                }

                Intent intent;
                // With no recipients, the URI is just "smsto:", so the SMS app opens with no
                // addressee.
                Uri uri = Uri.parse("smsto:" + (TextUtils.isEmpty(recipients) ? "" : recipients));
                intent = new Intent(Intent.ACTION_SENDTO, uri);
                if (!TextUtils.isEmpty(content)) {
                    // The message text goes in the "sms_body" extra and is added only when the
                    // content is non-empty.
                    intent.putExtra("sms_body", content);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (getCurrentActivity() != null) {
                    try {
                        getCurrentActivity().startActivity(intent);
                        // Success carries no payload. Any exception from startActivity, such as a
                        // device with no SMS app, gives 3800.
                        callback.success(null);
                    } catch (Exception e) {
                        callback.fail(3800, ErrorCodeMsg.getMsg(3800));
                    }
                } else {
                    ErrorCodeMsg.contextErrorCallBack(callback);
                }
            }
        });
    }

    private void currentSNTPTime(IModuleResultCallback callback) {
        IModuleMethodArgumentMap methodOut = getModuleArgumentFactory().createMethodArgumentMapInstance();
        // The SNTP-corrected time in epoch milliseconds is returned as a decimal string.
        methodOut.putString("currentSNTPTime", String.valueOf(SntpClock.currentTimeMillis()));
        callback.success(methodOut);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        // 61010 is the request code scanCode passes to share. Other request codes are left to the
        // base class.
        if (requestCode == 61010) {
            // A cancelled scan or a result with no data gives 8001. The callback is cleared so it
            // cannot be answered again.
            if (data == null || resultCode != Activity.RESULT_OK) {
                if (mScanCodeCallback != null) {
                    mScanCodeCallback.fail(8001, ErrorCodeMsg.getMsg(8001));
                    mScanCodeCallback = null;
                }
                return;
            }

            if (mScanCodeCallback == null) {
                return;
            }

            // Reads the scan text under the host-provided key. If that extra is absent, the result
            // is null.
            String stringExtra = data.getStringExtra(mScanCodeResultKey);
            IModuleMethodArgumentMap methodOut = getModuleArgumentFactory().createMethodArgumentMapInstance();
            methodOut.putString("result", stringExtra);
            mScanCodeCallback.success(methodOut);
            // Cleared after answering, so a later result with the same request code is not
            // delivered to a caller that already has its reply.
            mScanCodeCallback = null;
        }
    }


    @NonNull
    @Override
    public String getModuleName() {
        // The same name tags this module's code-log entries in invoke and scanCode.
        return "MCDeviceModule";
    }
}
