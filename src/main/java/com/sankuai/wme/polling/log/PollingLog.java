/*
 * A database row that records one polling action with up to three string arguments, plus a
 * snapshot of device state taken at creation: foreground, charging, battery-optimization
 * exemption, screen and network type. The context constructor fills that snapshot. The no-arg
 * constructor leaves every field at its default. parseLogFromCursor maps the cursor's current row
 * through the DbManager mapper registered for this class.
 */
package com.sankuai.wme.polling.log;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.PowerManager;
import android.support.annotation.Keep;

import com.sankuai.meituan.keepalive.product.PowerConnectedReceiver;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.db.annotations.Column;
import com.sankuai.wme.db.annotations.Table;
import com.sankuai.wme.utils.DeviceUtil2;
import com.sankuai.wme.utils.NetworkUtil2;

@Keep
@Table(name = "PollingLog")
public class PollingLog {

    /**
     * The only field with an explicit column mapping; the auto-increment primary key is assigned
     * on insert.
     */
    @Column(name = "_id", type = "INTEGER", primary = true, autoIncrement = true)
    public int id;

    /**
     * Neither constructor sets this, so a new instance holds false.
     */
    public boolean pollingChanged;
    public String action;
    public String arg1;
    public String arg2;
    public String arg3;
    public long time;
    public boolean isForeground;
    public boolean isCharging;
    /**
     * Kept as a string so it has three states: "Yes", "No", or empty when the API level is below M
     * or no PowerManager is available.
     */
    public String isIgnoringBattery;
    public boolean isScreenOn;
    public String networkType;
    public PollingLog(Context context, String action, String arg1, String arg2, String arg3) {
        this.action = action;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        time = System.currentTimeMillis();
        isForeground = ActivityStackTracker.hasForegroundActivity();
        String isIgnoringBattery = "";
        // isIgnoringBatteryOptimizations is only available from API level M onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                // The check is made for this app's own package name.
                isIgnoringBattery = powerManager.isIgnoringBatteryOptimizations(context.getPackageName()) ? "Yes" : "No";
            }
        }
        isCharging = PowerConnectedReceiver.isCharging();
        this.isIgnoringBattery = isIgnoringBattery;
        isScreenOn = DeviceUtil2.isScreenOn(context.getApplicationContext());
        networkType = NetworkUtil2.getNetworkTypeName(context.getApplicationContext());
    }

    public PollingLog() {
    }

    public static PollingLog parseLogFromCursor(Cursor cursor) {
        // The result is whatever the mapper produced, including null.
        PollingLog LogData = DbManager.getInstance().getMapper(PollingLog.class).fromCursor(cursor);
        if (LogData != null) {
            return LogData;
        }
        return null;
    }
}
