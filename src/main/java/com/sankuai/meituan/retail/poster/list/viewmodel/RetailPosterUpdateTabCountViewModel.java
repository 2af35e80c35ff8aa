package com.sankuai.meituan.retail.poster.list.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.l;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Both holders are created with the instance, so they are never null. Being a ViewModel, it
 * outlives configuration changes.
 */
public class RetailPosterUpdateTabCountViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public l<List<Integer>> tabCounts = new l<>();
    public l<Integer> tabCount = new l<>();

    static {
        Paladin.record(-622238131098621697L);
    }


    private l<List<Integer>> getTabCounts() {
        return tabCounts;
    }

    private l<Integer> getTabCount() {
        return tabCount;
    }
}
