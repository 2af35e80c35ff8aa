/*
 * Initialises the EPassport sign-in SDK on the main thread after the task named
 * RetailApplicationTask, and turns on the SDK's debug mode when AppEnv.isCurrentEnv() is false.
 * The init goes through AccountManager2's PatchProxy hook, so when that dispatch handles the call,
 * EPassportUtil.init is not run.
 */
package com.sankuai.meituan.shell.launcher.main.ui;

import android.app.Application;
import android.content.Context;

import com.meituan.android.aurora.MainThreadLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.passport.login.EPassportUtil;
import com.sankuai.wme.common.AppEnv;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号相关初始化
 */
public final class AccountInitTask extends MainThreadLaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3735471743906667628L);
    }

    public AccountInitTask(String name) {
        super(name);
    }

    @Override
    public void runTask(Application application) {
        //EPassport初始化
        AccountManager2 accountManager = AccountManager2.getInstance();
        Context context = AppEnv.getAppContext();
        Object[] objArr = {context};
        // The hook uses AccountManager2's changeQuickRedirect and passes the manager as the
        // target, as if this were an instance method of AccountManager2 and not of this task.
        ChangeQuickRedirect changeQuickRedirect = AccountManager2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, accountManager, changeQuickRedirect, false, "5dd771ee0f56c1d594373fcb66a59da6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, accountManager, changeQuickRedirect, false, "5dd771ee0f56c1d594373fcb66a59da6");
        } else {
            EPassportUtil.init(context);
        }
        // Debug mode is only switched on here, never off, so it keeps the SDK's own setting when
        // isCurrentEnv() is true.
        if (!AppEnv.isCurrentEnv()) {
            EPassportSdkManager.setDebug(true);
        }
    }

    @Override
    public List<String> dependencyNames() {
        List<String> depList = new ArrayList<>();
        depList.add("RetailApplicationTask");
        return depList;
    }
}
