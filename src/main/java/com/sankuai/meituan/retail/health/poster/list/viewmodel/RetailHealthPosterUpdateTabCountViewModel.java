package com.sankuai.meituan.retail.health.poster.list.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.l;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Holds tab count data as observable fields; callers outside this class must use the public
 * fields, since both getters are private.
 */
public class RetailHealthPosterUpdateTabCountViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public l<List<Integer>> countList = new l<>();

    static {
        Paladin.record(609780953857533961L);
    }

    public l<Integer> tabCount = new l<>();

    private l<List<Integer>> getCountList() {
        return countList;
    }

    private l<Integer> getTabCount() {
        return tabCount;
    }
}
