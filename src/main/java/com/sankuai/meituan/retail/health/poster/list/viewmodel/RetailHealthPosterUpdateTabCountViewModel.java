/*
 * Holds two LiveData streams, a list of counts and a single tab count, which screens sharing this
 * ViewModel can observe or post to through the public fields; both start without a value.
 */
package com.sankuai.meituan.retail.health.poster.list.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RetailHealthPosterUpdateTabCountViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MutableLiveData<List<Integer>> countList = new MutableLiveData<>();

    static {
        Paladin.record(609780953857533961L);
    }

    public MutableLiveData<Integer> tabCount = new MutableLiveData<>();

    private MutableLiveData<List<Integer>> getCountList() {
        return countList;
    }

    private MutableLiveData<Integer> getTabCount() {
        return tabCount;
    }
}
