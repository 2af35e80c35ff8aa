package com.sankuai.meituan.meituanwaimaibusiness.modules.account.balance;

/**
 * The account balance page that PageController opens for /finacial/info: the day's bill checks of
 * this folder's BillCheckActivity.
 */
public class BalanceActivity extends BillCheckActivity {
}
