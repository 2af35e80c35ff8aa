/*
 * Holds one row view of the account list and adds no fields or binding of its own; any view
 * lookups for a row happen outside this class.
 */
package com.meituan.epassport.manage.customer.phoneinactive.chooseaccount;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ChooseAcctViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6358654143090472278L);
    }

    public ChooseAcctViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
