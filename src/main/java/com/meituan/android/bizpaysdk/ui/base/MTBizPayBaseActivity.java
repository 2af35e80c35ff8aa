package com.meituan.android.bizpaysdk.ui.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the pay SDK's pages (KNB cashier, Recce cashier and router).
 */
public abstract class MTBizPayBaseActivity extends AppCompatActivity {
}
