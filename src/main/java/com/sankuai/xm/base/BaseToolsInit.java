/*
 * An init step, parameterised by AndroidIMInitParam, that starts shared base services from the
 * param's context. The sync hook initialises the lifecycle service, the shared preference store
 * and the database manager, in that order. The async hook sets up logging and reads the network
 * type. Once every step is done, a data migration starts whose first flag depends on appId. Every
 * hook dereferences the param without a null check.
 */
package com.sankuai.xm.base;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.db.DBManager;
import com.sankuai.xm.base.init.BaseInit;
import com.sankuai.xm.base.lifecycle.LifecycleService;
import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.base.util.net.NetMonitor;
import com.sankuai.xm.log.MLog;

public class BaseToolsInit extends BaseInit<AndroidIMInitParam> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("3c2658de2c1c79bb927f87b0206da03d");
    }

    @Override // com.sankuai.xm.base.init.BaseInit
    public String getTag() {
        // A constant string naming this step.
        return "BaseToolsInit";
    }

    @Override // com.sankuai.xm.base.init.BaseInit
    public void onSyncInit(AndroidIMInitParam androidIMInitParam) {
        Object[] objArr = {androidIMInitParam};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc192fd791c022745248dfdb663df1fa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc192fd791c022745248dfdb663df1fa");
            return;
        }
        // These three run in this fixed order on the calling thread, each given the same context.
        LifecycleService.getInstance().init(androidIMInitParam.context);
        ElephantSharedPreference.getInstance().init(androidIMInitParam.context);
        DBManager.getInstance().init(androidIMInitParam.context);
    }

    @Override // com.sankuai.xm.base.init.BaseInit
    public void onAllInitComplete(AndroidIMInitParam androidIMInitParam) {
        Object[] objArr = {androidIMInitParam};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a911935f5ec015b9bc582767249f3c80", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a911935f5ec015b9bc582767249f3c80");
            return;
        }
        // The base class's completion handling runs before the migration starts.
        super.onAllInitComplete(androidIMInitParam);
        // An appId of 1 starts the migration with the first flag false; any other appId, including
        // 0, passes true. The second flag is false in both cases.
        if (androidIMInitParam.appId == 1) {
            DBManager.getInstance().startDataMigrateByDBName(false, false);
        } else {
            DBManager.getInstance().startDataMigrateByDBName(true, false);
        }
    }

    @Override // com.sankuai.xm.base.init.BaseInit
    public void onAsyncInit(AndroidIMInitParam androidIMInitParam) {
        Object[] objArr = {androidIMInitParam};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f17278de826d43a4bb4d67a566637afe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f17278de826d43a4bb4d67a566637afe");
            return;
        }
        // Logging is set up in the SDK's default log directory for this context, and then the
        // current network type is recorded.
        MLog.init(FileUtils.getSDKDefaultLogDir(androidIMInitParam.context), androidIMInitParam.context);
        NetMonitor.initNetType(androidIMInitParam.context);
    }
}
