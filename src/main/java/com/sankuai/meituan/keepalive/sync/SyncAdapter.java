package com.sankuai.meituan.keepalive.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class SyncAdapter extends AbstractThreadedSyncAdapter {

    /**
     * 1000 * 60 * 15 = 900000, the value passed to addPeriodicSync as its poll frequency.
     */
    private static final long SYNC_INTERVAL_MS = 1000 * 60 * 15;

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    /**
     * Left empty, so a sync run does no work.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient content, SyncResult result) {
    }

    /**
     * The expedited and force extras ask for an immediate run. The account can be null if creating
     * it failed.
     */
    private static void requestSync(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_FORCE, true);
        ContentResolver.requestSync(getSyncAccount(context), context.getString(R.string.content_authority), bundle);
    }

    private static void addPeriodicSync(Context context) {
        ContentResolver.addPeriodicSync(getSyncAccount(context), context.getString(R.string.content_authority), Bundle.EMPTY, SYNC_INTERVAL_MS);
    }

    /*
        * Obtain a handle to the Account object for the synced account.
        * If none exists, create one and return it. If one already exists
        * then simply return it.
    */
    private static Account getSyncAccount(Context context) {
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        // The account name and type come from resources, so every call builds an account equal to
        // the same one.
        Account newAccount = new Account(context.getString(R.string.sync_account_name), context.getString(R.string.sync_account_type));

        //No account created
        if (accountManager.getPassword(newAccount) == null) {
            //Create account, no password needed
            if (!accountManager.addAccountExplicitly(newAccount, "", null)) {
                // Null means the account could not be added, and that null goes straight on to
                // ContentResolver.
                return null;
            }
        }
        return newAccount;
    }
}
