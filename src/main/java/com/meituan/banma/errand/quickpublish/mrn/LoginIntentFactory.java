package com.meituan.banma.errand.quickpublish.mrn;

import android.content.Context;
import android.content.Intent;

import com.meituan.banma.errand.quickpublish.ui.QuickLoginActivity;

/**
 * The login page of the platforms whose login runs in the module's MRN container (Eleme, account type 1): the
 * page signs in and hands the token and shops back through EShopModule.saveLoginInfo.
 */
public final class LoginIntentFactory {
    public static final String EXTRA_PAGE = "page";
    public static final String PAGE_LOGIN = "login";

    private LoginIntentFactory() {
    }

    public static Intent createIntent(Context context, int accountType, boolean gotoList) {
        Intent intent = new Intent(context, ErrandQuickMrnActivity.class);
        intent.putExtra(EXTRA_PAGE, PAGE_LOGIN);
        intent.putExtra(QuickLoginActivity.ACCOUNT_TYPE, accountType);
        intent.putExtra(QuickLoginActivity.GOTO_LIST, gotoList);
        return intent;
    }
}
