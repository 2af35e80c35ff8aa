package com.sankuai.meituan.waimaib.account;

import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.wme.adapter.account.bean.PoiInfo;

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

    /** The stored poi info of the current account, read on every call; null before one is stored. */
    public PoiInfo getPoiInfo() {
        return PersistenceManager.getInstance().get(PoiInfo.class);
    }

    public void refresh() {
        AccountNotifier.getListener().notifyChanged();
    }
}
