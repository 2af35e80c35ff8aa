/*
 * Startup task that initialises MachPro with a stored CDN flag. It also registers an account
 * listener so that each successful login refreshes the Mach native observer. Login errors are
 * received but ignored.
 */
package com.sankuai.meituan.shell.launcher.second.other;

import android.app.Application;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.shell.launcher.WMTask;
import com.sankuai.meituan.waimaib.account.AccountListener;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.waimai.mach.manager_new.MachManager;
import com.sankuai.wme.machpro.init.MachProInit;
import com.sankuai.wme.sp.SpManager;

/**
 * Mach 相关初始化，登录成功后刷新 Mach
 */
public final class MachLauncher extends WMTask {


    static {
        Paladin.record(6084992897404961681L);
    }

    public MachLauncher(String key, boolean main, boolean sync) {
        super(key, main, sync);
    }

    @Override
    public void doExecute(Application application) {
        super.doExecute(application);

        // The flag is read from SpManager under a fixed key and defaults to false when the key is
        // absent.
        MachProInit.init(SpManager.getInstance().getBoolean("wmb_cdn_native_mach_config", false));
        // Each run of this task adds a new listener, and nothing here removes it.
        AccountManager2.getInstance()
                .addListener(new AccountListener() {
                                 @Override
                                 public void onLoginSuccess(User user) {
                                     // The native observer is refreshed on every successful login
                                     // callback.
                                     MachManager.getInstance().nativeObserver.refresh();
                                 }

                                 @Override
                                 public void onLoginError(ResponseWrapper accountRsp) {

                                 }
                             }
                );


    }
}
