package com.sankuai.meituan.meituanwaimaibusiness.modules.account.accountinfo;

import com.sankuai.meituan.meituanwaimaibusiness.modules.account.balance.BalanceActivity;

/**
 * The finance page that WebAppInterface.goFinance opens when online pay is open for the account:
 * the same account balance page that PageController opens for /finacial/info.
 */
public class AccountInfoActivity extends BalanceActivity {
}
