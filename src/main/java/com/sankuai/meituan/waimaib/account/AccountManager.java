package com.sankuai.meituan.waimaib.account;

/**
 * The current account as one object; refresh() reloads its POI info (see AccountHelper).
 */
public final class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        AccountNotifier.getListener().notifyChanged();
    }
}
