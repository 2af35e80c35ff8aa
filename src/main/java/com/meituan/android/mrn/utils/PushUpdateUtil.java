/*
 * Subscribes to the "mrn_push_update_android" Horn key, and whenever its callback fires with z
 * set, schedules message 1002 on the shared UpdateHandler five seconds later. If the pushed JSON
 * carries a positive startTime in milliseconds, the gap between that time and the SntpClock
 * reading is first reported in whole seconds to StartupMonitor and MonitorHelper. A shared Gson
 * instance decodes the payload into the private Config holder, and parseLong turns its text field
 * into a number.
 */
package com.meituan.android.mrn.utils;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.mrn.monitor.MonitorHelper;
import com.meituan.android.mrn.monitor.StartupMonitor;
import com.meituan.android.mrn.update.UpdateHandler;
import com.meituan.android.time.SntpClock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PushUpdateUtil {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept from shrinking so Gson can still find the class and its startTime field by reflection.
     */
    @Keep
    private static class Config {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Millisecond timestamp carried as text, filled by Gson from the JSON key of the same
         * name.
         */
        private String startTime;

        public Config() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9862221a4e4bcb5f84490131fb02d51b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9862221a4e4bcb5f84490131fb02d51b", new Class[0], Void.TYPE);
            }
        }

        public String getStartTime() {
            return startTime;
        }
    }

    /**
     * One Gson instance shared by the Horn callback through getGson.
     */
    private static Gson gson = new Gson();

    public PushUpdateUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a877525c83174889f196b009d52cbd9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a877525c83174889f196b009d52cbd9", new Class[0], Void.TYPE);
        }
    }

    public static Gson getGson() {
        return gson;
    }

    public static void registerHornListener(Context context){
        // When PatchProxy reports a patch for this method, the patch runs instead and the
        // registration below is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "24dbfc18d1203cdc5ff3f87ceb8a516e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "24dbfc18d1203cdc5ff3f87ceb8a516e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        Horn.init(context);
        Horn.register("mrn_push_update_android", new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean z, String data) {
                if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), data}, this, changeQuickRedirect, false, "e2672825e2e48e37f3dbc4af1e9a1e14", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), data}, this, changeQuickRedirect, false, "e2672825e2e48e37f3dbc4af1e9a1e14", new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
                    return;
                }
                // Nothing happens when z is false; the payload is only read and the refresh only
                // scheduled when it is true.
                if(z){
                    if(!TextUtils.isEmpty(data)){
                        // Any Throwable from malformed JSON or the monitors is swallowed, so a bad
                        // payload still reaches the rescheduling below.
                        try {
                            Config config = PushUpdateUtil.getGson().fromJson(data, Config.class);
                            if(config != null && !TextUtils.isEmpty(config.getStartTime())){
                                long time = PushUpdateUtil.parseLongSafe(config.getStartTime(),0);
                                if(time > 0){
                                    // Example: startTime 1,000,000 and a clock reading of
                                    // 1,012,500 give 12,500 ms, which integer division turns into
                                    // 12 seconds.
                                    long curTime = (SntpClock.currentTimeMillis() - time)/1000;
                                    StartupMonitor.getInstance().recordPushDelay(curTime);
                                    MonitorHelper.sendMRNRefreshTime(curTime);
                                }
                            }

                        }catch (Throwable throwable){

                        }
                    }

                    // Dropping any pending 1002 before posting a new one collapses pushes that
                    // arrive within five seconds into a single message, sent five seconds after
                    // the last of them.
                    UpdateHandler.getInstance().removeMessages(1002);
                    UpdateHandler.getInstance().sendEmptyMessageDelayed(1002, 5 * 1000);

                }
            }
        });

    }

    /**
     * Trims the text and parses it as a decimal long; null, empty, blank or unparseable input
     * yields 0.
     */
    private static long parseLong(String str, long defaultValue) {
        if (PatchProxy.isSupport(new Object[]{str, new Long(defaultValue)}, null, changeQuickRedirect, true, "d3d382de36b3ca6faa47ab10416a2722", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Long.TYPE))
            return ((Long) PatchProxy.accessDispatch(new Object[]{str, new Long(defaultValue)}, null, changeQuickRedirect, true, "d3d382de36b3ca6faa47ab10416a2722", new Class[]{String.class, Long.TYPE}, Long.TYPE)).longValue();
        if (!TextUtils.isEmpty(str)) {
            String trimedLong = str.trim();
            try {
                return TextUtils.isEmpty(trimedLong) ? 0 : Long.parseLong(trimedLong);
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * Delegates to parseLong, so its result follows the rules described there.
     */
    public static long parseLongSafe(String str, long defaultValue) {
        return parseLong(str, 0);
    }
}
