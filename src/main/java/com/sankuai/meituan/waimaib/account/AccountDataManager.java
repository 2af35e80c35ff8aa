package com.sankuai.meituan.waimaib.account;

/**
 * Reloads the data that depends on the current account once the store info has changed.
 * (Written for NewWorkbenchFragment; refresh passes on to the registered IAccountDepend.)
 */
public final class AccountDataManager {

    private static final AccountDataManager INSTANCE = new AccountDataManager();

    public static AccountDataManager getInstance() {
        return INSTANCE;
    }

    public final void refresh() {
        IAccountDepend accountDepend = AccountServices.getAccountDepend();
        if (accountDepend != null) {
            accountDepend.refresh();
        }
    }
}
