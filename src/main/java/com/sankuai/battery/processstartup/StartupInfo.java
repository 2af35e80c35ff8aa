/*
 * Collects the process start events of one process for one day: the process name, a date string
 * and a day-start timestamp, plus a list of start items. Each item holds a reason code from
 * ApplicationStartInfo, a component name, its own timestamp and an optional map of extra string
 * details. Both the item list and each extra map stay null until their first add, so code that
 * reads them must allow for null, as getExtra does. Each public method first offers the call to
 * PatchProxy, and if a replacement is dispatched, the method's own body is skipped.
 */
package com.sankuai.battery.processstartup;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.battery.utils.BatteryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class StartupInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String processName;
    public long ts;
    public String date;

    static {
        Paladin.record(-3045730568980585042L);
    }

    /**
     * The timestamp is not taken from the date argument: it is read from BatteryUtils when the
     * object is built, so it reflects the day of construction.
     */
    public StartupInfo(String processName, String date) {
        this.processName = processName;
        this.date = date;
        ts = BatteryUtils.getTodayStartMillis();
    }

    public void addInfo(StartItem item) {
        Object[] args = {item};
        ChangeQuickRedirect changeQuickRedirect = StartupInfo.changeQuickRedirect;
        // When PatchProxy reports support, it runs the call and returns here; the list is then
        // left as the replacement leaves it.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c821683fbe3ad054205ca6016098a9b5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c821683fbe3ad054205ca6016098a9b5");
            return;
        }
        // Built on first add, so an instance with no items keeps startItems null. Items keep
        // insertion order, and the same item can be added twice.
        if (startItems == null) {
            startItems = new ArrayList<>();
        }
        startItems.add(item);
    }

    @SerializedName("startItems")
    public List<StartItem> startItems;

    @Keep
    public static class StartItem {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The caller supplies the item's timestamp; reason starts as REASON_UNKNOWN until it is
         * set.
         */
        public StartItem(long ts) {
            this.ts = ts;
        }

        @ApplicationStartInfo.StartReason
        public int reason = ApplicationStartInfo.REASON_UNKNOWN;

        //组件名称
        public String component;


        public long ts;

        @SerializedName("extra")
        public Map<String, String> extra;

        //启动方进程名称
        public static final String SOURCE_PROCESS = "source_process";
        //启动方ComponentName
        public static final String SOURCE_COMPONENT = "source_component";
        //自己进程组件名称
        public static final String TARGET_PROCESS = "target_process";
        //自己进程组件 reason
        public static final String SOURCE_REASON = "source_reason";
        //组件未知
        public static final String COMPONENT_UNKNOWN = "component_unknown";

        public void addExtra(String key, String value) {
            Object[] args = {key, value};
            ChangeQuickRedirect changeQuickRedirect = StartItem.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9b510cb517489567bbd2426df15e76d7",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9b510cb517489567bbd2426df15e76d7");
                return;
            }
            // The map is created only when the first extra is added.
            if (extra == null) {
                extra = new HashMap<>();
            }
            // Because this is a HashMap put, adding the same key again replaces the earlier value,
            // and null keys or values are accepted.
            extra.put(key, value);
        }

        public String getExtra(String key) {
            Object[] args = {key};
            ChangeQuickRedirect changeQuickRedirect = StartItem.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "79a4f04a931d8ecc4eb48e2c1301c8c6",
                    4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "79a4f04a931d8ecc4eb48e2c1301c8c6");
            }
            // Null comes back both when no extra was ever added and when the key is simply absent,
            // so callers cannot tell these apart.
            if (extra == null) {
                return null;
            }

            return extra.get(key);
        }


        @Override
        public String toString() {
            // An unknown reason prints as "reason=" with an empty label, and ts is formatted by
            // TimeUtil rather than printed as raw millis.
            return "StartItem{" +
                    "reason=" + ApplicationStartInfo.getReasonName(reason) +
                    ", component='" + component + '\'' +
                    ", ts=" + TimeUtil.formatTimeStamp(ts) +
                    ", extra=" + extra +
                    '}';
        }
    }

}
