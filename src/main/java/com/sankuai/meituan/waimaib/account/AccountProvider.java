package com.sankuai.meituan.waimaib.account;

import com.sankuai.wme.adapter.AdapterManager;

import java.util.List;

/**
 * Hands out the account module's dependency service registered with the AdapterManager, or null
 * when none is registered.
 */
public final class AccountProvider {

    private AccountProvider() {
    }

    public static IAccountDepend getService() {
        List<IAccountDepend> services = AdapterManager.getInstance().getAdapters(IAccountDepend.class);
        return services == null || services.isEmpty() ? null : services.get(0);
    }
}
