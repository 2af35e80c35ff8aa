/*
 * Initializes PrefetchManager with an anonymous DefaultPrefetchProvider. Its accountId calls
 * UserCenter2.getAcctId on every invocation, so it returns the account current at that moment
 * rather than the one at startup.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.Application;

import com.dianping.prenetwork.DefaultPrefetchProvider;
import com.dianping.prenetwork.PrefetchManager;
import com.meituan.android.aurora.AuroraTask;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;

public final class PrefetchInitTask extends AuroraTask {

    static {
        Paladin.record(5663423396804713098L);
    }

    public PrefetchInitTask(String task) {
        super(task);
    }

    @Override
    public void execute(Application app) {
        PrefetchManager.init(AppEnv.getApplication(), new DefaultPrefetchProvider() {
            @Override
            public String accountId() {
                return UserCenter2.getAcctId();
            }
        });
    }

}
