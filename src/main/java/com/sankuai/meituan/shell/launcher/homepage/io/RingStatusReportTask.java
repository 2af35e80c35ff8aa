/*
 * Sends a "ring_status" Babel log with the loop counts of eleven order sounds plus vibration and
 * sound settings, at most once every 24 hours. doExecute runs the parent task, calls
 * CustomReporter.delayReport, and then calls markExecuted. markExecuted reads and writes a
 * timestamp kept through SpManager.clearObservers() under "ringStatus_report", builds the report,
 * and logs it. Before running, each method body asks the Robust PatchProxy whether a patch is
 * installed and, if so, hands the call to it.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.Application;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.launcher.WMTask;
import com.sankuai.meituan.shell.sdk.reporter.CustomReporter;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.meapi.sound.SoundProvider;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

public final class RingStatusReportTask extends WMTask {
    /**
     * Log tag used by the AppLogger debug line, kept in this class as a public constant.
     */
    public static final String TAG = "ReportAsyncTask";
    /**
     * Robust patch redirect shared by all methods here; each PatchProxy check passes it along with
     * the method's own string key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Registers the class with Paladin when it is first loaded; the numeric id is passed as
        // given.
        Paladin.record(9082834851273501234L);
    }

    /**
     * Passes all three arguments straight to WMTask; this class keeps no state of its own.
     */
    public RingStatusReportTask(String str, boolean z, boolean z2) {
        super(str, z, z2);
    }

    /**
     * Runs the parent task's work first, then delays CustomReporter, then runs the throttled
     * ring-status report on the same thread.
     */
    @Override // com.sankuai.meituan.shell.launcher.WMTask
    public final void doExecute(Application application) {
        super.doExecute(application);
        CustomReporter.delayReport();
        markExecuted();
    }

    /**
     * Only the first branch does the work; the else branch forwards the whole call to an installed
     * patch.
     */
    private void markExecuted() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e9b0d0e62d9b5c6893282974e7745036", 4611686018427387904L)) {
            // Report at most once per day.
            long j = SpManager.clearObservers().getLong("ringStatus_report", 0L);
            // On the first run the timestamp is 0, so the time is stored and the report goes ahead
            // without the 24-hour check.
            if (j == 0) {
                SpManager.clearObservers().putLong("ringStatus_report", System.currentTimeMillis());
            } else if (System.currentTimeMillis() - j < 86400000L) {
                return;
            }
            // The timestamp is stored before the sounds are read or anything is logged, so a
            // failure later in this method still blocks another try for 24 hours.
            SpManager.clearObservers().putLong("ringStatus_report", System.currentTimeMillis());
            // Each of the eleven sound keys is read once, turned into a String, and reused for the
            // debug log, the map, and the "-1" check.
            String valueOf = String.valueOf(SoundProvider.getSound().getLoopTimes("preOrder"));
            String valueOf2 = String.valueOf(SoundProvider.getSound().getLoopTimes("preOrderRiderAccept"));
            String valueOf3 = String.valueOf(SoundProvider.getSound().getLoopTimes("newOrder"));
            String valueOf4 = String.valueOf(SoundProvider.getSound().getLoopTimes("autoReceiveOrder"));
            String valueOf5 = String.valueOf(SoundProvider.getSound().getLoopTimes("autoReceiveOrderWithoutPrinter"));
            String valueOf6 = String.valueOf(SoundProvider.getSound().getLoopTimes("otherDeceiveOrder"));
            String valueOf7 = String.valueOf(SoundProvider.getSound().getLoopTimes("remindOrder"));
            String valueOf8 = String.valueOf(SoundProvider.getSound().getLoopTimes("cancelOrder"));
            String valueOf9 = String.valueOf(SoundProvider.getSound().getLoopTimes("applyRefundOrder"));
            String valueOf10 = String.valueOf(SoundProvider.getSound().getLoopTimes("deliveryException"));
            String valueOf11 = String.valueOf(SoundProvider.getSound().getLoopTimes("autoPushOrderException"));
            // Same patch check, with the same key, that reportStage2 makes; if a patch answers,
            // the method stops here and the timestamp written above stays.
            Object[] objArr2 = {valueOf, valueOf2, valueOf3, valueOf4, valueOf5, valueOf6, valueOf7, valueOf8, valueOf9, valueOf10, valueOf11};
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect3, true, "2eedb7d00c6b1a29b51cb02812ef0021", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect3, true, "2eedb7d00c6b1a29b51cb02812ef0021");
                return;
            }
            // The debug line reads the vibration and sound settings separately from the map
            // entries below, so the two can differ if a setting changes in between.
            AppLogger.logDebug(TAG, "reportStage() called with: preOrder = [" + valueOf + "], preOrderRiderAccept = [" + valueOf2 + "], newOrder = [" + valueOf3 + "], autoReceiveOrder = [" + valueOf4 + "], autoReceiveOrderWithoutPrinter = [" + valueOf5 + "], otherDeceiveOrder = [" + valueOf6 + "], remindOrder = [" + valueOf7 + "], cancelOrder = [" + valueOf8 + "], applyRefundOrder = [" + valueOf9 + "], deliveryException = [" + valueOf10 + "], autoPushOrderException = [" + valueOf11 + "] vibrationStatus " + SoundManager.isNotificationVibratorOn() + "] auto_turn_on_sound_setting " + SoundManager.getAutoTurnOnSoundSetting() + "] ring_nodisturbing_setting " + StorageUtil.getSharedValue(AppEnv.getAppContext(), "ring_nodisturbing_setting") + "]");
            Map<String, Object> map = new HashMap<>();
            map.put("cityId", String.valueOf(UserCenter2.getCityId()));
            map.put("preOrder", valueOf);
            map.put("preOrderRiderAccept", valueOf2);
            map.put("newOrder", valueOf3);
            map.put("autoReceiveOrder", valueOf4);
            map.put("autoReceiveOrderWithoutPrinter", valueOf5);
            map.put("otherDeceiveOrder", valueOf6);
            map.put("remindOrder", valueOf7);
            map.put("cancelOrder", valueOf8);
            map.put("applyRefundOrder", valueOf9);
            map.put("deliveryException", valueOf10);
            map.put("autoPushOrderException", valueOf11);
            // "ring_nodisturbing" is set to "1" only when all eleven values equal "-1"; otherwise
            // it keeps whatever value it had before, and the map is the same in both cases.
            if ("-1".equals(valueOf3) && "-1".equals(valueOf4) && "-1".equals(valueOf) && "-1".equals(valueOf2) && "-1".equals(valueOf5) && "-1".equals(valueOf6) && "-1".equals(valueOf7) && "-1".equals(valueOf8) && "-1".equals(valueOf9) && "-1".equals(valueOf10) && "-1".equals(valueOf11)) {
                SpManager.clearObservers().putString("ring_nodisturbing", "1");
            }
            // Either of two fixed labels is chosen by isNotificationVibratorOn rather than by a
            // boolean.
            map.put("vibrationStatus", SoundManager.isNotificationVibratorOn() ? "开" : "关");
            map.put("auto_turn_on_sound_setting", String.valueOf(SoundManager.getAutoTurnOnSoundSetting()));
            map.put("ring_nodisturbing_setting", String.valueOf(StorageUtil.getSharedValue(AppEnv.getAppContext(), "ring_nodisturbing_setting")));
            // One event is sent, tagged "ring_status", with value 1, the map as optional data, and
            // the general channel on.
            Babel.log(new Log.Builder("").tag("ring_status").value(1L).optional(map).generalChannelStatus(true).build());
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e9b0d0e62d9b5c6893282974e7745036");
        }
    }

    /**
     * The same report body as in markExecuted, taking the eleven loop counts as arguments in the
     * same order; it does no 24-hour check and writes no timestamp.
     */
    private static void reportStage2(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11) {
        Object[] objArr = {str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2eedb7d00c6b1a29b51cb02812ef0021", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2eedb7d00c6b1a29b51cb02812ef0021");
            return;
        }
        AppLogger.logDebug(TAG, "reportStage() called with: preOrder = [" + str + "], preOrderRiderAccept = [" + str2 + "], newOrder = [" + str3 + "], autoReceiveOrder = [" + str4 + "], autoReceiveOrderWithoutPrinter = [" + str5 + "], otherDeceiveOrder = [" + str6 + "], remindOrder = [" + str7 + "], cancelOrder = [" + str8 + "], applyRefundOrder = [" + str9 + "], deliveryException = [" + str10 + "], autoPushOrderException = [" + str11 + "] vibrationStatus " + SoundManager.isNotificationVibratorOn() + "] auto_turn_on_sound_setting " + SoundManager.getAutoTurnOnSoundSetting() + "] ring_nodisturbing_setting " + StorageUtil.getSharedValue(AppEnv.getAppContext(), "ring_nodisturbing_setting") + "]");
        Map<String, Object> map = new HashMap<>();
        map.put("cityId", String.valueOf(UserCenter2.getCityId()));
        map.put("preOrder", str);
        map.put("preOrderRiderAccept", str2);
        map.put("newOrder", str3);
        map.put("autoReceiveOrder", str4);
        map.put("autoReceiveOrderWithoutPrinter", str5);
        map.put("otherDeceiveOrder", str6);
        map.put("remindOrder", str7);
        map.put("cancelOrder", str8);
        map.put("applyRefundOrder", str9);
        map.put("deliveryException", str10);
        map.put("autoPushOrderException", str11);
        // The "-1" test matches markExecuted's, so any change to either rule must also be made in
        // the other.
        if ("-1".equals(str3) && "-1".equals(str4) && "-1".equals(str) && "-1".equals(str2) && "-1".equals(str5) && "-1".equals(str6) && "-1".equals(str7) && "-1".equals(str8) && "-1".equals(str9) && "-1".equals(str10) && "-1".equals(str11)) {
            SpManager.clearObservers().putString("ring_nodisturbing", "1");
        }
        map.put("vibrationStatus", SoundManager.isNotificationVibratorOn() ? "开" : "关");
        map.put("auto_turn_on_sound_setting", String.valueOf(SoundManager.getAutoTurnOnSoundSetting()));
        map.put("ring_nodisturbing_setting", String.valueOf(StorageUtil.getSharedValue(AppEnv.getAppContext(), "ring_nodisturbing_setting")));
        Babel.log(new Log.Builder("").tag("ring_status").value(1L).optional(map).generalChannelStatus(true).build());
    }
}
