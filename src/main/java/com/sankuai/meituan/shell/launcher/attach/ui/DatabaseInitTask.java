/*
 * Initializes DbManager in a blocking UI launch task, passing the table class names and a helper
 * that supplies the context, the database name "waimaie", version 89 and logging hooks. The helper
 * sends log messages to AppLogger and exceptions to both AppLogger and MonitorManager2. Plain
 * events go to ChainMonitorManager2 as normal reports and reported events go there as exceptions,
 * with query events also going to RetailOrderMonitor.
 */
package com.sankuai.meituan.shell.launcher.attach.ui;

import android.app.Application;
import android.content.Context;

import com.meituan.android.aurora.UiLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.AppApplication;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.db.BaseDbHelper;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.monitor.retail.RetailOrderMonitor;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

public final class DatabaseInitTask extends UiLaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4440296970363947540L);
    }

    public DatabaseInitTask(String name) {
        super(name);
    }

    @Override
    public void execute(Application application) {
        // Fully qualified names of the nine table classes, added by the instance initializer of an
        // anonymous ArrayList subclass.
        ArrayList<String> tables = new ArrayList<String>() {
            {
                add("com.sankuai.wme.push.PushMessage");
                add("com.sankuai.meituan.meituanwaimaibusiness.bean.record.deviceinfo.DeviceReportInfo");
                add("com.sankuai.meituan.meituanwaimaibusiness.bean.record.OrderFingerPrint");
                add("com.sankuai.wme.polling.log.PollingLog");
                add("com.sankuai.wme.orderapi.bean.Order");
                add("com.sankuai.wme.orderapi.bean.common.CommonOrderTable");
                add("com.sankuai.wme.orderapi.bean.common.CommonTabIndexTable");
                add("com.sankuai.wme.chainmonitor.ChainMonitorTable");
                add("com.sankuai.wme.seed.Log");
            }

        };
        DbManager.init(new BaseDbHelper() {
            @Override
            public Context getContext() {
                return AppEnv.getAppContext();
            }

            @Override
            public String getDbName() {
                return "waimaie";
            }

            @Override
            public int getVersion() {
                return 89;
            }

            @Override
            public void logMessage(String msg) {
                AppLogger.logInfo(msg);
            }

            @Override
            public void logException(Exception e) {
                // Each exception is logged with an empty tag and then reported to MonitorManager2
                // as well.
                AppLogger.logExceptionTagged("", e);
                MonitorManager2.getInstance().reportException(e, "");
            }

            @Override
            public void logEvent(String category, String action, String content) {
                ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo(category,action,content,null));
            }

            @Override
            public void reportEvent(String category, String action, String msg, String tag, String value) {
                // tag and value are joined with no separator, e.g. tag "t" and value "1" give
                // "t1"; only an action equal to "query" is also sent to RetailOrderMonitor, with 0
                // as its first argument.
                ChainMonitorManager2.reportException(new ChainCompleteReportInfo(category,action,msg,tag+value));
                if ("query".equals(action)) {
                    RetailOrderMonitor.reportDbQueryOrder(0, tag, value);
                }
            }

            // prepare casts the application context to AppApplication and calls onDropAllTables,
            // so it throws ClassCastException if that context is of any other type.
            @Override
            public void prepare() {
                ((AppApplication) AppEnv.getAppContext()).onDropAllTables();
            }
        }, tables);
    }

    @Override
    public boolean isBlocking() {
        return true;
    }

}
