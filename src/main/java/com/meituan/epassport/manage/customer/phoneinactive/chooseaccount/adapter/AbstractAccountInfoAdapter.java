package com.meituan.epassport.manage.customer.phoneinactive.chooseaccount.adapter;

import android.support.v7.widget.RecyclerView;

import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;

/**
 * A single-choice list of accounts; getAccountInfo gives the chosen one, or null when none is.
 */
public abstract class AbstractAccountInfoAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract CustomerAccountInfo.AccountInfo getAccountInfo();
}
