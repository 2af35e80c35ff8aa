package com.sankuai.meituan.waimaib.account;

/**
 * Hands "account data changed" to the account's refresh listener (see AccountHelper), which reloads
 * the POI info.
 */
public final class AccountNotifier {

    public interface Listener {
        void notifyChanged();
    }

    private static final Listener LISTENER = new Listener() {
        @Override
        public void notifyChanged() {
            AccountHelper.RefreshListener refreshListener = AccountHelper.getRefreshListener();
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        }
    };

    private AccountNotifier() {
    }

    public static Listener getListener() {
        return LISTENER;
    }
}
