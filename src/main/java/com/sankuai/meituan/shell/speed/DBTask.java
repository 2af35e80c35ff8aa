/*
 * Startup task that initialises the database layer. execute runs the base step, then passes
 * DBManager a DBTask$2 callback bound to this task together with a list of seven fully qualified
 * class names. The overrides give priority 6 and return true from needWait.
 */
package com.sankuai.meituan.shell.speed;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.LaunchTask;
import com.sankuai.wme.db.DBManager;

import java.util.ArrayList;

public class DBTask extends LaunchTask {
    public static ChangeQuickRedirect redirector;

    static {
        Paladin.record("04ce33ad48f752ec37300fc6a6aeb6bc");
    }

    public DBTask(String str, boolean z, int i) {
        super(str, z, i);
        Object[] objArr = {str, new Byte(z ? (byte) 1 : 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7d7ebc1cb553795594a670e91ee5bbf6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7d7ebc1cb553795594a670e91ee5bbf6");
        }
    }

    @Override
    public final void execute() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1dfae3644d82b18fa4104e6d97ed13c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1dfae3644d82b18fa4104e6d97ed13c8");
            return;
        }
        super.execute();
        // Built as an anonymous ArrayList subclass whose instance initialiser adds the names, so
        // the list is full before DBManager.init sees it. The entries are plain strings, so a
        // renamed or moved class is not caught at compile time.
        ArrayList<String> arrayList = new ArrayList<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            {
                add("com.sankuai.wme.push.PushMessage");
                add("com.sankuai.meituan.meituanwaimaibusiness.bean.record.deviceinfo.DeviceReportInfo");
                add("com.sankuai.meituan.meituanwaimaibusiness.bean.record.OrderFingerPrint");
                add("com.sankuai.wme.polling.log.PollingLog");
                add("com.sankuai.wme.orderapi.bean.Order");
                add("com.sankuai.wme.chainmonitor.ChainMonitorTable");
                add("com.sankuai.wme.seed.Log");
            }
        };
        // The callback supplies the database name and version, so those values are kept in
        // DBTask$2 rather than here.
        DBManager.init(new DBTask$2(this), arrayList);
    }

    @Override
    public final int priority() {
        return 6;
    }

    @Override
    public final boolean needWait() {
        return true;
    }

    @Override
    public final String getTaskName() {
        return "DBTask";
    }
}
